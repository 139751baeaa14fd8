/*
 * Assigns CouponDetailsActivity's title bar and six text views by looking up their ids under a
 * root view, and nulls them all in unbind. The one-argument constructor takes the activity's decor
 * view as the root, so the layout must already be set when it runs. Each lookup checks both that
 * the id exists and that the view has the expected type, failing at bind time otherwise.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;

public class CouponDetailsActivity_ViewBinding implements Unbinder {
    private CouponDetailsActivity target;

    public CouponDetailsActivity_ViewBinding(CouponDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CouponDetailsActivity_ViewBinding(CouponDetailsActivity target, View source) {
        this.target = target;

        target.couponDetailsTitleBar = Utils.findRequiredViewAsType(source, R.id.coupon_details_titleBar, "field 'couponDetailsTitleBar'", TitleBar.class);
        target.tvCouponDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_details_price, "field 'tvCouponDetailsPrice'", TextView.class);
        target.tvCouponDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_details_name, "field 'tvCouponDetailsName'", TextView.class);
        target.tvCouponDetailsCondition = Utils.findRequiredViewAsType(source, R.id.tv_coupon_details_condition, "field 'tvCouponDetailsCondition'", TextView.class);
        target.tvCouponDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_details_time, "field 'tvCouponDetailsTime'", TextView.class);
        target.tvCouponDetailsScope = Utils.findRequiredViewAsType(source, R.id.tv_coupon_details_scope, "field 'tvCouponDetailsScope'", TextView.class);
        target.tvCouponDetailsDesc = Utils.findRequiredViewAsType(source, R.id.tv_coupon_details_desc, "field 'tvCouponDetailsDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        CouponDetailsActivity target = this.target;
        // unbind may run only once: target is cleared right after this check, so a repeated call
        // reaches the throw instead of writing null into fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field bound in the constructor is cleared here, so the activity keeps no view
        // references after unbinding.
        target.couponDetailsTitleBar = null;
        target.tvCouponDetailsPrice = null;
        target.tvCouponDetailsName = null;
        target.tvCouponDetailsCondition = null;
        target.tvCouponDetailsTime = null;
        target.tvCouponDetailsScope = null;
        target.tvCouponDetailsDesc = null;
    }
}
