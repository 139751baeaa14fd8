/*
 * Connects FamilyBindingActivity's five annotated view fields to their views, and routes clicks on
 * the code button and the submit button to its onViewClicked. Each lookup fails with the quoted
 * description if the view is missing or has the wrong type. unbind clears the fields and detaches
 * both click listeners.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.view.CountDownTimerButton;

public class FamilyBindingActivity_ViewBinding implements Unbinder {
  private FamilyBindingActivity target;

  /**
   * Holds the view that received a click listener so that unbind can remove that listener again.
   */
  private View view7f0800f4;

  private View view7f0800b2;

  @UiThread
  public FamilyBindingActivity_ViewBinding(FamilyBindingActivity target) {
    // The decor view acts as the search root, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyBindingActivity_ViewBinding(final FamilyBindingActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarFamilyBinding = Utils.findRequiredViewAsType(source, R.id.titleBar_family_binding, "field 'titleBarFamilyBinding'", TitleBar.class);
    target.etFamilyBindingPhone = Utils.findRequiredViewAsType(source, R.id.et_family_binding_phone, "field 'etFamilyBindingPhone'", EditText.class);
    // The view is first found untyped so that the same reference can be cast to the field type and
    // also given the click listener.
    view = Utils.findRequiredView(source, R.id.cdtb_family_binding_code, "field 'cdtbFamilyBindingCode' and method 'onViewClicked'");
    target.cdtbFamilyBindingCode = Utils.castView(view, R.id.cdtb_family_binding_code, "field 'cdtbFamilyBindingCode'", CountDownTimerButton.class);
    view7f0800f4 = view;
    // DebouncingOnClickListener passes the click through doClick to the activity's shared
    // onViewClicked, which tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFamilyBindingVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_family_binding_verification_code, "field 'etFamilyBindingVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_family_binding_post, "field 'btnFamilyBindingPost' and method 'onViewClicked'");
    target.btnFamilyBindingPost = Utils.castView(view, R.id.btn_family_binding_post, "field 'btnFamilyBindingPost'", Button.class);
    view7f0800b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyBindingActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarFamilyBinding = null;
    target.etFamilyBindingPhone = null;
    target.cdtbFamilyBindingCode = null;
    target.etFamilyBindingVerificationCode = null;
    target.btnFamilyBindingPost = null;

    // Removing the listeners keeps the views from holding references to the unbound activity.
    view7f0800f4.setOnClickListener(null);
    view7f0800f4 = null;
    view7f0800b2.setOnClickListener(null);
    view7f0800b2 = null;
  }
}
