/*
 * Binds BalanceChangeRecordActivity's title bar and XRecyclerView fields to views looked up in a
 * layout, and clears them in unbind. Lookups throw if a required id is missing or is of the wrong
 * type.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;

public class BalanceChangeRecordActivity_ViewBinding implements Unbinder {
  private BalanceChangeRecordActivity target;

  public BalanceChangeRecordActivity_ViewBinding(BalanceChangeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalanceChangeRecordActivity_ViewBinding(BalanceChangeRecordActivity target, View source) {
    this.target = target;

    target.changeRecordTitleBar = Utils.findRequiredViewAsType(source, R.id.change_record_titleBar, "field 'changeRecordTitleBar'", TitleBar.class);
    target.xrvChangeRecord = Utils.findRequiredViewAsType(source, R.id.xrv_change_record, "field 'xrvChangeRecord'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    BalanceChangeRecordActivity target = this.target;
    // Clearing the target first turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeRecordTitleBar = null;
    target.xrvChangeRecord = null;
  }
}
