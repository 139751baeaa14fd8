/*
 * Binds AfterSaleFragment's XRecyclerView from the inflated view and clears it again on unbind;
 * calling unbind a second time throws IllegalStateException.
 */
package com.lanrirex.smartpark.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;

public class AfterSaleFragment_ViewBinding implements Unbinder {
  private AfterSaleFragment target;

  public AfterSaleFragment_ViewBinding(AfterSaleFragment target, View source) {
    this.target = target;

    // Throws with the field name in its message if R.id.xrv_frag_order is missing or is not an
    // XRecyclerView.
    target.xrvFragOrder = Utils.findRequiredViewAsType(source, R.id.xrv_frag_order, "field 'xrvFragOrder'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    AfterSaleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvFragOrder = null;
  }
}
