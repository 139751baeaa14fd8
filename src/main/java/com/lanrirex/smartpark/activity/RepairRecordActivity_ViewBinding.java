/*
 * Binds RepairRecordActivity's title bar, tab strip and pager, failing at once if any required id
 * is missing or has the wrong type. unbind clears the three fields and may run only once; a second
 * call throws IllegalStateException.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;

public class RepairRecordActivity_ViewBinding implements Unbinder {
  private RepairRecordActivity target;

  public RepairRecordActivity_ViewBinding(RepairRecordActivity target) {
    // The window's decor view is the root searched for all three ids.
    this(target, target.getWindow().getDecorView());
  }

  public RepairRecordActivity_ViewBinding(RepairRecordActivity target, View source) {
    this.target = target;

    target.repairRecordTitleBar = Utils.findRequiredViewAsType(source, R.id.repair_record_titleBar, "field 'repairRecordTitleBar'", TitleBar.class);
    target.tabRepairRecord = Utils.findRequiredViewAsType(source, R.id.tab_repair_record, "field 'tabRepairRecord'", TabLayout.class);
    target.viewpagerRepairRecord = Utils.findRequiredViewAsType(source, R.id.viewpager_repair_record, "field 'viewpagerRepairRecord'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RepairRecordActivity target = this.target;
    // The target field doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repairRecordTitleBar = null;
    target.tabRepairRecord = null;
    target.viewpagerRepairRecord = null;
  }
}
