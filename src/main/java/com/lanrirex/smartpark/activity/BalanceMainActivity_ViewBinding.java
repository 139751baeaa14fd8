/*
 * Binds BalanceMainActivity's title bar and four text views to their views in a layout, and routes
 * clicks on the three action views to onViewClicked. The binding keeps its own references to the
 * clickable views so that unbind can detach their listeners after the activity's fields are
 * cleared. A required view that is missing or of the wrong type makes the constructor throw.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;

public class BalanceMainActivity_ViewBinding implements Unbinder {
  private BalanceMainActivity target;

  /**
   * Held here so unbind can remove click listeners even after the activity's fields are nulled.
   */
  private View rechargeView;
  private View giveYouView;
  private View giveMeView;

  public BalanceMainActivity_ViewBinding(BalanceMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalanceMainActivity_ViewBinding(final BalanceMainActivity target, View source) {
    this.target = target;

    View view;
    target.changeRecordTitleBar = Utils.findRequiredViewAsType(source, R.id.change_record_titleBar, "field 'changeRecordTitleBar'", TitleBar.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // Found as a plain View first so the same instance can be cast into the field and also given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    rechargeView = view;
    // Uses ButterKnife's debouncing listener, which ignores rapid repeat clicks, and passes the
    // clicked view on so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_giveyou, "field 'tvGiveyou' and method 'onViewClicked'");
    target.tvGiveyou = Utils.castView(view, R.id.tv_giveyou, "field 'tvGiveyou'", TextView.class);
    giveYouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_giveme, "field 'tvGiveme' and method 'onViewClicked'");
    target.tvGiveme = Utils.castView(view, R.id.tv_giveme, "field 'tvGiveme'", TextView.class);
    giveMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * A second call throws because the target is already null; otherwise the view fields are nulled
   * first and the click listeners removed after.
   */
  @Override
  public void unbind() {
    BalanceMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeRecordTitleBar = null;
    target.tvBalance = null;
    target.tvRecharge = null;
    target.tvGiveyou = null;
    target.tvGiveme = null;

    // Removing the listeners breaks the link from the views back to the activity through the
    // anonymous listener classes.
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    giveYouView.setOnClickListener(null);
    giveYouView = null;
    giveMeView.setOnClickListener(null);
    giveMeView = null;
  }
}
