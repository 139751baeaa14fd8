/*
 * Connects ParkNoticeActivity's title bar and list fields to their views by id and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;

public class ParkNoticeActivity_ViewBinding implements Unbinder {
  private ParkNoticeActivity target;

  public ParkNoticeActivity_ViewBinding(ParkNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParkNoticeActivity_ViewBinding(ParkNoticeActivity target, View source) {
    this.target = target;

    target.parkNoticePageTitleBar = Utils.findRequiredViewAsType(source, R.id.park_notice_page_titleBar, "field 'parkNoticePageTitleBar'", TitleBar.class);
    target.xrvParkNoticePage = Utils.findRequiredViewAsType(source, R.id.xrv_park_notice_page, "field 'xrvParkNoticePage'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ParkNoticeActivity target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parkNoticePageTitleBar = null;
    target.xrvParkNoticePage = null;
  }
}
