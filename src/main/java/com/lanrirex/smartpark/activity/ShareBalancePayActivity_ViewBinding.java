/*
 * Connects each annotated field of the activity to its view in the layout. Clicks on the switch,
 * setting and pay views are routed to onViewClicked through debouncing listeners. The one-argument
 * constructor uses the window's decor view as the search root. The three clickable views are kept
 * so that unbind can detach their listeners, and unbind nulls every field, after which a second
 * call throws.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.view.CountDownTimerView;

public class ShareBalancePayActivity_ViewBinding implements Unbinder {
  private ShareBalancePayActivity target;

  /**
   * These are held apart from the target fields because unbind nulls those fields first but still
   * needs these views to remove their listeners.
   */
  private View tvSwitchView;
  private View tvSettingView;
  private View tvPayView;

  public ShareBalancePayActivity_ViewBinding(ShareBalancePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareBalancePayActivity_ViewBinding(final ShareBalancePayActivity target, View source) {
    this.target = target;

    // The lookup fails if the id is absent or the view has another type; the quoted text names the
    // field in that error.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TitleBar.class);
    target.tvCashierPrice = Utils.findRequiredViewAsType(source, R.id.tv_cashier_price, "field 'tvCashierPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CountDownTimerView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", AppCompatTextView.class);
    View view;
    // One lookup serves both the field and the click method; castView then checks the type for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onViewClicked'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", AppCompatTextView.class);
    tvSwitchView = view;
    // The debouncing listener keeps a fast double tap from calling onViewClicked twice, which
    // matters most for the pay view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", AppCompatTextView.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareBalancePayActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tvCashierPrice = null;
    target.tvTime = null;
    target.llPayTime = null;
    target.tvPeople = null;
    target.tvSwitch = null;
    target.etPwd = null;
    target.tvSetting = null;
    target.tvPay = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reach it after unbinding.
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
