/*
 * Connects UpdataPasswordActivity's six view fields to its layout and sends clicks on the code
 * button and the submit button to onViewClicked. The constructor finds each view by id, assigns
 * the fields and installs debouncing listeners. The two clickable views are kept in private fields
 * so unbind can detach their listeners. unbind then clears everything and refuses a second call.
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

public class UpdataPasswordActivity_ViewBinding implements Unbinder {
  private UpdataPasswordActivity target;

  private View view7f0800f6;

  private View view7f0800e5;

  public UpdataPasswordActivity_ViewBinding(UpdataPasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdataPasswordActivity_ViewBinding(final UpdataPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.updataPasswordTitleBar = Utils.findRequiredViewAsType(source, R.id.updata_password_titleBar, "field 'updataPasswordTitleBar'", TitleBar.class);
    target.etUpdataPassPhone = Utils.findRequiredViewAsType(source, R.id.et_updata_pass_phone, "field 'etUpdataPassPhone'", EditText.class);
    // The countdown button is both a bound field and a click source; castView checks that it is a
    // CountDownTimerButton.
    view = Utils.findRequiredView(source, R.id.cdtb_updata_pass_obtain_code, "field 'cdtbUpdataPassObtainCode' and method 'onViewClicked'");
    target.cdtbUpdataPassObtainCode = Utils.castView(view, R.id.cdtb_updata_pass_obtain_code, "field 'cdtbUpdataPassObtainCode'", CountDownTimerButton.class);
    view7f0800f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUpdataPassVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_updata_pass_verification_code, "field 'etUpdataPassVerificationCode'", EditText.class);
    target.etUpdataPass = Utils.findRequiredViewAsType(source, R.id.et_updata_pass, "field 'etUpdataPass'", EditText.class);
    target.etUpdataConfirmPass = Utils.findRequiredViewAsType(source, R.id.et_updata_confirm_pass, "field 'etUpdataConfirmPass'", EditText.class);
    // The submit button has no field in the activity; it is looked up only to receive the click
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_updata_pass_comit, "method 'onViewClicked'");
    view7f0800e5 = view;
    // Both listeners forward to the same onViewClicked, which receives the clicked view and so can
    // tell the code button from the submit button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdataPasswordActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updataPasswordTitleBar = null;
    target.etUpdataPassPhone = null;
    target.cdtbUpdataPassObtainCode = null;
    target.etUpdataPassVerificationCode = null;
    target.etUpdataPass = null;
    target.etUpdataConfirmPass = null;

    // Detaching the listeners drops their references to the activity held by the anonymous
    // classes.
    view7f0800f6.setOnClickListener(null);
    view7f0800f6 = null;
    view7f0800e5.setOnClickListener(null);
    view7f0800e5 = null;
  }
}
