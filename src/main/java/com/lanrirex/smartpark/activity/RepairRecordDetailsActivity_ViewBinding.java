/*
 * Binds the repair record details screen's views to fields of RepairRecordDetailsActivity and
 * sends clicks on the urge layout to its onViewClicked. The constructor looks up each view by id
 * under a root view and assigns it to the activity. It keeps only the clickable layout itself, so
 * its listener can be detached later. unbind must run once after binding; it clears the activity's
 * fields and the listener, and a second call throws.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.view.MultiImageView;

public class RepairRecordDetailsActivity_ViewBinding implements Unbinder {
    private RepairRecordDetailsActivity target;
    /**
     * Kept only so unbind can remove the click listener set on it; the other views are held by the
     * activity's fields.
     */
    private View llWorkUrgeLayout;

    public RepairRecordDetailsActivity_ViewBinding(RepairRecordDetailsActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public RepairRecordDetailsActivity_ViewBinding(RepairRecordDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type, so a layout missing any of these ids cannot be bound.
        target.workOrderDetailsTitleBar = Utils.findRequiredViewAsType(source, R.id.work_order_details_titleBar, "field 'workOrderDetailsTitleBar'", TitleBar.class);
        target.tvWorkOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_work_order_num, "field 'tvWorkOrderNum'", TextView.class);
        target.tvRepairType = Utils.findRequiredViewAsType(source, R.id.tv_repair_type, "field 'tvRepairType'", TextView.class);
        target.tvRepairDescribe = Utils.findRequiredViewAsType(source, R.id.tv_repair_describe, "field 'tvRepairDescribe'", TextView.class);
        target.tvRepairPeople = Utils.findRequiredViewAsType(source, R.id.tv_repair_people, "field 'tvRepairPeople'", TextView.class);
        target.tvRepairPeoplePhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_people_phone, "field 'tvRepairPeoplePhone'", TextView.class);
        target.workOrderDetails = Utils.findRequiredViewAsType(source, R.id.work_order_details, "field 'workOrderDetails'", LinearLayout.class);
        target.workOrderState = Utils.findRequiredViewAsType(source, R.id.work_order_state, "field 'workOrderState'", LinearLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.llRepairPhoneLayout = Utils.findRequiredViewAsType(source, R.id.ll_repair_phone_layout, "field 'llRepairPhoneLayout'", LinearLayout.class);
        target.llRepairPeopleLayout = Utils.findRequiredViewAsType(source, R.id.ll_repair_people_layout, "field 'llRepairPeopleLayout'", LinearLayout.class);
        target.rvRepairLog = Utils.findRequiredViewAsType(source, R.id.rv_repair_log, "field 'rvRepairLog'", RecyclerView.class);
        target.multiimageviewRepairDetails = Utils.findRequiredViewAsType(source, R.id.multiimageview_repair_details, "field 'multiimageviewRepairDetails'", MultiImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_work_urge_layout, "method 'onViewClicked'");
        llWorkUrgeLayout = view;
        // The debouncing listener drops further clicks until the main thread has handled the
        // current one, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RepairRecordDetailsActivity target = this.target;
        // A null target means unbind already ran, so a second call is rejected with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.workOrderDetailsTitleBar = null;
        target.tvWorkOrderNum = null;
        target.tvRepairType = null;
        target.tvRepairDescribe = null;
        target.tvRepairPeople = null;
        target.tvRepairPeoplePhone = null;
        target.workOrderDetails = null;
        target.workOrderState = null;
        target.imageView = null;
        target.llRepairPhoneLayout = null;
        target.llRepairPeopleLayout = null;
        target.rvRepairLog = null;
        target.multiimageviewRepairDetails = null;

        // Removing the listener drops the anonymous class that holds the activity, so the view no
        // longer keeps the activity reachable.
        llWorkUrgeLayout.setOnClickListener(null);
        llWorkUrgeLayout = null;
    }
}
