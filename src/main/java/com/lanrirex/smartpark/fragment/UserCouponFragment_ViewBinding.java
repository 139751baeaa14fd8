/*
 * Binds and releases the fragment's XRecyclerView. The constructor looks up xrv_frag_user_coupon
 * in the source view, which must exist and be an XRecyclerView, and stores it in the fragment.
 * unbind clears that field and its own target.
 */
package com.lanrirex.smartpark.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;

public class UserCouponFragment_ViewBinding implements Unbinder {
  private UserCouponFragment target;

  @UiThread
  public UserCouponFragment_ViewBinding(UserCouponFragment target, View source) {
    this.target = target;

    target.xrvFragUserCoupon = Utils.findRequiredViewAsType(source, R.id.xrv_frag_user_coupon, "field 'xrvFragUserCoupon'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCouponFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvFragUserCoupon = null;
  }
}
