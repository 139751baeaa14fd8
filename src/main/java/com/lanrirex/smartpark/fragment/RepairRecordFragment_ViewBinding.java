/*
 * Finds the XRecyclerView of RepairRecordFragment by id in the root view and assigns it to its
 * field; unbind sets the field back to null.
 */
package com.lanrirex.smartpark.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;

public class RepairRecordFragment_ViewBinding implements Unbinder {
  private RepairRecordFragment target;

  public RepairRecordFragment_ViewBinding(RepairRecordFragment target, View source) {
    this.target = target;

    target.xrvFragRepairRecord = Utils.findRequiredViewAsType(source, R.id.xrv_frag_repair_record, "field 'xrvFragRepairRecord'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    RepairRecordFragment target = this.target;
    // The first unbind nulls target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvFragRepairRecord = null;
  }
}
