/*
 * Looks up the title bar and the CustomWebView with id webview for LuckRulesActivity, throwing if
 * either is missing or has the wrong class. On unbind it clears both fields, and a second unbind
 * throws IllegalStateException.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.view.CustomWebView;

public class LuckRulesActivity_ViewBinding implements Unbinder {
  private LuckRulesActivity target;

  @UiThread
  public LuckRulesActivity_ViewBinding(LuckRulesActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckRulesActivity_ViewBinding(LuckRulesActivity target, View source) {
    this.target = target;

    target.tbLuck = Utils.findRequiredViewAsType(source, R.id.tb_luck, "field 'tbLuck'", TitleBar.class);
    target.webDetail = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webDetail'", CustomWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckRulesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbLuck = null;
    target.webDetail = null;
  }
}
