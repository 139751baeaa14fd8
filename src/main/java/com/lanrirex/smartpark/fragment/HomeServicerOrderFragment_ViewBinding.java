/*
 * Stores the order list view from the layout in HomeServicerOrderFragment's xrvFragOrder field,
 * throwing if the id is missing or the view is not an XRecyclerView; unbind clears that field and
 * throws IllegalStateException if it is called again.
 */
package com.lanrirex.smartpark.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;

public class HomeServicerOrderFragment_ViewBinding implements Unbinder {
  private HomeServicerOrderFragment target;

  public HomeServicerOrderFragment_ViewBinding(HomeServicerOrderFragment target, View source) {
    this.target = target;

    target.xrvFragOrder = Utils.findRequiredViewAsType(source, R.id.xrv_frag_give_water_order, "field 'xrvFragOrder'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeServicerOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvFragOrder = null;
  }
}
