/*
 * Connects PayRecord2019Activity's title bar and list fields to their views by id and clears them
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

public class PayRecord2019Activity_ViewBinding implements Unbinder {
  private PayRecord2019Activity target;

  public PayRecord2019Activity_ViewBinding(PayRecord2019Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayRecord2019Activity_ViewBinding(PayRecord2019Activity target, View source) {
    this.target = target;

    target.pay_record_titleBar = Utils.findRequiredViewAsType(source, R.id.pay_record_titleBar, "field 'pay_record_titleBar'", TitleBar.class);
    target.xrvParkNoticePage = Utils.findRequiredViewAsType(source, R.id.xrv_park_notice_page, "field 'xrvParkNoticePage'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    PayRecord2019Activity target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pay_record_titleBar = null;
    target.xrvParkNoticePage = null;
  }
}
