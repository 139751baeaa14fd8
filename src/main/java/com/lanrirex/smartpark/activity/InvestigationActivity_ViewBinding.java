/*
 * Looks up the investigation screen's title bar and XRecyclerView by id, stores them in the
 * activity's fields, and clears those fields on unbind. The one-argument constructor searches the
 * window's decor view; the two-argument one searches any root view it is given.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;

public class InvestigationActivity_ViewBinding implements Unbinder {
  private InvestigationActivity target;

  @UiThread
  public InvestigationActivity_ViewBinding(InvestigationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvestigationActivity_ViewBinding(InvestigationActivity target, View source) {
    this.target = target;

    target.investigationTitleBar = Utils.findRequiredViewAsType(source, R.id.investigation_titleBar, "field 'investigationTitleBar'", TitleBar.class);
    target.xrvInvestigation = Utils.findRequiredViewAsType(source, R.id.xrv_investigation, "field 'xrvInvestigation'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    InvestigationActivity target = this.target;
    // A second unbind throws here, because the first one set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.investigationTitleBar = null;
    target.xrvInvestigation = null;
  }
}
