/*
 * Connects MoveAboutDetailsActivity's seven view fields to the views with matching ids and routes
 * clicks on the sign-up view to onViewClicked. When only the activity is given, the lookup runs
 * under its window's decor view, and a missing or wrongly typed view makes construction fail.
 * unbind clears the fields, detaches the click listener and drops the activity, so a second call
 * throws IllegalStateException.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.view.CustomWebView;

public class MoveAboutDetailsActivity_ViewBinding implements Unbinder {
  private MoveAboutDetailsActivity target;

  /**
   * Keeps the sign-up view only so that unbind can remove its click listener.
   */
  private View view7f08064e;

  public MoveAboutDetailsActivity_ViewBinding(MoveAboutDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoveAboutDetailsActivity_ViewBinding(final MoveAboutDetailsActivity target, View source) {
    this.target = target;

    target.moveAboutDetailsTitleBar = Utils.findRequiredViewAsType(source, R.id.move_about_details_titleBar, "field 'moveAboutDetailsTitleBar'", TitleBar.class);
    target.webDetail = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webDetail'", CustomWebView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    View view;
    // One lookup serves both the field and the click wiring, which is why the error description
    // names both.
    view = Utils.findRequiredView(source, R.id.tv_move_about_sign_up, "field 'tvMoveAboutSignUp' and method 'onViewClicked'");
    target.tvMoveAboutSignUp = Utils.castView(view, R.id.tv_move_about_sign_up, "field 'tvMoveAboutSignUp'", TextView.class);
    // The view is stored before the listener is attached, so unbind can always reach it.
    view7f08064e = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The target is the final constructor parameter, so the listener keeps the activity
        // reachable until unbind clears it.
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MoveAboutDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moveAboutDetailsTitleBar = null;
    target.webDetail = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvEndtime = null;
    target.tvState = null;
    target.tvMoveAboutSignUp = null;

    // Removing the listener drops the listener's hold on the activity, and that hold lasts as long
    // as the view does.
    view7f08064e.setOnClickListener(null);
    view7f08064e = null;
  }
}
