/*
 * Finds the XRecyclerView of an OrderFragment's layout by ID and stores it on the fragment; unbind
 * clears it and refuses a second call.
 */
package com.lanrirex.smartpark.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;

public class OrderFragment_ViewBinding implements Unbinder {
    private OrderFragment target;

    public OrderFragment_ViewBinding(OrderFragment target, View source) {
        this.target = target;

        target.xrvFragOrder = Utils.findRequiredViewAsType(source, R.id.xrv_frag_order, "field 'xrvFragOrder'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrvFragOrder = null;
    }
}
