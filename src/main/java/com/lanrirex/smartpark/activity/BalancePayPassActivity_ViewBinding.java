/*
 * Butter Knife binding for BalancePayPassActivity. The constructor looks up every required view
 * under source, assigns it to the activity's fields, and wires the countdown and submit buttons to
 * onViewClicked through debounced listeners. unbind clears those fields and listeners, and works
 * only once.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.view.CountDownTimerButton;

public class BalancePayPassActivity_ViewBinding implements Unbinder {
  private BalancePayPassActivity target;

  /**
   * Holds the countdown button so that unbind can detach its listener. view7f0800a2 does the same
   * for the submit button.
   */
  private View view7f0800f3;

  private View view7f0800a2;

  public BalancePayPassActivity_ViewBinding(BalancePayPassActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BalancePayPassActivity_ViewBinding(final BalancePayPassActivity target, View source) {
    this.target = target;

    View view;
    target.tbBalancePayPass = Utils.findRequiredViewAsType(source, R.id.tb_balance_pay_pass, "field 'tbBalancePayPass'", TitleBar.class);
    target.etBalancePassPhone = Utils.findRequiredViewAsType(source, R.id.et_balance_pass_phone, "field 'etBalancePassPhone'", EditText.class);
    // A single lookup serves both the field and the click handler. The description string names
    // both, for the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.cdtb_balance_pass_obtain_code, "field 'cdtbBalancePassObtainCode' and method 'onViewClicked'");
    target.cdtbBalancePassObtainCode = Utils.castView(view, R.id.cdtb_balance_pass_obtain_code, "field 'cdtbBalancePassObtainCode'", CountDownTimerButton.class);
    view7f0800f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBalancePassVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_balance_pass_verification_code, "field 'etBalancePassVerificationCode'", EditText.class);
    target.etBalancePassword = Utils.findRequiredViewAsType(source, R.id.et_balance_password, "field 'etBalancePassword'", EditText.class);
    target.etBalancePayPass = Utils.findRequiredViewAsType(source, R.id.et_balance_pay_pass, "field 'etBalancePayPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_balance_pay_pass_comit, "method 'onViewClicked'");
    view7f0800a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BalancePayPassActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbBalancePayPass = null;
    target.etBalancePassPhone = null;
    target.cdtbBalancePassObtainCode = null;
    target.etBalancePassVerificationCode = null;
    target.etBalancePassword = null;
    target.etBalancePayPass = null;

    view7f0800f3.setOnClickListener(null);
    view7f0800f3 = null;
    view7f0800a2.setOnClickListener(null);
    view7f0800a2 = null;
  }
}
