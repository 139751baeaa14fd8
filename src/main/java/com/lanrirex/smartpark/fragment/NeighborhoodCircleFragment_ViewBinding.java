/*
 * Assigns NeighborhoodCircleFragment's list field the view with id xrv_frag_give_water_order, and
 * findRequiredViewAsType throws if the layout has no such view; unbind sets the field back to
 * null.
 */
package com.lanrirex.smartpark.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;

public class NeighborhoodCircleFragment_ViewBinding implements Unbinder {
  private NeighborhoodCircleFragment target;

  public NeighborhoodCircleFragment_ViewBinding(NeighborhoodCircleFragment target, View source) {
    this.target = target;

    target.xrvFragOrder = Utils.findRequiredViewAsType(source, R.id.xrv_frag_give_water_order, "field 'xrvFragOrder'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    NeighborhoodCircleFragment target = this.target;
    // target is cleared on the first unbind, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvFragOrder = null;
  }
}
