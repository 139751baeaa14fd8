/*
 * Binds the scanner screen's title bar and scanner view fields to their layout views and clears
 * them on unbind. Lookups under the window's decor view or a given root throw if an id is missing
 * or the view has the wrong type. A second unbind throws because the target is cleared the first
 * time.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;

public class SweepCodePageActivity_ViewBinding implements Unbinder {
  private SweepCodePageActivity target;

  public SweepCodePageActivity_ViewBinding(SweepCodePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SweepCodePageActivity_ViewBinding(SweepCodePageActivity target, View source) {
    this.target = target;

    target.titleBarZxingCode = Utils.findRequiredViewAsType(source, R.id.titleBar_zxing_code, "field 'titleBarZxingCode'", TitleBar.class);
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
  }

  @Override
  public void unbind() {
    SweepCodePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarZxingCode = null;
    target.mZXingView = null;
  }
}
