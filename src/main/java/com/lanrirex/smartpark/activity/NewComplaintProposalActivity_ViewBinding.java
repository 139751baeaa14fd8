/*
 * Connects NewComplaintProposalActivity's annotated fields to views found under a source view and
 * sends clicks on the type row and the post button to onViewClicked. The constructor binds
 * everything at once; unbind clears the fields and click listeners, and calling it twice throws
 * IllegalStateException.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;

/**
 * @description 投诉建议
 */

public class NewComplaintProposalActivity_ViewBinding implements Unbinder {
    private NewComplaintProposalActivity target;

    /**
     * Views holding click listeners are kept so unbind can detach them.
     */
    private View llNewComplaintLayoutView;
    private View btnComplaintPostView;

    public NewComplaintProposalActivity_ViewBinding(NewComplaintProposalActivity target) {
        // Binding against the window's decor view searches the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public NewComplaintProposalActivity_ViewBinding(final NewComplaintProposalActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is of another type, so layout
        // changes fail at bind time.
        target.titleBarNewComplaint = Utils.findRequiredViewAsType(source, R.id.titleBar_new_complaint, "field 'titleBarNewComplaint'", TitleBar.class);
        target.tvNewComplaint = Utils.findRequiredViewAsType(source, R.id.tv_new_complaint, "field 'tvNewComplaint'", TextView.class);
        target.etvNewComplaint = Utils.findRequiredViewAsType(source, R.id.etv_new_complaint, "field 'etvNewComplaint'", EditText.class);
        target.etvComplaintName = Utils.findRequiredViewAsType(source, R.id.etv_complaint_name, "field 'etvComplaintName'", EditText.class);
        target.etvComplaintPhone = Utils.findRequiredViewAsType(source, R.id.etv_complaint_phone, "field 'etvComplaintPhone'", EditText.class);
        target.rvNewComplaintPicture = Utils.findRequiredViewAsType(source, R.id.rv_new_complaint_picture, "field 'rvNewComplaintPicture'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_new_complaint_layout, "method 'onViewClicked'");
        llNewComplaintLayoutView = view;
        // The debouncing listener drops a click that comes right after another, which keeps rapid
        // taps on post from sending the same complaint twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_complaint_post, "method 'onViewClicked'");
        btnComplaintPostView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        }



    @Override
    public void unbind() {
        NewComplaintProposalActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as used, so a second unbind hits the exception
        // above.
        this.target = null;

        target.titleBarNewComplaint = null;
        target.tvNewComplaint = null;
        target.etvNewComplaint = null;
        target.etvComplaintName = null;
        target.etvComplaintPhone = null;
        target.rvNewComplaintPicture = null;

        // Listeners are removed so the views no longer reference the activity through target.
        llNewComplaintLayoutView.setOnClickListener(null);
        llNewComplaintLayoutView = null;
        btnComplaintPostView.setOnClickListener(null);
        btnComplaintPostView = null;

    }
}
