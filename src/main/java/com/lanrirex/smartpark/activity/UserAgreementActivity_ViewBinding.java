/*
 * Connects UserAgreementActivity's title bar and web view fields to views in its layout and clears
 * them again in unbind. No click handlers are bound, so unbind has no listeners to remove.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.view.CustomWebView;

public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserAgreementActivity_ViewBinding(UserAgreementActivity target, View source) {
    this.target = target;

    target.userAgreementTitleBar = Utils.findRequiredViewAsType(source, R.id.user_agreement_titleBar, "field 'userAgreementTitleBar'", TitleBar.class);
    target.webviewUserAgreement = Utils.findRequiredViewAsType(source, R.id.webview_user_agreement, "field 'webviewUserAgreement'", CustomWebView.class);
  }

  @Override
  public void unbind() {
    UserAgreementActivity target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAgreementTitleBar = null;
    target.webviewUserAgreement = null;
  }
}
