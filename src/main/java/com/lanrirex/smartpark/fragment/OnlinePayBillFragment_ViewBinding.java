/*
 * Connects an OnlinePayBillFragment to the views of its inflated layout and later releases them.
 * The constructor looks up each required view by ID under source, casts it to its declared type
 * and stores it on the fragment. It also routes clicks on the select-all image to the fragment's
 * onViewClicked, and unbind undoes all of this. The constructor must run before the fragment uses
 * these fields, and unbind may be called only once per binding.
 */
package com.lanrirex.smartpark.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;

public class OnlinePayBillFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in; unbind sets this to null, and that null is how a second
     * unbind is detected.
     */
    private OnlinePayBillFragment target;

    /**
     * Kept only so unbind can take the click listener off the select-all view again.
     */
    private View ckbxOnlinePayAllView;

    public OnlinePayBillFragment_ViewBinding(final OnlinePayBillFragment target, View source) {
        this.target = target;

        target.xrvOnlinePay = Utils.findRequiredViewAsType(source, R.id.xrv_online_pay, "field 'xrvOnlinePay'", XRecyclerView.class);
        // A missing ID makes the lookup throw, and the description string names both the field and
        // the click method in that error.
        View view = Utils.findRequiredView(source, R.id.ckbx_online_pay_all, "field 'ckbxOnlinePayAll' and method 'onViewClicked'");
        target.ckbxOnlinePayAll = Utils.castView(view, R.id.ckbx_online_pay_all, "field 'ckbxOnlinePayAll'", ImageView.class);
        ckbxOnlinePayAllView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so one tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvOnlinePayPrice = Utils.findRequiredViewAsType(source, R.id.tv_online_pay_price, "field 'tvOnlinePayPrice'", TextView.class);
        target.tvOnlinePayPost = Utils.findRequiredViewAsType(source, R.id.tv_online_pay_post, "field 'tvOnlinePayPost'", TextView.class);
        target.llAllBillMoney = Utils.findRequiredViewAsType(source, R.id.ll_all_bill_money, "field 'llAllBillMoney'", LinearLayout.class);
        target.tvAllBillPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_bill_pay_price, "field 'tvAllBillPayPrice'", TextView.class);
        target.tvTotalPointsNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_points_number, "field 'tvTotalPointsNumber'", TextView.class);
        target.tvPointsDeductibleNumber = Utils.findRequiredViewAsType(source, R.id.tv_points_deductible_number, "field 'tvPointsDeductibleNumber'", TextView.class);
        target.llPointsBillMoney = Utils.findRequiredViewAsType(source, R.id.ll_points_bill_money, "field 'llPointsBillMoney'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OnlinePayBillFragment target = this.target;
        // A second call fails here instead of quietly clearing a fragment that was already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrvOnlinePay = null;
        target.ckbxOnlinePayAll = null;
        target.tvOnlinePayPrice = null;
        target.tvOnlinePayPost = null;
        target.llAllBillMoney = null;
        target.tvAllBillPayPrice = null;
        target.tvTotalPointsNumber = null;
        target.tvPointsDeductibleNumber = null;
        target.llPointsBillMoney = null;

        // Removing the listener ends the anonymous class's hold on the fragment, so the view no
        // longer keeps it reachable.
        ckbxOnlinePayAllView.setOnClickListener(null);
        ckbxOnlinePayAllView = null;
    }
}
