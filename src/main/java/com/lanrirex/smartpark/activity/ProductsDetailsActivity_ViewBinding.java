/*
 * Connects ProductsDetailsActivity's fields to the views of its layout. On unbind it nulls those
 * fields and detaches all eleven click listeners. Two lookup patterns appear. A view used only as
 * a field is found and type-checked in one step. A view that is both a field and a click source is
 * found once, cast to the field's type, kept in a ...View field, and then given a listener.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.view.CountDownTimerView;
import com.lanrirex.smartpark.view.CustomWebView;
import com.youth.banner.Banner;

/**
 * Binds the views of ProductsDetailsActivity and routes the clicks of its back, store, cart,
 * favourite, spec, comment, order, add-to-cart and buy views to the one onViewClicked, which tells
 * them apart by id.
 */
public class ProductsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ProductsDetailsActivity target;

  /**
   * Held only so unbind can remove the back arrow's listener.
   */
  private View ivDetailsBackView;

  /**
   * This field and the ones below keep the click sources as plain View references, separate from
   * the typed activity fields, so unbind can still detach the listeners after it has nulled those
   * fields.
   */
  private View rbtnShopView;

  private View rbtnShopCarView;

  private View rbtnCollectionView;

  /**
   * The spec row is a LinearLayout in the activity but is kept here as a View, since only
   * setOnClickListener is called on it.
   */
  private View llChoicePriceLayoutView;

  private View llGoodsEvaluateLayoutView;

  private View btnPlaceOrderView;

  private View btnJoinShopCarView;

  private View tvAdvanceProductsBuyView;

  private View tvEnterShopView;

  private View tvAllGoodsView;

  public ProductsDetailsActivity_ViewBinding(ProductsDetailsActivity target) {
    // Binds against the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it and calls onViewClicked on
   * the activity it was bound to.
   */
  public ProductsDetailsActivity_ViewBinding(final ProductsDetailsActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable lookup; each result is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another type.
    target.rlAdvanceSellLayout = Utils.findRequiredViewAsType(source, R.id.rl_advance_sell_layout, "field 'rlAdvanceSellLayout'", RelativeLayout.class);
    target.tvProductsDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_products_details_name, "field 'tvProductsDetailsName'", TextView.class);
    target.tvAdvanceProductsCahr = Utils.findRequiredViewAsType(source, R.id.tv_advance_products_cahr, "field 'tvAdvanceProductsCahr'", TextView.class);
    target.tvProductsDetailsStock = Utils.findRequiredViewAsType(source, R.id.tv_products_details_stock, "field 'tvProductsDetailsStock'", TextView.class);
    target.tvProductsDetailsSellNum = Utils.findRequiredViewAsType(source, R.id.tv_products_details_sell_num, "field 'tvProductsDetailsSellNum'", TextView.class);
    target.tvProductsDetailsPaymentNum = Utils.findRequiredViewAsType(source, R.id.tv_products_details_payment_num, "field 'tvProductsDetailsPaymentNum'", TextView.class);
    target.tvProductsDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_products_details_price, "field 'tvProductsDetailsPrice'", TextView.class);
    target.tvProductsDetailsIntegral = Utils.findRequiredViewAsType(source, R.id.tv_products_details_integral, "field 'tvProductsDetailsIntegral'", TextView.class);
    // For a view that is both a field and a click source, the description names both, so a missing
    // id reports the field and the method together.
    view = Utils.findRequiredView(source, R.id.ll_choice_price_layout, "field 'llChoicePriceLayout' and method 'onViewClicked'");
    // castView checks the view already found against LinearLayout and throws with this description
    // if the layout declares another type; the listener is attached only after that check passes.
    target.llChoicePriceLayout = Utils.castView(view, R.id.ll_choice_price_layout, "field 'llChoicePriceLayout'", LinearLayout.class);
    llChoicePriceLayoutView = view;
    // Each listener is a separate debouncing instance that forwards the clicked view unchanged, so
    // here p0 carries the spec row's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached to the share button here, so its clicks reach onViewClicked only if
    // the activity wires them itself.
    target.rbtnProductsDetailsShare = Utils.findRequiredViewAsType(source, R.id.rbtn_products_details_share, "field 'rbtnProductsDetailsShare'", RadioButton.class);
    // Favourite, store and cart are RadioButtons bound with the same steps: found, cast to
    // RadioButton, recorded, then given a listener.
    view = Utils.findRequiredView(source, R.id.rbtn_collection, "field 'rbtnCollection' and method 'onViewClicked'");
    target.rbtnCollection = Utils.castView(view, R.id.rbtn_collection, "field 'rbtnCollection'", RadioButton.class);
    rbtnCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_shop, "field 'rbtnShop' and method 'onViewClicked'");
    target.rbtnShop = Utils.castView(view, R.id.rbtn_shop, "field 'rbtnShop'", RadioButton.class);
    rbtnShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_shop_car, "field 'rbtnShopCar' and method 'onViewClicked'");
    target.rbtnShopCar = Utils.castView(view, R.id.rbtn_shop_car, "field 'rbtnShopCar'", RadioButton.class);
    rbtnShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Add-to-cart and place-order are both Buttons; a layout that declares either one as another
    // view type fails in castView.
    view = Utils.findRequiredView(source, R.id.btn_join_shop_car, "field 'btnJoinShopCar' and method 'onViewClicked'");
    target.btnJoinShopCar = Utils.castView(view, R.id.btn_join_shop_car, "field 'btnJoinShopCar'", Button.class);
    btnJoinShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_place_order, "field 'btnPlaceOrder' and method 'onViewClicked'");
    target.btnPlaceOrder = Utils.castView(view, R.id.btn_place_order, "field 'btnPlaceOrder'", Button.class);
    btnPlaceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llProductsDetailsBottom = Utils.findRequiredViewAsType(source, R.id.ll_products_details_bottom, "field 'llProductsDetailsBottom'", LinearLayout.class);
    // The banner comes from the com.youth.banner library; like the fields around it, it is looked
    // up once and gets no listener from this binding.
    target.bannerProductsDetails = Utils.findRequiredViewAsType(source, R.id.banner_products_details, "field 'bannerProductsDetails'", Banner.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
    target.tvAdvanceProductsPrice = Utils.findRequiredViewAsType(source, R.id.tv_advance_products_price, "field 'tvAdvanceProductsPrice'", TextView.class);
    target.tvAdvanceProductsOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_advance_products_original_price, "field 'tvAdvanceProductsOriginalPrice'", TextView.class);
    target.tvChoicePrice = Utils.findRequiredViewAsType(source, R.id.tv_choice_price, "field 'tvChoicePrice'", TextView.class);
    target.ivChoicePrice = Utils.findRequiredViewAsType(source, R.id.iv_choice_price, "field 'ivChoicePrice'", ImageView.class);
    // Comment row: bound with the same found, cast, record and listen steps as the spec row. The
    // record in llGoodsEvaluateLayoutView is what unbind later uses to detach it.
    view = Utils.findRequiredView(source, R.id.ll_goods_evaluate_layout, "field 'llGoodsEvaluateLayout' and method 'onViewClicked'");
    target.llGoodsEvaluateLayout = Utils.castView(view, R.id.ll_goods_evaluate_layout, "field 'llGoodsEvaluateLayout'", LinearLayout.class);
    llGoodsEvaluateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_goods_evaluate, "field 'tvGoodsEvaluate'", TextView.class);
    target.ivGoodsEvaluate = Utils.findRequiredViewAsType(source, R.id.iv_goods_evaluate, "field 'ivGoodsEvaluate'", ImageView.class);
    target.tvAdvanceProductsGrantTime = Utils.findRequiredViewAsType(source, R.id.tv_advance_products_grant_time, "field 'tvAdvanceProductsGrantTime'", TextView.class);
    // The buy text is a TextView used as a click source, bound the same way as the buttons.
    view = Utils.findRequiredView(source, R.id.tv_advance_products_buy, "field 'tvAdvanceProductsBuy' and method 'onViewClicked'");
    target.tvAdvanceProductsBuy = Utils.castView(view, R.id.tv_advance_products_buy, "field 'tvAdvanceProductsBuy'", TextView.class);
    tvAdvanceProductsBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // The enter-shop and all-goods texts also send their clicks to onViewClicked, where handling
    // depends on R.id.tv_enter_shop and R.id.tv_all_goods.
    view = Utils.findRequiredView(source, R.id.tv_enter_shop, "field 'tvEnterShop' and method 'onViewClicked'");
    target.tvEnterShop = Utils.castView(view, R.id.tv_enter_shop, "field 'tvEnterShop'", TextView.class);
    tvEnterShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_goods, "field 'tvAllGoods' and method 'onViewClicked'");
    target.tvAllGoods = Utils.castView(view, R.id.tv_all_goods, "field 'tvAllGoods'", TextView.class);
    tvAllGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llShopDetailsLayout is checked as a RelativeLayout despite its ll prefix; the type check
    // goes by the class given here, not by the name.
    target.llShopDetailsLayout = Utils.findRequiredViewAsType(source, R.id.ll_shop_details_layout, "field 'llShopDetailsLayout'", RelativeLayout.class);
    target.tvAssembleProductsTime = Utils.findRequiredViewAsType(source, R.id.tv_assemble_products_time, "field 'tvAssembleProductsTime'", TextView.class);
    target.tvAdvanceProductsType = Utils.findRequiredViewAsType(source, R.id.tv_advance_products_type, "field 'tvAdvanceProductsType'", TextView.class);
    // tvAdvanceProductsTypeTime is checked against the app's CountDownTimerView, so the layout
    // must declare that class for this id.
    target.tvAdvanceProductsTypeTime = Utils.findRequiredViewAsType(source, R.id.tv_advance_products_type_time, "field 'tvAdvanceProductsTypeTime'", CountDownTimerView.class);
    target.tvAdvanceProductsThinkBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_advance_products_think_buy_num, "field 'tvAdvanceProductsThinkBuyNum'", TextView.class);
    // The field html_text_goods is bound to the id webview_goods; the field name and the id
    // differ, so a search by either one finds only one side.
    target.html_text_goods = Utils.findRequiredViewAsType(source, R.id.webview_goods, "field 'html_text_goods'", CustomWebView.class);
    // The back arrow is looked up by id only for its click: no activity field receives it, and it
    // is the last listener attached.
    view = Utils.findRequiredView(source, R.id.iv_details_back, "method 'onViewClicked'");
    ivDetailsBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is nulled.
    ProductsDetailsActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in one pass, in the order they were declared in the binding.
    target.rlAdvanceSellLayout = null;
    target.tvProductsDetailsName = null;
    target.tvAdvanceProductsCahr = null;
    target.tvProductsDetailsStock = null;
    target.tvProductsDetailsSellNum = null;
    target.tvProductsDetailsPaymentNum = null;
    target.tvProductsDetailsPrice = null;
    target.tvProductsDetailsIntegral = null;
    target.llChoicePriceLayout = null;
    target.rbtnProductsDetailsShare = null;
    target.rbtnCollection = null;
    target.rbtnShop = null;
    target.rbtnShopCar = null;
    target.btnJoinShopCar = null;
    target.btnPlaceOrder = null;
    target.llProductsDetailsBottom = null;
    target.bannerProductsDetails = null;
    target.ivShopLogo = null;
    target.tvAdvanceProductsPrice = null;
    target.tvAdvanceProductsOriginalPrice = null;
    target.tvChoicePrice = null;
    target.ivChoicePrice = null;
    target.llGoodsEvaluateLayout = null;
    target.tvGoodsEvaluate = null;
    target.ivGoodsEvaluate = null;
    target.tvAdvanceProductsGrantTime = null;
    target.tvAdvanceProductsBuy = null;
    target.tvShopName = null;
    target.tvEnterShop = null;
    target.tvAllGoods = null;
    target.llShopDetailsLayout = null;
    target.tvAssembleProductsTime = null;
    target.tvAdvanceProductsType = null;
    target.tvAdvanceProductsTypeTime = null;
    target.tvAdvanceProductsThinkBuyNum = null;
    target.html_text_goods = null;

    // Detaching the listeners drops their reference to the activity.
    ivDetailsBackView.setOnClickListener(null);
    ivDetailsBackView = null;
    // Each view field is nulled right after its listener is removed, so the binding holds no view
    // references once unbind returns.
    rbtnShopView.setOnClickListener(null);
    rbtnShopView = null;
    rbtnShopCarView.setOnClickListener(null);
    rbtnShopCarView = null;
    rbtnCollectionView.setOnClickListener(null);
    rbtnCollectionView = null;
    llChoicePriceLayoutView.setOnClickListener(null);
    llChoicePriceLayoutView = null;
    llGoodsEvaluateLayoutView.setOnClickListener(null);
    llGoodsEvaluateLayoutView = null;
    btnPlaceOrderView.setOnClickListener(null);
    btnPlaceOrderView = null;
    btnJoinShopCarView.setOnClickListener(null);
    btnJoinShopCarView = null;
    tvAdvanceProductsBuyView.setOnClickListener(null);
    tvAdvanceProductsBuyView = null;
    tvEnterShopView.setOnClickListener(null);
    tvEnterShopView = null;
    tvAllGoodsView.setOnClickListener(null);
    tvAllGoodsView = null;
  }
}
