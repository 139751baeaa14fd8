/*
 * Binds WorkGuideActivity's title bar and list fields to views found under a given root, which is
 * the window's decor view by default. unbind clears those fields again.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;

public class WorkGuideActivity_ViewBinding implements Unbinder {
  private WorkGuideActivity target;

  public WorkGuideActivity_ViewBinding(WorkGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkGuideActivity_ViewBinding(WorkGuideActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type. The quoted field
    // name is used in that error message.
    target.parkNoticePageTitleBar = Utils.findRequiredViewAsType(source, R.id.park_notice_page_titleBar, "field 'parkNoticePageTitleBar'", TitleBar.class);
    target.xrvParkNoticePage = Utils.findRequiredViewAsType(source, R.id.xrv_park_notice_page, "field 'xrvParkNoticePage'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkGuideActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parkNoticePageTitleBar = null;
    target.xrvParkNoticePage = null;
  }
}
