/*
 * Looks up the six views of the seckill product screen under a root view, stores them in the
 * activity's fields, and clears them again on unbind. The lookups are required ones, so
 * construction must come after the layout is set. Unbind may run only once.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.view.CountDownTimerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the seckill screen's views.
 */
public class SeckillProductActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null on unbind so that a second unbind can
   * be detected.
   */
  private SeckillProductActivity target;

  public SeckillProductActivity_ViewBinding(SeckillProductActivity target) {
    // With no root given, the window's decor view is used, so the whole content hierarchy is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public SeckillProductActivity_ViewBinding(SeckillProductActivity target, View source) {
    this.target = target;

    // Each required lookup fails at once if the id is absent or the view is not of the stated
    // class, naming the field in the message.
    target.titleBarSeckillProduct = Utils.findRequiredViewAsType(source, R.id.titleBar_seckill_product, "field 'titleBarSeckillProduct'", TitleBar.class);
    target.tabSeckillTime = Utils.findRequiredViewAsType(source, R.id.tab_seckill_time, "field 'tabSeckillTime'", TabLayout.class);
    target.tvSeckillType = Utils.findRequiredViewAsType(source, R.id.tv_seckill_type, "field 'tvSeckillType'", TextView.class);
    target.tvSeckillCountDown = Utils.findRequiredViewAsType(source, R.id.tv_seckill_count_down, "field 'tvSeckillCountDown'", CountDownTimerView.class);
    target.smSeckill = Utils.findRequiredViewAsType(source, R.id.sm_seckill, "field 'smSeckill'", SmartRefreshLayout.class);
    target.rvSeckillProduct = Utils.findRequiredViewAsType(source, R.id.rv_seckill_product, "field 'rvSeckillProduct'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SeckillProductActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarSeckillProduct = null;
    target.tabSeckillTime = null;
    target.tvSeckillType = null;
    target.tvSeckillCountDown = null;
    target.smSeckill = null;
    target.rvSeckillProduct = null;
  }
}
