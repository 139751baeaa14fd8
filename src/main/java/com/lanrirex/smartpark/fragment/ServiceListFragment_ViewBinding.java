/*
 * Binds the order list of ServiceListFragment to its layout view and clears that field on unbind.
 * A second unbind throws because target is cleared first.
 */
package com.lanrirex.smartpark.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;

public class ServiceListFragment_ViewBinding implements Unbinder {
  private ServiceListFragment target;

  public ServiceListFragment_ViewBinding(ServiceListFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not an XRecyclerView.
    target.xrvFragOrder = Utils.findRequiredViewAsType(source, R.id.xrv_frag_give_water_order, "field 'xrvFragOrder'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ServiceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvFragOrder = null;
  }
}
