/*
 * Looks up CategoryVideos' three views in a source view, stores them in the activity's fields, and
 * clears those fields again on unbind. The one-argument constructor uses the window's decor view
 * as the source, so it must run after the content view is set; otherwise each required lookup
 * throws.
 */
package com.dalsavia.newvideostatus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds CategoryVideos' refresh layout, grid and progress bar, and clears them in unbind.
 */
public class CategoryVideos_ViewBinding implements Unbinder {
  private CategoryVideos target;

  @UiThread
  public CategoryVideos_ViewBinding(CategoryVideos target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryVideos_ViewBinding(CategoryVideos target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryVideos target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled first, any second call fails above, and after this the activity
    // holds none of these views.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.progressBar = null;
  }
}
