/*
 * Butter Knife binding for QuickPhoneActivity. The constructor looks up the title bar and the list
 * in the source view and writes them into the activity's fields, and unbind sets those fields back
 * to null. The one-argument constructor uses the window's decor view, so the layout must already
 * be set. A second unbind throws, because the first one clears target.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;

public class QuickPhoneActivity_ViewBinding implements Unbinder {
  private QuickPhoneActivity target;

  public QuickPhoneActivity_ViewBinding(QuickPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuickPhoneActivity_ViewBinding(QuickPhoneActivity target, View source) {
    this.target = target;

    target.titleBarQuickPhone = Utils.findRequiredViewAsType(source, R.id.titleBar_quick_phone, "field 'titleBarQuickPhone'", TitleBar.class);
    target.xrvQuickPhone = Utils.findRequiredViewAsType(source, R.id.xrv_quick_phone, "field 'xrvQuickPhone'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    QuickPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarQuickPhone = null;
    target.xrvQuickPhone = null;
  }
}
