/*
 * Connects DryCleaningOrderActivity's three annotated view fields to their views in the layout,
 * and clears them again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which
 * fails with the quoted field description if the id is missing or the view has the wrong type.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;

public class DryCleaningOrderActivity_ViewBinding implements Unbinder {
  private DryCleaningOrderActivity target;

  @UiThread
  public DryCleaningOrderActivity_ViewBinding(DryCleaningOrderActivity target) {
    // With no root view given, the activity window's decor view is used, so the lookups search the
    // whole inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DryCleaningOrderActivity_ViewBinding(DryCleaningOrderActivity target, View source) {
    this.target = target;

    // Each lookup casts the found view to the declared field type: TitleBar, TabLayout and
    // ViewPager.
    target.dryCleaningOrderModuleTitleBar = Utils.findRequiredViewAsType(source, R.id.dry_cleaning_order_module_titleBar, "field 'dryCleaningOrderModuleTitleBar'", TitleBar.class);
    target.tabTitleDryCleaning = Utils.findRequiredViewAsType(source, R.id.tab_title_dry_cleaning, "field 'tabTitleDryCleaning'", TabLayout.class);
    target.viewpagerDryCleaning = Utils.findRequiredViewAsType(source, R.id.viewpager_dry_cleaning, "field 'viewpagerDryCleaning'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DryCleaningOrderActivity target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dryCleaningOrderModuleTitleBar = null;
    target.tabTitleDryCleaning = null;
    target.viewpagerDryCleaning = null;
  }
}
