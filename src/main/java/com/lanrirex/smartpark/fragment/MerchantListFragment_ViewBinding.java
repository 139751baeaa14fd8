/*
 * Puts the merchant list view into the fragment: the constructor finds xrv_merchant_list in source
 * as an XRecyclerView and fails if it is absent or of another type, and unbind nulls
 * xrvMerchantList once and throws on a second call.
 */
package com.lanrirex.smartpark.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;

public class MerchantListFragment_ViewBinding implements Unbinder {
  private MerchantListFragment target;

  public MerchantListFragment_ViewBinding(MerchantListFragment target, View source) {
    this.target = target;

    target.xrvMerchantList = Utils.findRequiredViewAsType(source, R.id.xrv_merchant_list, "field 'xrvMerchantList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MerchantListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvMerchantList = null;
  }
}
