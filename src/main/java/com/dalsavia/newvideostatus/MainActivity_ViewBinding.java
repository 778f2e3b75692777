/*
 * Connects MainActivity's view fields and click methods to views looked up by id in a source view,
 * and undoes that in unbind. The constructor fills seven fields and attaches three click
 * listeners. The clicked views are kept here so unbind can detach their listeners. unbind may run
 * once; afterwards the activity no longer references these views.
 */
package com.dalsavia.newvideostatus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Each kept view is one that received a click listener, held only so unbind can remove it.
   */
  private View view2131230965;

  private View view2131230966;

  private View view2131230964;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no source given, lookups search the window's decor view, so the activity's content view
    // must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required; the quoted text names the field or method in the error raised when
    // the id is absent from the source view.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rv_category'", RecyclerView.class);
    target.rv_status_of_the_day = Utils.findRequiredViewAsType(source, R.id.rv_status_of_the_day, "field 'rv_status_of_the_day'", RecyclerView.class);
    target.rv_treding = Utils.findRequiredViewAsType(source, R.id.rv_treding, "field 'rv_treding'", RecyclerView.class);
    target.rv_most_popular_video = Utils.findRequiredViewAsType(source, R.id.rv_most_popular_video, "field 'rv_most_popular_video'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_status_of_the_day, "method 'tvStatusOfTheDay'");
    view2131230965 = view;
    // A click on tv_status_of_the_day calls target.tvStatusOfTheDay with the clicked view. The
    // next two listeners do the same for tvTrending and tvMostPopular.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvStatusOfTheDay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_treding, "method 'tvTrending'");
    view2131230966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvTrending(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_most_popular_video, "method 'tvMostPopular'");
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvMostPopular(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target was cleared by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.drawer = null;
    target.navigationView = null;
    target.rv_category = null;
    target.rv_status_of_the_day = null;
    target.rv_treding = null;
    target.rv_most_popular_video = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131230965.setOnClickListener(null);
    view2131230965 = null;
    view2131230966.setOnClickListener(null);
    view2131230966 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
  }
}
