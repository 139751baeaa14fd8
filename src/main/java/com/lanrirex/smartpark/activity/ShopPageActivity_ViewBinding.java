/*
 * Connects ShopPageActivity's view fields and its single onViewClicked handler to views in the
 * shop page layout. Each required view is looked up under the root and cast to the field's type; a
 * missing view or wrong type fails at bind time with the quoted field name in the message.
 * tv_common, iv_store_car, tv_search and iv_back get debounced click listeners that all call
 * onViewClicked, which has to tell them apart by view id. unbind nulls every field and detaches
 * those four listeners, and it may run only once.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;

public class ShopPageActivity_ViewBinding implements Unbinder {
  private ShopPageActivity target;

  private View view7f080566;

  private View view7f080273;

  private View view7f0806bf;

  private View view7f0801ea;

  @UiThread
  public ShopPageActivity_ViewBinding(ShopPageActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopPageActivity_ViewBinding(final ShopPageActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarShopPage = Utils.findRequiredViewAsType(source, R.id.titleBar_shop_page, "field 'titleBarShopPage'", TitleBar.class);
    target.ivShopPageLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_page_logo, "field 'ivShopPageLogo'", ImageView.class);
    target.tvShopPageName = Utils.findRequiredViewAsType(source, R.id.tv_shop_page_name, "field 'tvShopPageName'", TextView.class);
    // tvShopPageAddress is bound to R.id.tv_address, an id that does not match the field name; the
    // quoted text only names the field in the failure message.
    target.tvShopPageAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvShopPageAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tv_common is both a field and a click target, so it is found once, cast with castView, and
    // the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_common, "field 'tvCommon' and method 'onViewClicked'");
    target.tvCommon = Utils.castView(view, R.id.tv_common, "field 'tvCommon'", TextView.class);
    view7f080566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivShopCollection = Utils.findRequiredViewAsType(source, R.id.iv_shop_collection, "field 'ivShopCollection'", ImageView.class);
    target.ivShopSearch = Utils.findRequiredViewAsType(source, R.id.iv_shop_seach, "field 'ivShopSearch'", ImageView.class);
    target.rvColumnShopPage = Utils.findRequiredViewAsType(source, R.id.rv_column_shop_page, "field 'rvColumnShopPage'", RecyclerView.class);
    target.xrvGoodsShopPage = Utils.findRequiredViewAsType(source, R.id.xrv_goods_shop_page, "field 'xrvGoodsShopPage'", XRecyclerView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // iv_store_car, tv_search and iv_back have no activity field; they are held in their own
    // binding fields only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_store_car, "method 'onViewClicked'");
    view7f080273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f0806bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0801ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind hits the IllegalStateException above instead of
    // clearing twice.
    this.target = null;

    target.titleBarShopPage = null;
    target.ivShopPageLogo = null;
    target.tvShopPageName = null;
    target.tvShopPageAddress = null;
    target.tvName = null;
    target.tvCommon = null;
    target.ivShopCollection = null;
    target.ivShopSearch = null;
    target.rvColumnShopPage = null;
    target.xrvGoodsShopPage = null;
    target.tvPhone = null;

    // Detaching the listeners means the views no longer reach the activity through the click
    // callbacks once it is unbound.
    view7f080566.setOnClickListener(null);
    view7f080566 = null;
    view7f080273.setOnClickListener(null);
    view7f080273 = null;
    view7f0806bf.setOnClickListener(null);
    view7f0806bf = null;
    view7f0801ea.setOnClickListener(null);
    view7f0801ea = null;
  }
}
