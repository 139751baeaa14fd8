/*
 * Looks up six views of ServiceShopPageActivity by id and stores them in its fields, then clears
 * those fields again on unbind. The one-argument constructor searches the window's decor view, so
 * the activity's content view must already be set when it runs, and unbind may run only once.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;

/**
 * Also binds ServicePageTypeOneActivity, which has no binding of its own.
 */
public class ServiceShopPageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which reads it to find the fields to clear and then sets it to null so that
   * a second unbind fails.
   */
  private ServiceShopPageActivity target;

  @UiThread
  public ServiceShopPageActivity_ViewBinding(ServiceShopPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceShopPageActivity_ViewBinding(ServiceShopPageActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field in its message, when the id is
    // missing under source or the view is not of the given class, so a layout change surfaces at
    // bind time.
    target.serviceShopTitleBar = Utils.findRequiredViewAsType(source, R.id.service_shop_titleBar, "field 'serviceShopTitleBar'", TitleBar.class);
    target.rvServiceLeft = Utils.findRequiredViewAsType(source, R.id.rv_service_left, "field 'rvServiceLeft'", RecyclerView.class);
    target.ivServiceShop = Utils.findRequiredViewAsType(source, R.id.iv_service_shop, "field 'ivServiceShop'", ImageView.class);
    target.xrvServiceRight = Utils.findRequiredViewAsType(source, R.id.xrv_service_right, "field 'xrvServiceRight'", XRecyclerView.class);
    target.llDataNullLayout = Utils.findRequiredViewAsType(source, R.id.ll_data_null_layout, "field 'llDataNullLayout'", LinearLayout.class);
    target.llServiceLayout = Utils.findRequiredViewAsType(source, R.id.ll_service_layout, "field 'llServiceLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceShopPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceShopTitleBar = null;
    target.rvServiceLeft = null;
    target.ivServiceShop = null;
    target.xrvServiceRight = null;
    target.llDataNullLayout = null;
    target.llServiceLayout = null;
  }
}
