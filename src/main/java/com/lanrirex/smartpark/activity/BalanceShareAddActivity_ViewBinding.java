/*
 * Butter Knife binding for BalanceShareAddActivity. It assigns the four view fields by ID and
 * sends tvTest clicks to onViewClicked through a debounced listener. unbind nulls the fields,
 * detaches that listener, and throws if run twice.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;

public class BalanceShareAddActivity_ViewBinding implements Unbinder {
  private BalanceShareAddActivity target;

  /**
   * Keeps tvTest so unbind can remove its click listener.
   */
  private View view7f080708;

  public BalanceShareAddActivity_ViewBinding(BalanceShareAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalanceShareAddActivity_ViewBinding(final BalanceShareAddActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TitleBar.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", AppCompatTextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // A single lookup supplies both the tvTest field and the click target.
    view = Utils.findRequiredView(source, R.id.tv_test, "field 'tvTest' and method 'onViewClicked'");
    target.tvTest = Utils.castView(view, R.id.tv_test, "field 'tvTest'", AppCompatTextView.class);
    view7f080708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is dropped, because onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BalanceShareAddActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.phone = null;
    target.etPhone = null;
    target.tvTest = null;

    view7f080708.setOnClickListener(null);
    view7f080708 = null;
  }
}
