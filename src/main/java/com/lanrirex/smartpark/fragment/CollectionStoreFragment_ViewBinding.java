/*
 * Binds CollectionStoreFragment's XRecyclerView from the inflated view and clears it again on
 * unbind; calling unbind a second time throws IllegalStateException.
 */
package com.lanrirex.smartpark.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;

public class CollectionStoreFragment_ViewBinding implements Unbinder {
  private CollectionStoreFragment target;

  public CollectionStoreFragment_ViewBinding(CollectionStoreFragment target, View source) {
    this.target = target;

    // Throws with the field name in its message if R.id.xrv_frag_collecttion is missing or is not
    // an XRecyclerView.
    target.xrvFragCollecttion = Utils.findRequiredViewAsType(source, R.id.xrv_frag_collecttion, "field 'xrvFragCollecttion'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectionStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvFragCollecttion = null;
  }
}
