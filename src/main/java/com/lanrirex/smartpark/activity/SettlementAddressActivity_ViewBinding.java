/*
 * Finds the three views that SettlementAddressActivity marks with @BindView and stores them in its
 * fields, then clears those fields on unbind. The one-argument constructor searches the activity
 * window's decor view. Each lookup fails with an error naming the field when the id is missing or
 * the view has another type.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;

public class SettlementAddressActivity_ViewBinding implements Unbinder {
  private SettlementAddressActivity target;

  public SettlementAddressActivity_ViewBinding(SettlementAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettlementAddressActivity_ViewBinding(SettlementAddressActivity target, View source) {
    this.target = target;

    target.titleBarCollectGoodsAddress = Utils.findRequiredViewAsType(source, R.id.titleBar_collect_goods_address, "field 'titleBarCollectGoodsAddress'", TitleBar.class);
    target.rvCollectGoodsAddress = Utils.findRequiredViewAsType(source, R.id.rv_collect_goods_address, "field 'rvCollectGoodsAddress'", XRecyclerView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SettlementAddressActivity target = this.target;
    // The target is nulled first, so unbind works once and a second call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarCollectGoodsAddress = null;
    target.rvCollectGoodsAddress = null;
    target.tvTips = null;
  }
}
