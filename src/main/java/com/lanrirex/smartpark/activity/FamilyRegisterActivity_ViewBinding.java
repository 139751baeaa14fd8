/*
 * Binds FamilyRegisterActivity's title bar, two text views, two input fields and submit button by
 * id, and sends clicks on the relation text and the submit button to the same onViewClicked
 * method. The two clickable views are also kept in this object so unbind can remove their
 * listeners after nulling the activity's fields. The one-argument constructor uses the window's
 * decor view as the root.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;

public class FamilyRegisterActivity_ViewBinding implements Unbinder {
  private FamilyRegisterActivity target;

  /**
   * Both clickable views are held here as well as in the activity, because the activity's fields
   * are nulled in unbind before the listeners are removed.
   */
  private View viewTvFamilyRelation;

  private View viewBtnRegisterPost;

  @UiThread
  public FamilyRegisterActivity_ViewBinding(FamilyRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyRegisterActivity_ViewBinding(final FamilyRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarFamilyRegister = Utils.findRequiredViewAsType(source, R.id.titleBar_family_register, "field 'titleBarFamilyRegister'", TitleBar.class);
    // This view is both a field and a click source, so it is found once as a plain View and then
    // checked for the TextView type with castView.
    view = Utils.findRequiredView(source, R.id.tv_family_relation, "field 'tvFamilyRelation' and method 'onViewClicked'");
    target.tvFamilyRelation = Utils.castView(view, R.id.tv_family_relation, "field 'tvFamilyRelation'", TextView.class);
    viewTvFamilyRelation = view;
    // The clicked view is passed on, so onViewClicked has to tell the relation field and the
    // submit button apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFamilyPhone = Utils.findRequiredViewAsType(source, R.id.tv_family_phone, "field 'tvFamilyPhone'", TextView.class);
    target.etvCardUname = Utils.findRequiredViewAsType(source, R.id.etv_card_uname, "field 'etvCardUname'", EditText.class);
    target.etvFamilyCardCode = Utils.findRequiredViewAsType(source, R.id.etv_family_card_code, "field 'etvFamilyCardCode'", EditText.class);
    // Like the relation field, the submit button is looked up once and cast to Button; its clicks
    // go to the same onViewClicked handler through a debouncing listener that drops rapid repeat
    // taps.
    view = Utils.findRequiredView(source, R.id.btn_register_post, "field 'btnRegisterPost' and method 'onViewClicked'");
    target.btnRegisterPost = Utils.castView(view, R.id.btn_register_post, "field 'btnRegisterPost'", Button.class);
    viewBtnRegisterPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Marked CallSuper so that an override must still run this cleanup.
   */
  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared before anything else, so a second unbind throws instead of
    // removing listeners from views that are already null.
    FamilyRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarFamilyRegister = null;
    target.tvFamilyRelation = null;
    target.tvFamilyPhone = null;
    target.etvCardUname = null;
    target.etvFamilyCardCode = null;
    target.btnRegisterPost = null;

    viewTvFamilyRelation.setOnClickListener(null);
    viewTvFamilyRelation = null;
    viewBtnRegisterPost.setOnClickListener(null);
    viewBtnRegisterPost = null;
  }
}
