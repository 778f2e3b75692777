/*
 * Binds the name label and thumbnail image of one AdapterVideoDetail row into its ViewHolder, and
 * later clears them. Each view is looked up by ID in the row view and cast to its type. The lookup
 * throws if a view is missing or mistyped.
 */
package com.dalsavia.newvideostatus.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavia.newvideostatus.R;

public class AdapterVideoDetail$ViewHolder_ViewBinding implements Unbinder {
  private AdapterVideoDetail.ViewHolder target;

  @UiThread
  public AdapterVideoDetail$ViewHolder_ViewBinding(AdapterVideoDetail.ViewHolder target,
      View source) {
    this.target = target;

    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_videoname, "field 'tvVideoName'", TextView.class);
    target.ivVideoThum = Utils.findRequiredViewAsType(source, R.id.iv_videothum, "field 'ivVideoThum'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterVideoDetail.ViewHolder target = this.target;
    // Unbinding a second time throws, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideoName = null;
    target.ivVideoThum = null;
  }
}
