/*
 * Fills ShopCardMainActivity's title bar, balance text and code input from the given root and
 * attaches debounced listeners to the bind and recharge views, both of which call onViewClicked.
 * Those two views have no field on the activity, so this binding keeps them in its own fields for
 * unbind to detach.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;

/**
 * Binds the shop card screen's views and sends clicks on bind and recharge to onViewClicked.
 */
public class ShopCardMainActivity_ViewBinding implements Unbinder {
  private ShopCardMainActivity target;

  private View bindView;
  private View rechargeView;

  public ShopCardMainActivity_ViewBinding(ShopCardMainActivity target) {
    // Uses the decor view as the root, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ShopCardMainActivity_ViewBinding(final ShopCardMainActivity target, View source) {
    this.target = target;

    View view;
    target.shopCardTitleBar = Utils.findRequiredViewAsType(source, R.id.shop_card_titleBar, "field 'shopCardTitleBar'", TitleBar.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.etCardCode = Utils.findRequiredViewAsType(source, R.id.et_card_code, "field 'etCardCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onViewClicked'");
    bindView = view;
    // The debounced listener drops a second click that arrives before its re-enable runs, so a
    // double tap cannot send two bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCardMainActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopCardTitleBar = null;
    target.tvCard = null;
    target.etCardCode = null;

    bindView.setOnClickListener(null);
    bindView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}
