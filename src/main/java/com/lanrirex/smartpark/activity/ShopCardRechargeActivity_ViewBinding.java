/*
 * Connects ShopCardRechargeActivity's annotated fields and click handler to views in its layout.
 * The constructor looks up each view under a root, casts it into the activity's field and routes
 * the submit button's clicks to onViewClicked. unbind reverses this and may be called only once.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;

public class ShopCardRechargeActivity_ViewBinding implements Unbinder {
  private ShopCardRechargeActivity target;

  private View view7f0800d9;

  @UiThread
  public ShopCardRechargeActivity_ViewBinding(ShopCardRechargeActivity target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCardRechargeActivity_ViewBinding(final ShopCardRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.housePropertyTitleBar = Utils.findRequiredViewAsType(source, R.id.house_property_titleBar, "field 'housePropertyTitleBar'", TitleBar.class);
    target.etRechargeCenterNum = Utils.findRequiredViewAsType(source, R.id.et_recharge_center_num, "field 'etRechargeCenterNum'", EditText.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", AppCompatTextView.class);
    // The submit button has no field of its own; it is kept in view7f0800d9 only so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_recharge_center_comit, "method 'onViewClicked'");
    view7f0800d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCardRechargeActivity target = this.target;
    // target acts as a once-only flag: it is nulled before the fields are cleared, so a second
    // unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.housePropertyTitleBar = null;
    target.etRechargeCenterNum = null;
    target.tvActivity = null;

    view7f0800d9.setOnClickListener(null);
    view7f0800d9 = null;
  }
}
