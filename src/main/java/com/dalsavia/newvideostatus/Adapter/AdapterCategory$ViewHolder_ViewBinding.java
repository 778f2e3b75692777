/*
 * Links a category row's TextView to the ViewHolder's tvCategoryName field when the binding is
 * created, and unbind breaks that link so the holder stops referencing the view.
 */
package com.dalsavia.newvideostatus.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavia.newvideostatus.R;

/**
 * Fills a category ViewHolder's name field from its row and clears it on unbind.
 */
public class AdapterCategory$ViewHolder_ViewBinding implements Unbinder {
  private AdapterCategory.ViewHolder target;

  @UiThread
  public AdapterCategory$ViewHolder_ViewBinding(AdapterCategory.ViewHolder target, View source) {
    this.target = target;

    // This throws at once if the row has no tv_categoryname view, and the quoted field name is put
    // into that error's message.
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_categoryname, "field 'tvCategoryName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterCategory.ViewHolder target = this.target;
    // target is nulled below on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryName = null;
  }
}
