/*
 * Binds ComplaintFragment's list field to the view with id xrv_frag_complaint, found in the given
 * root view, and sets that field back to null on unbind.
 */
package com.lanrirex.smartpark.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;

public class ComplaintFragment_ViewBinding implements Unbinder {
  private ComplaintFragment target;

  public ComplaintFragment_ViewBinding(ComplaintFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, so the layout must
    // contain this XRecyclerView.
    target.xrvFragComplaint = Utils.findRequiredViewAsType(source, R.id.xrv_frag_complaint, "field 'xrvFragComplaint'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ComplaintFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvFragComplaint = null;
  }
}
