/*
 * Binds the five header and pager views of the my-neighborhood-circle screen to the activity's
 * fields and nulls them again on unbind. Each lookup is required, so the layout must contain every
 * id with a matching view type. Otherwise construction throws before the activity can use the
 * fields.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;

public class MyNeighborhoodCircleActivity_ViewBinding implements Unbinder {
  private MyNeighborhoodCircleActivity target;

  @UiThread
  public MyNeighborhoodCircleActivity_ViewBinding(MyNeighborhoodCircleActivity target) {
    // When only the activity is given, the search root is its window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNeighborhoodCircleActivity_ViewBinding(MyNeighborhoodCircleActivity target, View source) {
    this.target = target;

    target.myNeighborhoodCircleTitleBar = Utils.findRequiredViewAsType(source, R.id.my_neighborhood_circle_titleBar, "field 'myNeighborhoodCircleTitleBar'", TitleBar.class);
    target.ivMyNeighborhoodCircleImage = Utils.findRequiredViewAsType(source, R.id.iv_my_neighborhood_circle_image, "field 'ivMyNeighborhoodCircleImage'", ImageView.class);
    target.tvMyNeighborhoodCircleName = Utils.findRequiredViewAsType(source, R.id.tv_my_neighborhood_circle_name, "field 'tvMyNeighborhoodCircleName'", TextView.class);
    target.tabMyNeighborhoodCircle = Utils.findRequiredViewAsType(source, R.id.tab_my_neighborhood_circle, "field 'tabMyNeighborhoodCircle'", TabLayout.class);
    target.viewpagerMyNeighborhoodCircle = Utils.findRequiredViewAsType(source, R.id.viewpager_my_neighborhood_circle, "field 'viewpagerMyNeighborhoodCircle'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyNeighborhoodCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call reaches the null check and
    // throws instead of running again.
    this.target = null;

    target.myNeighborhoodCircleTitleBar = null;
    target.ivMyNeighborhoodCircleImage = null;
    target.tvMyNeighborhoodCircleName = null;
    target.tabMyNeighborhoodCircle = null;
    target.viewpagerMyNeighborhoodCircle = null;
  }
}
