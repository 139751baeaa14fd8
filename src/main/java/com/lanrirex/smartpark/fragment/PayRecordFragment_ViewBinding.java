/*
 * Finds the list and refresh views of PayRecordFragment by id in the root view and assigns them to
 * its fields, and unbind sets those fields back to null.
 */
package com.lanrirex.smartpark.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrirex.smartpark.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayRecordFragment_ViewBinding implements Unbinder {
  private PayRecordFragment target;

  public PayRecordFragment_ViewBinding(PayRecordFragment target, View source) {
    this.target = target;

    target.rvPay = Utils.findRequiredViewAsType(source, R.id.rv_pay, "field 'rvPay'", RecyclerView.class);
    target.smPay = Utils.findRequiredViewAsType(source, R.id.sm_pay, "field 'smPay'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PayRecordFragment target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPay = null;
    target.smPay = null;
  }
}
