/*
 * Binds the payment screen's title bar, amount field and shop-name text to their layout views, and
 * routes clicks on the submit button to onViewClicked. The click goes through a debouncing
 * listener, so rapid repeated taps do not each reach onViewClicked. unbind clears the fields,
 * removes the click listener from the stored button reference, and throws if it is called a second
 * time.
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

public class SweepCodePayActivity_ViewBinding implements Unbinder {
  private SweepCodePayActivity target;

  private View view7f0800e4;

  public SweepCodePayActivity_ViewBinding(SweepCodePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SweepCodePayActivity_ViewBinding(final SweepCodePayActivity target, View source) {
    this.target = target;

    View view;
    target.sweepCodePayTitleBar = Utils.findRequiredViewAsType(source, R.id.sweep_code_pay_titleBar, "field 'sweepCodePayTitleBar'", TitleBar.class);
    target.etSweepCodePayNum = Utils.findRequiredViewAsType(source, R.id.et_sweep_code_pay_num, "field 'etSweepCodePayNum'", EditText.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sweep_code_pay_comit, "method 'onViewClicked'");
    // The button is kept in view7f0800e4 so unbind can detach its listener later.
    view7f0800e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SweepCodePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sweepCodePayTitleBar = null;
    target.etSweepCodePayNum = null;
    target.tvShopName = null;

    // Removing the listener drops the activity reference that the anonymous listener holds through
    // the captured target.
    view7f0800e4.setOnClickListener(null);
    view7f0800e4 = null;
  }
}
