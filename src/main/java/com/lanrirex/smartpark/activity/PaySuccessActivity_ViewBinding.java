/*
 * Wires the pay-success screen's views into PaySuccessActivity and can undo that wiring once. The
 * constructor looks up five views by id and assigns them to the activity's fields. For tv_order,
 * tv_home and btn_shake it also keeps its own reference and installs a click listener that
 * forwards to onViewClicked. unbind nulls the activity fields, detaches the three listeners and
 * drops its references.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrirex.smartpark.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  /**
   * This field and the next two keep the tv_order, tv_home and btn_shake views, in that order, so
   * unbind can remove their listeners after the activity fields are cleared.
   */
  private View view7f08066b;

  private View view7f0805a7;

  private View view7f0800e3;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Looks the views up in the window's decor view, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", AppCompatTextView.class);
    view7f08066b = view;
    // All three clickable views call the same onViewClicked, so the activity has to tell them
    // apart by the view passed in; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", AppCompatTextView.class);
    view7f0805a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shake, "field 'btnShake' and method 'onViewClicked'");
    target.btnShake = Utils.castView(view, R.id.btn_shake, "field 'btnShake'", AppCompatTextView.class);
    view7f0800e3 = view;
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
    PaySuccessActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.tvNum = null;
    target.tvOrder = null;
    target.tvHome = null;
    target.btnShake = null;

    view7f08066b.setOnClickListener(null);
    view7f08066b = null;
    view7f0805a7.setOnClickListener(null);
    view7f0805a7 = null;
    view7f0800e3.setOnClickListener(null);
    view7f0800e3 = null;
  }
}
