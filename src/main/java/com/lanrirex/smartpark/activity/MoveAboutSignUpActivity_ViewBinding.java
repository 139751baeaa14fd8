/*
 * Connects MoveAboutSignUpActivity's annotated fields to the views in its layout and sends clicks
 * on the room field and on the submit button to onViewClicked. The constructor looks up each view
 * by id and fails if one is missing or has the wrong type. It keeps the two clickable views so
 * that unbind can detach their listeners. unbind works once: it clears the activity's fields and
 * both listeners, and a second call throws.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;

public class MoveAboutSignUpActivity_ViewBinding implements Unbinder {
  private MoveAboutSignUpActivity target;

  private View tvSignUpRoomView;
  private View tvActivitySignUpView;

  @UiThread
  public MoveAboutSignUpActivity_ViewBinding(MoveAboutSignUpActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoveAboutSignUpActivity_ViewBinding(final MoveAboutSignUpActivity target, View source) {
    this.target = target;

    View view;
    target.activitySignUpTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_sign_up_titleBar, "field 'activitySignUpTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_up_room, "field 'tvSignUpRoom' and method 'onViewClicked'");
    target.tvSignUpRoom = Utils.castView(view, R.id.tv_sign_up_room, "field 'tvSignUpRoom'", TextView.class);
    tvSignUpRoomView = view;
    // Clicks pass through DebouncingOnClickListener, which suppresses repeated clicks in quick
    // succession, before reaching onViewClicked; the same method serves both views and switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etSignUpName = Utils.findRequiredViewAsType(source, R.id.et_sign_up_name, "field 'etSignUpName'", EditText.class);
    target.etSignUpPhone = Utils.findRequiredViewAsType(source, R.id.et_sign_up_phone, "field 'etSignUpPhone'", EditText.class);
    target.etSignUpNum = Utils.findRequiredViewAsType(source, R.id.et_sign_up_num, "field 'etSignUpNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_sign_up, "field 'tvActivitySignUp' and method 'onViewClicked'");
    target.tvActivitySignUp = Utils.castView(view, R.id.tv_activity_sign_up, "field 'tvActivitySignUp'", TextView.class);
    tvActivitySignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoveAboutSignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second unbind fails at the check above instead
    // of repeating the work.
    this.target = null;

    target.activitySignUpTitleBar = null;
    target.tvSignUpRoom = null;
    target.etSignUpName = null;
    target.etSignUpPhone = null;
    target.etSignUpNum = null;
    target.tvActivitySignUp = null;

    // The listeners reference target, so they are removed here to stop a late click from reaching
    // a cleared activity.
    tvSignUpRoomView.setOnClickListener(null);
    tvSignUpRoomView = null;
    tvActivitySignUpView.setOnClickListener(null);
    tvActivitySignUpView = null;
  }
}
