/*
 * Butter Knife binding for RegisterActivity. The constructor looks up the title bar, the four
 * input fields and the two buttons, and routes clicks on both buttons to the activity's
 * onViewClicked. unbind sets every field to null and detaches both listeners. The one-argument
 * constructor uses the window's decor view, so the layout must already be set.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * viewObtainCode and viewComit hold the clickable views only so unbind can remove their
   * listeners after the activity fields are cleared.
   */
  private View viewObtainCode;

  private View viewComit;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.registerTitleBar = Utils.findRequiredViewAsType(source, R.id.register_titleBar, "field 'registerTitleBar'", TitleBar.class);
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    // The code button is looked up once and has two roles: it is cast into the activity's
    // CountDownTimerButton field and it receives the click listener. The description names both
    // roles, so a missing view reports them together.
    view = Utils.findRequiredView(source, R.id.cdtb_register_obtain_code, "field 'cdtbRegisterObtainCode' and method 'onViewClicked'");
    target.cdtbRegisterObtainCode = Utils.castView(view, R.id.cdtb_register_obtain_code, "field 'cdtbRegisterObtainCode'", CountDownTimerButton.class);
    viewObtainCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRegisterVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_register_verification_code, "field 'etRegisterVerificationCode'", EditText.class);
    target.etRegisterPass = Utils.findRequiredViewAsType(source, R.id.et_register_pass, "field 'etRegisterPass'", EditText.class);
    target.etRegisterConfirmPass = Utils.findRequiredViewAsType(source, R.id.et_register_confirm_pass, "field 'etRegisterConfirmPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register_comit, "method 'onViewClicked'");
    viewComit = view;
    // Both listeners call the same method, and onViewClicked tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind twice throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerTitleBar = null;
    target.etRegisterPhone = null;
    target.cdtbRegisterObtainCode = null;
    target.etRegisterVerificationCode = null;
    target.etRegisterPass = null;
    target.etRegisterConfirmPass = null;

    // The stored views are still reachable here even though the activity fields are already null,
    // so the listeners can be detached.
    viewObtainCode.setOnClickListener(null);
    viewObtainCode = null;
    viewComit.setOnClickListener(null);
    viewComit = null;
  }
}
