/*
 * Connects PlayVideo's player, grid and share-button fields and its two button handlers to views
 * in a source view; unbind detaches them. fab_download's view is not stored on the activity. It is
 * kept here only so its listener can be removed.
 */
package com.dalsavia.newvideostatus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hb.xvideoplayer.MxVideoPlayerWidget;

public class PlayVideo_ViewBinding implements Unbinder {
  private PlayVideo target;

  private View view2131230799;

  private View view2131230798;

  @UiThread
  public PlayVideo_ViewBinding(PlayVideo target) {
    // With no source given, lookups search the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayVideo_ViewBinding(final PlayVideo target, View source) {
    this.target = target;

    View view;
    target.videoPlayerWidget = Utils.findRequiredViewAsType(source, R.id.mpw_video_player, "field 'videoPlayerWidget'", MxVideoPlayerWidget.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // fab_share is both a field and a click target, so one lookup is cast for the field and also
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.fab_share, "field 'fab_share' and method 'fabShare'");
    target.fab_share = Utils.castView(view, R.id.fab_share, "field 'fab_share'", FloatingActionButton.class);
    view2131230799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_download, "method 'fabDownload'");
    view2131230798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabDownload(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayVideo target = this.target;
    // A second unbind fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayerWidget = null;
    target.recyclerView = null;
    target.fab_share = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131230798.setOnClickListener(null);
    view2131230798 = null;
  }
}
