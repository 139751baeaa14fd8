/*
 * Binds the coupon list and the refresh layout of ShakeCouponFragment to the inflated views, and
 * clears both fields on unbind so the fragment stops holding them.
 */
package com.lanrirex.smartpark.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrirex.smartpark.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShakeCouponFragment_ViewBinding implements Unbinder {
  private ShakeCouponFragment target;

  public ShakeCouponFragment_ViewBinding(ShakeCouponFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type.
    target.rvLuck = Utils.findRequiredViewAsType(source, R.id.rv_luck, "field 'rvLuck'", RecyclerView.class);
    target.smLuck = Utils.findRequiredViewAsType(source, R.id.sm_luck, "field 'smLuck'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShakeCouponFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLuck = null;
    target.smLuck = null;
  }
}
