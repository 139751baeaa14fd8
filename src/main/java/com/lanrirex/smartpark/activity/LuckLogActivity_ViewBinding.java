/*
 * Binds LuckLogActivity's title bar, list and refresh layout by id, failing at construction if any
 * is missing, and nulls those fields on unbind. No click handlers are attached, so unbind only has
 * fields to clear.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LuckLogActivity_ViewBinding implements Unbinder {
  private LuckLogActivity target;

  @UiThread
  public LuckLogActivity_ViewBinding(LuckLogActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckLogActivity_ViewBinding(LuckLogActivity target, View source) {
    this.target = target;

    target.tbLuck = Utils.findRequiredViewAsType(source, R.id.tb_luck, "field 'tbLuck'", TitleBar.class);
    target.rvLuck = Utils.findRequiredViewAsType(source, R.id.rv_luck, "field 'rvLuck'", RecyclerView.class);
    target.smLuck = Utils.findRequiredViewAsType(source, R.id.sm_luck, "field 'smLuck'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckLogActivity target = this.target;
    // Bindings can be cleared once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbLuck = null;
    target.rvLuck = null;
    target.smLuck = null;
  }
}
