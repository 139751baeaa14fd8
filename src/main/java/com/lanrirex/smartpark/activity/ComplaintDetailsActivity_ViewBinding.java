/*
 * Binds the eight view fields of ComplaintDetailsActivity (the title bar, six text views and the
 * image grid) to views found by ID under a root view, and nulls them all on unbind. The
 * one-argument constructor uses the activity's window decor view as that root. Each lookup is
 * required, so a view absent from the layout or of another type throws during construction rather
 * than leaving a null field.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.view.MultiImageView;

public class ComplaintDetailsActivity_ViewBinding implements Unbinder {
  private ComplaintDetailsActivity target;

  public ComplaintDetailsActivity_ViewBinding(ComplaintDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintDetailsActivity_ViewBinding(ComplaintDetailsActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error message if this lookup fails.
    target.titleBar_complaint_details = Utils.findRequiredViewAsType(source, R.id.titleBar_complaint_details, "field 'titleBar_complaint_details'", TitleBar.class);
    target.tvComplaintCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_complaint_commit_time, "field 'tvComplaintCommitTime'", TextView.class);
    target.tvComplaintType = Utils.findRequiredViewAsType(source, R.id.tv_complaint_type, "field 'tvComplaintType'", TextView.class);
    target.tvComplaintPeople = Utils.findRequiredViewAsType(source, R.id.tv_complaint_people, "field 'tvComplaintPeople'", TextView.class);
    target.tvRepairComplaintPhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_complaint_phone, "field 'tvRepairComplaintPhone'", TextView.class);
    target.tvComplaintDescribe = Utils.findRequiredViewAsType(source, R.id.tv_complaint_describe, "field 'tvComplaintDescribe'", TextView.class);
    target.tvComplaintReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_complaint_reply_count, "field 'tvComplaintReplyCount'", TextView.class);
    target.multiimageviewComplaintImage = Utils.findRequiredViewAsType(source, R.id.multiimageview_complaint_image, "field 'multiimageviewComplaintImage'", MultiImageView.class);
  }

  @Override
  public void unbind() {
    ComplaintDetailsActivity target = this.target;
    // A second unbind throws, so the owner of this binder must call it at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so code running later must not
    // touch them.
    target.titleBar_complaint_details = null;
    target.tvComplaintCommitTime = null;
    target.tvComplaintType = null;
    target.tvComplaintPeople = null;
    target.tvRepairComplaintPhone = null;
    target.tvComplaintDescribe = null;
    target.tvComplaintReplyCount = null;
    target.multiimageviewComplaintImage = null;
  }
}
