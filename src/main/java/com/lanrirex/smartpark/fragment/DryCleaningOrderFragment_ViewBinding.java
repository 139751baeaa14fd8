/*
 * Attaches the fragment's one list view: the constructor finds xrv_frag_give_water_order in
 * source, checks that it is an XRecyclerView and stores it in xrvFragOrder, and unbind nulls that
 * field and throws if it runs twice.
 */
package com.lanrirex.smartpark.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;

public class DryCleaningOrderFragment_ViewBinding implements Unbinder {
  private DryCleaningOrderFragment target;

  public DryCleaningOrderFragment_ViewBinding(DryCleaningOrderFragment target, View source) {
    this.target = target;

    target.xrvFragOrder = Utils.findRequiredViewAsType(source, R.id.xrv_frag_give_water_order, "field 'xrvFragOrder'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    DryCleaningOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvFragOrder = null;
  }
}
