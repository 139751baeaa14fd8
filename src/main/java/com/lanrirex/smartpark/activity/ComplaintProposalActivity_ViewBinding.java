/*
 * Binds ComplaintProposalActivity's title bar, tab layout and view pager to views found by ID
 * under a root view, which defaults to the window decor view. Unbind sets all three fields to
 * null. Each lookup is required, so a view that is missing or of the wrong type throws at
 * construction.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;

public class ComplaintProposalActivity_ViewBinding implements Unbinder {
  private ComplaintProposalActivity target;

  public ComplaintProposalActivity_ViewBinding(ComplaintProposalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintProposalActivity_ViewBinding(ComplaintProposalActivity target, View source) {
    this.target = target;

    target.titleBarComplaintProposal = Utils.findRequiredViewAsType(source, R.id.titleBar_complaint_proposal, "field 'titleBarComplaintProposal'", TitleBar.class);
    target.tabComplaint = Utils.findRequiredViewAsType(source, R.id.tab_complaint, "field 'tabComplaint'", TabLayout.class);
    target.viewpagerComplaint = Utils.findRequiredViewAsType(source, R.id.viewpager_complaint, "field 'viewpagerComplaint'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ComplaintProposalActivity target = this.target;
    // Unbind works only once; a repeated call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarComplaintProposal = null;
    target.tabComplaint = null;
    target.viewpagerComplaint = null;
  }
}
