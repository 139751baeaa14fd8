/*
 * Assigns PrizeListActivity's title bar, recycler view and refresh layout by id and clears those
 * three fields again on unbind. The one-argument constructor searches the window's decor view, so
 * the content view must already be set. A lookup that finds no view, or a view of another type,
 * throws. unbind may run only once; a second call throws IllegalStateException.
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

public class PrizeListActivity_ViewBinding implements Unbinder {
  private PrizeListActivity target;

  @UiThread
  public PrizeListActivity_ViewBinding(PrizeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrizeListActivity_ViewBinding(PrizeListActivity target, View source) {
    this.target = target;

    target.tbLuck = Utils.findRequiredViewAsType(source, R.id.tb_luck, "field 'tbLuck'", TitleBar.class);
    target.rvLuck = Utils.findRequiredViewAsType(source, R.id.rv_luck, "field 'rvLuck'", RecyclerView.class);
    target.smLuck = Utils.findRequiredViewAsType(source, R.id.sm_luck, "field 'smLuck'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrizeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbLuck = null;
    target.rvLuck = null;
    target.smLuck = null;
  }
}
