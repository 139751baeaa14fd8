/*
 * Looks up the title bar, tab strip and pager of NeighborhoodCircleActivity by resource id and
 * assigns them to its fields, then nulls them again in unbind. A missing id, or a view of another
 * type, makes the lookup throw while binding.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;

public class NeighborhoodCircleActivity_ViewBinding implements Unbinder {
  private NeighborhoodCircleActivity target;

  /**
   * Binds against the window's decor view, so the lookups only find views once the activity's
   * content view has been set.
   */
  public NeighborhoodCircleActivity_ViewBinding(NeighborhoodCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NeighborhoodCircleActivity_ViewBinding(NeighborhoodCircleActivity target, View source) {
    this.target = target;

    target.neighborhoodCircleTitleBar = Utils.findRequiredViewAsType(source, R.id.neighborhood_circle_titleBar, "field 'neighborhoodCircleTitleBar'", TitleBar.class);
    target.tabTitleNeighborhoodCircle = Utils.findRequiredViewAsType(source, R.id.tab_title_neighborhood_circle, "field 'tabTitleNeighborhoodCircle'", TabLayout.class);
    target.viewpagerNeighborhoodCircle = Utils.findRequiredViewAsType(source, R.id.viewpager_neighborhood_circle, "field 'viewpagerNeighborhoodCircle'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NeighborhoodCircleActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.neighborhoodCircleTitleBar = null;
    target.tabTitleNeighborhoodCircle = null;
    target.viewpagerNeighborhoodCircle = null;
  }
}
