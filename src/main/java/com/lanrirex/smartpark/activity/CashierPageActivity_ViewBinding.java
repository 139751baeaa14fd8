/*
 * Binds CashierPageActivity's title bar, payment radio buttons and their row layouts, countdown
 * view, price text and pay-time row, and sends the clicks of seven views to the activity's
 * onViewClicked. Each clickable view is also kept in a private field of this binding so that
 * unbind can remove its listener; the pay button and rbt_sharebalance have no activity field and
 * are held only here. The constructor must run after the layout is set, since every lookup is
 * required. unbind nulls the activity fields, then detaches the listeners, and may run only once.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.view.CountDownTimerView;

/**
 * Binds the views of CashierPageActivity and routes the clicks of its payment choices and its pay
 * button to the one onViewClicked, which tells them apart by id.
 */
public class CashierPageActivity_ViewBinding implements Unbinder {
  private CashierPageActivity target;

  /**
   * Each of these fields holds a clickable view only so that unbind can remove its listener later.
   */
  private View rbtCashierIntegralView;

  private View rbtCashierWechatView;

  private View rbtAlipayChoiceView;

  private View tvCashierPaymentView;

  private View rbtShopcardView;

  private View rbtCashierBalanceView;

  private View rbtSharebalanceView;

  public CashierPageActivity_ViewBinding(CashierPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashierPageActivity_ViewBinding(final CashierPageActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found, cast to the field's type, remembered in its private
    // field, then given a listener.
    View view;
    target.titleBarCashier = Utils.findRequiredViewAsType(source, R.id.titleBar_cashier, "field 'titleBarCashier'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.rbt_cashier_integral, "field 'rbtCashierIntegral' and method 'onViewClicked'");
    target.rbtCashierIntegral = Utils.castView(view, R.id.rbt_cashier_integral, "field 'rbtCashierIntegral'", RadioButton.class);
    rbtCashierIntegralView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // re-enable, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCashierIntegralLayout = Utils.findRequiredViewAsType(source, R.id.ll_cashier_integral_layout, "field 'llCashierIntegralLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rbt_cashier_wechat, "field 'rbtCashierWechat' and method 'onViewClicked'");
    target.rbtCashierWechat = Utils.castView(view, R.id.rbt_cashier_wechat, "field 'rbtCashierWechat'", RadioButton.class);
    rbtCashierWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCashierWechatLayout = Utils.findRequiredViewAsType(source, R.id.ll_cashier_wechat_layout, "field 'llCashierWechatLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rbt_alipay_choice, "field 'rbtAlipayChoice' and method 'onViewClicked'");
    target.rbtAlipayChoice = Utils.castView(view, R.id.rbt_alipay_choice, "field 'rbtAlipayChoice'", RadioButton.class);
    rbtAlipayChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAlipayChoiceLayout = Utils.findRequiredViewAsType(source, R.id.ll_alipay_choice_layout, "field 'llAlipayChoiceLayout'", LinearLayout.class);
    // Unlike the other payment choices, rbt_shopcard has no row layout field.
    view = Utils.findRequiredView(source, R.id.rbt_shopcard, "field 'rbtShopcard' and method 'onViewClicked'");
    target.rbtShopcard = Utils.castView(view, R.id.rbt_shopcard, "field 'rbtShopcard'", RadioButton.class);
    rbtShopcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_cashier_balance, "field 'rbtCashierBalance' and method 'onViewClicked'");
    target.rbtCashierBalance = Utils.castView(view, R.id.rbt_cashier_balance, "field 'rbtCashierBalance'", RadioButton.class);
    rbtCashierBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCashierBalanceLayout = Utils.findRequiredViewAsType(source, R.id.ll_cashier_balance_layout, "field 'llCashierBalanceLayout'", LinearLayout.class);
    // Bound as a CountDownTimerView, so the layout must use that view type for this id or the cast
    // fails.
    target.tvCashierPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_cashier_payment_time, "field 'tvCashierPaymentTime'", CountDownTimerView.class);
    target.tvCashierPrice = Utils.findRequiredViewAsType(source, R.id.tv_cashier_price, "field 'tvCashierPrice'", TextView.class);
    target.ll_pay_time = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'll_pay_time'", LinearLayout.class);
    // The pay button only has a click binding and no activity field, so the description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.tv_cashier_payment, "method 'onViewClicked'");
    tvCashierPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rbt_sharebalance, like the pay button, is reachable only through this binding, so
    // onViewClicked must tell it apart by its id.
    view = Utils.findRequiredView(source, R.id.rbt_sharebalance, "method 'onViewClicked'");
    rbtSharebalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashierPageActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarCashier = null;
    target.rbtCashierIntegral = null;
    target.llCashierIntegralLayout = null;
    target.rbtCashierWechat = null;
    target.llCashierWechatLayout = null;
    target.rbtAlipayChoice = null;
    target.llAlipayChoiceLayout = null;
    target.rbtShopcard = null;
    target.rbtCashierBalance = null;
    target.llCashierBalanceLayout = null;
    target.tvCashierPaymentTime = null;
    target.tvCashierPrice = null;
    target.ll_pay_time = null;

    // The listeners are removed through this binding's own references, which are still set at this
    // point even though the activity's fields are already null.
    rbtCashierIntegralView.setOnClickListener(null);
    rbtCashierIntegralView = null;
    rbtCashierWechatView.setOnClickListener(null);
    rbtCashierWechatView = null;
    rbtAlipayChoiceView.setOnClickListener(null);
    rbtAlipayChoiceView = null;
    tvCashierPaymentView.setOnClickListener(null);
    tvCashierPaymentView = null;
    rbtShopcardView.setOnClickListener(null);
    rbtShopcardView = null;
    rbtCashierBalanceView.setOnClickListener(null);
    rbtCashierBalanceView = null;
    rbtSharebalanceView.setOnClickListener(null);
    rbtSharebalanceView = null;
  }
}
