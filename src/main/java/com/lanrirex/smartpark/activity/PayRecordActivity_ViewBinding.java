/*
 * Connects PayRecordActivity's title bar, tab strip and pager fields to their views by id and
 * clears all three on unbind. The one-argument constructor searches the activity window's decor
 * view. findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;

public class PayRecordActivity_ViewBinding implements Unbinder {
  private PayRecordActivity target;

  public PayRecordActivity_ViewBinding(PayRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayRecordActivity_ViewBinding(PayRecordActivity target, View source) {
    this.target = target;

    target.pay_record_titleBar = Utils.findRequiredViewAsType(source, R.id.pay_record_titleBar, "field 'pay_record_titleBar'", TitleBar.class);
    target.tabMerchant = Utils.findRequiredViewAsType(source, R.id.tab_merchant, "field 'tabMerchant'", TabLayout.class);
    target.vpMerchant = Utils.findRequiredViewAsType(source, R.id.vp_merchant, "field 'vpMerchant'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    PayRecordActivity target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pay_record_titleBar = null;
    target.tabMerchant = null;
    target.vpMerchant = null;
  }
}
