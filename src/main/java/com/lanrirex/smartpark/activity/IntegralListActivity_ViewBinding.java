/*
 * Looks up the title bar, the SmartRefreshLayout and the RecyclerView by id and assigns them to
 * the IntegralListActivity fields marked with @BindView. The single-argument constructor searches
 * the window's decor view. A view that is missing or has the wrong type makes the lookup throw, so
 * a layout change fails as soon as the screen opens. unbind sets the three fields back to null.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the points log screen's views.
 */
public class IntegralListActivity_ViewBinding implements Unbinder {
  private IntegralListActivity target;

  public IntegralListActivity_ViewBinding(IntegralListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralListActivity_ViewBinding(IntegralListActivity target, View source) {
    this.target = target;

    target.integralListTitleBar = Utils.findRequiredViewAsType(source, R.id.integral_list_titleBar, "field 'integralListTitleBar'", TitleBar.class);
    target.smIntegral = Utils.findRequiredViewAsType(source, R.id.sm_integral, "field 'smIntegral'", SmartRefreshLayout.class);
    target.rvIntegral = Utils.findRequiredViewAsType(source, R.id.rv_integral, "field 'rvIntegral'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralListActivity target = this.target;
    // The target reference is cleared before the fields, so a second unbind call reaches this
    // check and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integralListTitleBar = null;
    target.smIntegral = null;
    target.rvIntegral = null;
  }
}
