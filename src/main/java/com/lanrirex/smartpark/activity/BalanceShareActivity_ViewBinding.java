/*
 * Butter Knife binding for BalanceShareActivity. It assigns the title bar, list and refresh layout
 * fields by ID, with no click listeners, and unbind nulls those fields once.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BalanceShareActivity_ViewBinding implements Unbinder {
  private BalanceShareActivity target;

  public BalanceShareActivity_ViewBinding(BalanceShareActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public BalanceShareActivity_ViewBinding(BalanceShareActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TitleBar.class);
    target.rvShare = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'rvShare'", RecyclerView.class);
    target.smShare = Utils.findRequiredViewAsType(source, R.id.sm_share, "field 'smShare'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BalanceShareActivity target = this.target;
    // Throws if unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.rvShare = null;
    target.smShare = null;
  }
}
