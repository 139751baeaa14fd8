/*
 * Butter Knife binding for RechargeCenterActivity. The constructor looks up the title bar, the
 * amount field and the submit button in the source view and fills the activity's fields. unbind
 * clears those fields and detaches the click listener. The one-argument form takes the window's
 * decor view, so the content view must already be set.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;

/**
 * Binds the balance recharge screen's views and sends clicks on the recharge button to onViewClicked.
 */
public class RechargeCenterActivity_ViewBinding implements Unbinder {
  private RechargeCenterActivity target;

  /**
   * Kept only so that unbind can remove the submit button's listener.
   */
  private View comitView;

  public RechargeCenterActivity_ViewBinding(RechargeCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeCenterActivity_ViewBinding(final RechargeCenterActivity target, View source) {
    this.target = target;

    View view;
    target.rechargeCenterTitleBar = Utils.findRequiredViewAsType(source, R.id.recharge_center_titleBar, "field 'rechargeCenterTitleBar'", TitleBar.class);
    target.etRechargeCenterNum = Utils.findRequiredViewAsType(source, R.id.et_recharge_center_num, "field 'etRechargeCenterNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge_center_comit, "method 'onViewClicked'");
    comitView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so a quick
    // double tap does not open two pay dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeCenterActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rechargeCenterTitleBar = null;
    target.etRechargeCenterNum = null;

    // The listener is removed as well as the field references, so the button no longer calls back
    // into the activity.
    comitView.setOnClickListener(null);
    comitView = null;
  }
}
