/*
 * Shows one product's details and handles buying it. The launch type picks which details request
 * is sent, and one shared callback fills the header, banner, shop row and HTML description. That
 * callback also fills detailsBean, productsPrice, the stock and limit fields, and the server's
 * product type. The bottom buttons open a spec-and-quantity popup that reads those fields and
 * either posts a cart entry or opens SettlementActivity with a one-item list, so the cart, order
 * and shop actions do nothing until details have arrived. Group products also fetch a list of open
 * groups; picking one stores its id and opens the spec popup. The back button unbinds all six
 * presenters, stops the countdown and tears down the WebView before finishing.
 */
package com.lanrirex.smartpark.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.zhouwei.library.CustomPopWindow;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.AssembleListAdapter;
import com.lanrirex.smartpark.adapter.PopDetailsStandardsAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.AssembleProductDetailsBean;
import com.lanrirex.smartpark.bean.ProductsDetailsBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.SettlementParcelableBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.AddShopCarPresenter;
import com.lanrirex.smartpark.presenter.AssembleListProductPresenter;
import com.lanrirex.smartpark.presenter.CancelCollectionPresenter;
import com.lanrirex.smartpark.presenter.CollectionPresenter;
import com.lanrirex.smartpark.presenter.ProductsDetailsPresenter;
import com.lanrirex.smartpark.presenter.SeckillProductDetailsPresenter;
import com.lanrirex.smartpark.util.WebViewUtils;
import com.lanrirex.smartpark.view.CountDownTimerView;
import com.lanrirex.smartpark.view.CustomWebView;
import com.lanrirex.smartpark.view.NumberAddSubView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductsDetailsActivity extends BaseActivity {
    @BindView(R.id.rl_advance_sell_layout)
    RelativeLayout rlAdvanceSellLayout;
    @BindView(R.id.tv_products_details_name)
    TextView tvProductsDetailsName;
    @BindView(R.id.tv_advance_products_cahr)
    TextView tvAdvanceProductsCahr;
    @BindView(R.id.tv_products_details_stock)
    TextView tvProductsDetailsStock;
    @BindView(R.id.tv_products_details_sell_num)
    TextView tvProductsDetailsSellNum;
    @BindView(R.id.tv_products_details_payment_num)
    TextView tvProductsDetailsPaymentNum;
    @BindView(R.id.tv_products_details_price)
    TextView tvProductsDetailsPrice;
    @BindView(R.id.tv_products_details_integral)
    TextView tvProductsDetailsIntegral;
    @BindView(R.id.ll_choice_price_layout)
    LinearLayout llChoicePriceLayout;
    @BindView(R.id.rbtn_products_details_share)
    RadioButton rbtnProductsDetailsShare;
    @BindView(R.id.rbtn_collection)
    RadioButton rbtnCollection;
    @BindView(R.id.rbtn_shop)
    RadioButton rbtnShop;
    @BindView(R.id.rbtn_shop_car)
    RadioButton rbtnShopCar;
    @BindView(R.id.btn_join_shop_car)
    Button btnJoinShopCar;
    @BindView(R.id.btn_place_order)
    Button btnPlaceOrder;
    @BindView(R.id.ll_products_details_bottom)
    LinearLayout llProductsDetailsBottom;
    @BindView(R.id.banner_products_details)
    Banner bannerProductsDetails;
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.tv_advance_products_price)
    TextView tvAdvanceProductsPrice;
    @BindView(R.id.tv_advance_products_original_price)
    TextView tvAdvanceProductsOriginalPrice;
    @BindView(R.id.tv_choice_price)
    TextView tvChoicePrice;
    @BindView(R.id.iv_choice_price)
    ImageView ivChoicePrice;
    @BindView(R.id.ll_goods_evaluate_layout)
    LinearLayout llGoodsEvaluateLayout;
    @BindView(R.id.tv_goods_evaluate)
    TextView tvGoodsEvaluate;
    @BindView(R.id.iv_goods_evaluate)
    ImageView ivGoodsEvaluate;
    @BindView(R.id.tv_advance_products_grant_time)
    TextView tvAdvanceProductsGrantTime;
    @BindView(R.id.tv_advance_products_buy)
    TextView tvAdvanceProductsBuy;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_enter_shop)
    TextView tvEnterShop;
    @BindView(R.id.tv_all_goods)
    TextView tvAllGoods;
    @BindView(R.id.ll_shop_details_layout)
    RelativeLayout llShopDetailsLayout;
    @BindView(R.id.tv_assemble_products_time)
    TextView tvAssembleProductsTime;
    @BindView(R.id.tv_advance_products_type)
    TextView tvAdvanceProductsType;
    @BindView(R.id.tv_advance_products_type_time)
    CountDownTimerView tvAdvanceProductsTypeTime;
    @BindView(R.id.tv_advance_products_think_buy_num)
    TextView tvAdvanceProductsThinkBuyNum;
    @BindView(R.id.webview_goods)
    CustomWebView html_text_goods;
    private AddShopCarPresenter addShopCarPresenter;
    private CustomPopWindow addSubPopWindow;
    private CustomPopWindow assembleWindow;
    private NumberAddSubView numberAddSubView;
    private int itemSkuPosition;
    /**
     * Stock that the quantity counter checks against. It starts as the product's total stock from
     * the details callback and becomes the chosen spec's stock on each spec tap; a value of 0
     * blocks both actions for a product without specs.
     */
    private int itemSkuStock;
    /**
     * Per-purchase quota from the details; a value above 0 shows a limit line in the spec popup.
     */
    private int itemLimitQuota;
    /**
     * Counter maximum: the quota when it is above 0, otherwise the stock. For example, quota 2 and
     * stock 50 give 2, and quota 0 and stock 50 give 50.
     */
    private int itemLimitNum;
    /**
     * Price text sent to settlement. The details callback sets it from the field that matches the
     * product type, and a spec tap replaces it with that spec's price.
     */
    private String productsPrice;
    /**
     * Chosen sku id; 0 means no spec is chosen, which blocks both popup actions for products that
     * have specs. Because it is a field, the last choice carries over when the popup is opened
     * again.
     */
    private int standards = 0;
    private Result.MetaBean beanResultMeta;
    private ProductsDetailsBean detailsBean;
    private CollectionPresenter collectionPresenter;
    private CancelCollectionPresenter cancelCollectionPresenter;
    /**
     * 1 when the product is favorited, 0 otherwise. It is seeded from the response meta and
     * flipped before each favorite request is sent.
     */
    private int isFavorite = 0;
    private int productsID;
    private SeckillProductDetailsPresenter seckillProductDetailsPresenter;
    /**
     * Sent with the seckill details request and, for type 3 orders, put into the settlement item.
     */
    private int seckillId;
    private long groupendTime;
    /**
     * Read from the launch intent, then overwritten with the group data's status for type 6
     * products.
     */
    private int groupstatus;
    private String mStatusType;
    private AssembleListProductPresenter assembleListProductPresenter;
    private List<AssembleProductDetailsBean> assembleListBean;
    private int assembleId;
    /**
     * Name of the chosen spec, sent to settlement together with its id.
     */
    private String standardsNmae;
    private int itemStoreId;
    /**
     * True only for a type 3 product whose status is 1; the buy button then turns gray and tapping
     * it only shows a wait toast.
     */
    private boolean noSeckill;
    private SharedPreferences share;
    /**
     * Taken from the launch intent to choose the request, then replaced by the type in the details
     * response, which decides what the spec popup offers.
     */
    private int productsType;
    private ProductsDetailsPresenter productsDetailsPresenter;
    private String communituId;
    private String communityName;
    private String houseId;

    @Override
    protected void initData() {
        super.initData();
        // The details callback closes this indicator on success and on error; the group list
        // callback never closes it.
        showLoading();
        share = App.getShare();
        Intent intent = getIntent();
        // A missing extra gives 0, and with id 0 the favorite tap is ignored.
        productsID = intent.getIntExtra("productsID", 0);
        productsType = intent.getIntExtra("productsType", 0);
        // The fallback value is the field's current value, which is still 0 here.
        seckillId = intent.getIntExtra("seckill_id", seckillId);
        groupstatus = intent.getIntExtra("status", 0);
        groupendTime = intent.getLongExtra("endTime", 0);

        communituId = intent.getStringExtra("communityId");

        houseId = intent.getStringExtra("houseId");

        // Community and house ids from the intent take priority; a missing or empty extra falls
        // back to the value saved in shared preferences. The community name always comes from
        // preferences.
        if (TextUtils.isEmpty(communituId)) {
            communituId = share.getString("community_id", "");
        }
        communityName = share.getString("community_name", "");
        if (TextUtils.isEmpty(houseId)) {
            houseId = share.getString("house_id", "");
        }
        // Both detail presenters report to the same callback type, so seckill and normal details
        // fill the screen the same way; both favorite presenters share collectionPresent.
        productsDetailsPresenter = new ProductsDetailsPresenter(new getProductsDetailsPresent());
        addShopCarPresenter = new AddShopCarPresenter(new addShopCartPresent());
        collectionPresenter = new CollectionPresenter(new collectionPresent());
        cancelCollectionPresenter = new CancelCollectionPresenter(new collectionPresent());
        seckillProductDetailsPresenter = new SeckillProductDetailsPresenter(new getProductsDetailsPresent());
        assembleListProductPresenter = new AssembleListProductPresenter(new assembleProductPresent());
        // Type 3 loads seckill details by product and seckill id. Type 4 sends the group list
        // request and the normal details request one after the other without waiting for either.
        // Any other type loads only the normal details.
        if (productsType == 3) {
            seckillProductDetailsPresenter.reqeust(productsID, seckillId);
        } else if (productsType == 4) {
            assembleListProductPresenter.reqeust(productsID);
            productsDetailsPresenter.reqeust(productsID, communituId, communityName, houseId);
        } else {
            productsDetailsPresenter.reqeust(productsID, communituId, communityName, houseId);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_products_details;
    }

    private List<SettlementParcelableBean> temp;

    @OnClick({R.id.iv_details_back, R.id.rbtn_shop, R.id.rbtn_shop_car, R.id.rbtn_collection,
            R.id.ll_choice_price_layout, R.id.ll_goods_evaluate_layout, R.id.btn_place_order,
            R.id.btn_join_shop_car, R.id.tv_advance_products_buy, R.id.tv_enter_shop, R.id.tv_all_goods})
    public void onViewClicked(View view) {
        // One guard covers every bound view: when isFastClick reports true, the tap is dropped
        // with a toast.
        if (isFastClick()) {
            ToastUtils.show("请勿连续点击");
            return;
        }
        switch (view.getId()) {
            case R.id.iv_details_back:
                // Back goes through destoryData so the presenters, countdown and WebView are
                // released before the screen finishes.
                destoryData();
                break;
            case R.id.btn_join_shop_car:
                // For group products the join button first lists open groups to pick from; every
                // other type opens the spec popup directly.
                if (productsType == 4) {
                    popAssembleView();
                } else {
                    popInitView();
                }
                break;
            case R.id.ll_choice_price_layout:
                popInitView();
                break;
            case R.id.btn_place_order:
                // Starting an order clears any group picked earlier, so settlement receives no
                // assembleItemId.
                assembleId = 0;
                popInitView();
                break;
            case R.id.rbtn_shop_car: //购物车
                Intent shopCarIntent = new Intent(this, ShopCarActivity.class);
                startActivity(shopCarIntent);
                break;
            case R.id.rbtn_collection:
                // The checkbox and isFavorite are switched before the request is sent.
                // collectionPresent reports the outcome with a toast and switches them back on failure.
                String apiName = "api/products/" + productsID + "/favorite";
                // Favoriting and unfavoriting use the same path; the current isFavorite decides
                // which presenter sends it.
                if (productsID > 0) {
                    if (isFavorite == 0) {
                        isFavorite = 1;
                        collectionPresenter.reqeust(apiName);
                        rbtnCollection.setChecked(true);
                        rbtnCollection.setText("已收藏");
                    } else {
                        isFavorite = 0;
                        cancelCollectionPresenter.reqeust(apiName);
                        rbtnCollection.setChecked(false);
                        rbtnCollection.setText("未收藏");
                    }
                }
                break;
            case R.id.ll_goods_evaluate_layout: //进入评价页面
                Intent intent = new Intent(this, ProductsCommentActivity.class);
                intent.putExtra("productId", productsID);
                startActivity(intent);
                break;
            case R.id.rbtn_shop: //进入这家商店
            case R.id.tv_enter_shop:
            case R.id.tv_all_goods:
                // The store id comes from the loaded details, so these taps do nothing until
                // details arrive.
                if (detailsBean == null) {
                    break;
                }
                Intent enterShopIntent = new Intent(this, ShopPageActivity.class);
                enterShopIntent.putExtra("storeId", detailsBean.getStore().getData().getId());
                startActivity(enterShopIntent);
                break;
            case R.id.tv_advance_products_buy:
                if (noSeckill) {
                    ToastUtils.show("活动未到开始时间，请耐心等待");
                } else {
                    popInitView();
                }
                break;
        }
    }

    /**
     * Full-screen popup anchored at the bottom that lists open groups for a type 4 product.
     */
    private void popAssembleView() {
        // The list is filled before the window is built. Its listeners read assembleWindow only
        // when tapped, and by then the field holds this window.
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_join_group_view, null);
        assembleUserListView(inflate);
        assembleWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(inflate)
                .enableBackgroundDark(false)
                .setAnimationStyle(R.style.PopwindowAnimStyle)
                .size(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
    }

    private void assembleUserListView(View inflate) {
        // The list can be null or empty if the group request failed, returned nothing or has not
        // answered yet. In that case only a toast is shown, and the popup opens with just its
        // close area wired.
        if (assembleListBean != null && assembleListBean.size() > 0) {
            RecyclerView rvJoinGroupList = inflate.findViewById(R.id.rv_join_group_list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rvJoinGroupList.setLayoutManager(layoutManager);
            AssembleListAdapter adapter = new AssembleListAdapter(this);
            rvJoinGroupList.setAdapter(adapter);
            adapter.addAll(assembleListBean);
            adapter.notifyDataSetChanged();
            adapter.setOnItemClickListener(new AssembleListAdapter.OnItemClickListener() {
                @Override
                public void OnItemClick(int assembleItemId) {
                    // The picked group id is kept so the order button in the next popup passes it
                    // to settlement.
                    assembleId = assembleItemId;
                    assembleWindow.dissmiss();
                    popInitView();
                }
            });
            inflate.findViewById(R.id.ll_pop_hidden).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    assembleWindow.dissmiss();
                }
            });
        } else {
            ToastUtils.show("还没有拼团,赶紧去发起拼团吧");
        }
        inflate.findViewById(R.id.ll_pop_hidden).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                assembleWindow.dissmiss();
            }
        });
    }

    /**
     * 弹出规格选择窗口
     */
    private void popInitView() {
        // A fresh view and adapter are built on each call, so the popup reflects the current
        // fields. The new window replaces the addSubPopWindow reference that the close handlers
        // and the cart callback dismiss.
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_shop_standards, null);
        handleListView(inflate);
        addSubPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(inflate)
                .enableBackgroundDark(false)
                .setAnimationStyle(R.style.PopwindowAnimStyle)
                .size(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 初始化规格弹窗内容
     */
    private void handleListView(View contentView) {

        // The buttons are looked up outside the null check, so their visibility and handlers are
        // set even before details arrive; the handlers then return early.
        Button btnPopJoinShopCar = contentView.findViewById(R.id.btn_pop_join_shop_car);
        Button btnPopPlaceOrder = contentView.findViewById(R.id.btn_pop_place_order);
        if (detailsBean != null) {
            ImageView ivProductTitle = contentView.findViewById(R.id.iv_product_title);
            Glide.with(contentView)
                    .load(detailsBean.getLogo())
                    .into(ivProductTitle);

            TextView tvProductPrice = contentView.findViewById(R.id.tv_product_price);
            tvProductPrice.setText(productsPrice);

            TextView tvProductStock = contentView.findViewById(R.id.tv_product_stock);
            // Shows the product's total stock until a spec is tapped.
            tvProductStock.setText("库存" + detailsBean.getStock() + "件");

            TextView tvItemProductSkuDefault = contentView.findViewById(R.id.tv_item_product_sku_default);

            TextView tvProductLimit = contentView.findViewById(R.id.tv_product_limit);
            // A quota of 0 or less shows no limit line.
            if (itemLimitQuota > 0) {
                tvProductLimit.setText("本次限购" + itemLimitQuota + "件");
            } else {
                tvProductLimit.setText("");
            }
            RecyclerView rvProductStandards = contentView.findViewById(R.id.rv_product_standards);
            // Any type other than -111 shows the spec grid when the product has skus; in every
            // other case the default spec label is shown instead.
            if (productsType != -111) {
                if (detailsBean.getSkus().getData().size() > 0) { //判断是否有商品规格
                    rvProductStandards.setVisibility(View.VISIBLE);
                    tvItemProductSkuDefault.setVisibility(View.GONE);
                    // Spec chips are laid out in two columns.
                    GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
                    rvProductStandards.setLayoutManager(layoutManager);
                    PopDetailsStandardsAdapter popDetailsStandardsAdapter = new PopDetailsStandardsAdapter(this);
                    rvProductStandards.setAdapter(popDetailsStandardsAdapter);
                    popDetailsStandardsAdapter.addAll(detailsBean.getSkus().getData());
                    popDetailsStandardsAdapter.notifyDataSetChanged();
                    popDetailsStandardsAdapter.setOnItemClickListener(new PopDetailsStandardsAdapter.OnItemClickListener() {
                        @Override
                        public void OnItemClick(int stock, String logo, int position, String price, int skus_id, String skusName) {
                            Glide.with(contentView)
                                    .load(logo)
                                    .into((ImageView) contentView.findViewById(R.id.iv_product_title));
                            productsPrice = price;
                            tvProductPrice.setText(price);
                            tvProductStock.setText("库存" + stock + "件");
                            popDetailsStandardsAdapter.setmPosition(position);
                            popDetailsStandardsAdapter.notifyDataSetChanged();
                            itemSkuPosition = position;
                            itemSkuStock = stock;
                            // numberAddSubView is assigned further down this method, but this code
                            // runs only on a tap, after the assignment.
                            numberAddSubView.setInventory(stock);
                            standards = skus_id;
                            standardsNmae = skusName;
                        }
                    });
                } else {
                    tvItemProductSkuDefault.setVisibility(View.VISIBLE);
                    rvProductStandards.setVisibility(View.GONE);
                }
            } else {
                tvItemProductSkuDefault.setVisibility(View.VISIBLE);
                rvProductStandards.setVisibility(View.GONE);
            }
        }
        // This uses the type from the server once details have loaded. For these five types the
        // popup offers only ordering: the cart button is hidden and the order button is
        // relabelled.
        if (productsType == 5
                || productsType == 4
                || productsType == 3
                || productsType == 6
                || productsType == 7) {
            btnPopJoinShopCar.setVisibility(View.GONE);
            btnPopPlaceOrder.setText("立即下单");
        }
        //加入购物车
        btnPopJoinShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // numberAddSubView is read at tap time, when it already holds this popup's
                // counter.
                if (detailsBean == null) {
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                // amount is the counter value, which starts at 1.
                map.put("amount", numberAddSubView.getNumber());
                map.put("product_id", productsID);
                // Products with specs need a spec chosen. Products without specs need stock above
                // 0, and for them itemSkuStock still holds the stock from the details.
                if (detailsBean.getSkus().getData().size() > 0) {
                    if (standards == 0) {
                        ToastUtils.show("请选择规格类型");
                        return;
                    }
                    map.put("product_sku_id", standards);
                } else {
                    if (itemSkuStock == 0) {
                        ToastUtils.show("该商品暂无库存");
                        return;
                    }
                }
                addShopCarPresenter.reqeust(map);
                // addShopCartPresent closes this indicator and dismisses the popup on success.
                showLoading();
            }
        });
        //立即下单
        btnPopPlaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailsBean == null) {
                    return;
                }
                // Non-seckill orders need a chosen spec when specs exist, or stock above 0 when
                // they do not. Seckill orders skip the stock check and add seckillId to the
                // settlement item.
                if (productsType != 3) {
                    if (detailsBean.getSkus().getData().size() > 0) {
                        if (standards == 0) {
                            ToastUtils.show("请选择规格类型");
                            return;
                        }
                        temp = new ArrayList<>();
                        // The item carries the product, its store, the counter amount, the current
                        // price and the chosen spec id and name. standards stays 0 for products
                        // without specs.
                        temp.add(new SettlementParcelableBean(detailsBean.getLogo_image(), detailsBean.getStore().getData().getId(), detailsBean.getStore().getData().getName(), detailsBean.getId(), detailsBean.getName(), detailsBean.getUnit(), detailsBean.getWeight(), numberAddSubView.getNumber(), productsPrice, standards, detailsBean.getType(), detailsBean.getPoints(), standardsNmae, detailsBean.getIs_coupon()));
                    } else {
                        if (itemSkuStock == 0) {
                            ToastUtils.show("该商品暂无库存");
                            return;
                        }
                        temp = new ArrayList<>();
                        temp.add(new SettlementParcelableBean(detailsBean.getLogo_image(), detailsBean.getStore().getData().getId(), detailsBean.getStore().getData().getName(), detailsBean.getId(), detailsBean.getName(), detailsBean.getUnit(), detailsBean.getWeight(), numberAddSubView.getNumber(), productsPrice, standards, detailsBean.getType(), detailsBean.getPoints(), standardsNmae, detailsBean.getIs_coupon()));
                    }
                } else {
                    if (detailsBean.getSkus().getData().size() > 0) {
                        if (standards == 0) {
                            ToastUtils.show("请选择规格类型");
                            return;
                        }
                    }
                    temp = new ArrayList<>();
                    temp.add(new SettlementParcelableBean(detailsBean.getLogo_image(), detailsBean.getStore().getData().getId(), detailsBean.getStore().getData().getName(), detailsBean.getId(), detailsBean.getName(), detailsBean.getUnit(), detailsBean.getWeight(), numberAddSubView.getNumber(), productsPrice, standards, detailsBean.getType(), detailsBean.getPoints(), standardsNmae, seckillId, detailsBean.getIs_coupon()));
                }
                Intent intent = new Intent(ProductsDetailsActivity.this, SettlementActivity.class);
                // The one-item list travels as a Serializable extra; the cast holds because
                // ArrayList implements Serializable.
                intent.putExtra("settlementParcelable", (Serializable) temp);
                // assembleId is positive only after a group has been picked from the group list,
                // and it keeps that value for later popups until a new group is started.
                if (assembleId > 0) {
                    intent.putExtra("assembleItemId", assembleId);
                }
                startActivity(intent);
            }
        });
        // It is looked up after the button handlers are set; those handlers and the spec listener
        // read it only on a tap.
        numberAddSubView = contentView.findViewById(R.id.numberAddSubView);
        // The counter's stock is taken from itemSkuStock when the popup is built and updated on
        // each spec click. The counter starts at 1, and its maximum is the cap computed in the
        // details callback.
        numberAddSubView.
                setBuyMax(itemLimitNum).  //设置最大购买数量
                setInventory(itemSkuStock).  //设置当前商品的库存数量
                setCurrentNumber(1).  //设置初始数量
                setOnWarnListener(new NumberAddSubView.OnWarnListener() {
                    // Each counter warning becomes a toast showing the value the counter passes
                    // in.
                    @Override
                    public void onWarningForInventory(int inventory) {
                        ToastUtils.show("当前库存:" + inventory);
                    }

                    @Override
                    public void onWarningForBuyMax(int buyMax) {
                        ToastUtils.show("超过最大购买数:" + buyMax);
                    }

                    @Override
                    public void onWarningForTitle(int buyTitle) {
                        ToastUtils.show("购买数量不能小于:" + buyTitle);
                    }
                });

        // Both the outer area and the close icon only dismiss the popup; the chosen spec, price
        // and stock fields keep their values for the next popup.
        contentView.findViewById(R.id.ll_pop_hidden).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addSubPopWindow.dissmiss();
            }
        });
        contentView.findViewById(R.id.iv_pop_dissmiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addSubPopWindow.dissmiss();
            }
        });
    }

    /**
     * Wraps a body fragment in a page with a device-width viewport, no user scaling and zero
     * margins. Images and videos are stretched to full width with their height scaled to keep the
     * aspect.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style>" +
                "<style>video{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    /**
     * Undoes the flip made by the click handler: 1 becomes 0 and 0 becomes 1, and the checkbox and
     * label follow the new value.
     */
    private void revertFavorite() {
        isFavorite = isFavorite == 0 ? 1 : 0;
        rbtnCollection.setChecked(isFavorite > 0);
        rbtnCollection.setText(isFavorite > 0 ? "已收藏" : "未收藏");
    }

    /**
     * Used for both favoriting and unfavoriting; it shows the result as a toast and switches the
     * favorite state back when the request fails.
     */
    private class collectionPresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            // Any code other than 200 counts as failure and restores the previous favorite state.
            if (data.getStatus_code() == 200) {
                ToastUtils.show("操作成功");
            } else {
                revertFavorite();
                ToastUtils.show("操作失败!");
            }
        }

        @Override
        public void onError(Throwable error) {
            revertFavorite();
            ToastUtils.show(error.getMessage());
        }
    }

    /**
     * Callback for the add-to-cart request sent from the spec popup.
     */
    private class addShopCartPresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            closeLoading();
            // On 200 the spec popup closes. Otherwise it stays open with the server message so the
            // user can try again.
            if (data.getStatus_code() == 200) {
                addSubPopWindow.dissmiss();
                ToastUtils.show("加入成功~");
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable error) {
            closeLoading();
            ToastUtils.show(error.getMessage());
        }
    }

    /**
     * Shared by the normal and seckill detail requests. On success it fills the screen and every
     * field the popups and click handlers read.
     */
    private class getProductsDetailsPresent implements DataCall<Result<ProductsDetailsBean>> {
        @Override
        public void onSuccess(Result<ProductsDetailsBean> data) {
            // A 200 with no data is handled like a failure: only the message is shown.
            if (data.getStatus_code() == 200 && data.getData() != null) {
                beanResultMeta = data.getMeta();
                detailsBean = data.getData();
                // Only the favorited case touches the checkbox; otherwise it keeps its state from
                // the layout.
                isFavorite = beanResultMeta.getIs_favorite();
                if (beanResultMeta.getIs_favorite() > 0) {
                    rbtnCollection.setChecked(true);
                    rbtnCollection.setText("已收藏");
                }
                // A store id below 1 hides the shop entry and the shop row.
                if (detailsBean.getStore().getData().getId() < 1) {
                    rbtnShop.setVisibility(View.INVISIBLE);
                    llShopDetailsLayout.setVisibility(View.GONE);
                }
                // From here on the server's type, not the launch type, decides what the spec popup
                // offers.
                productsType = detailsBean.getType();
                tvProductsDetailsName.setText(detailsBean.getName());
                tvProductsDetailsStock.setText("库存" + detailsBean.getStock());
                // Shown sales add the real and view counts; for example, 10 and 5 give 已售15.
                tvProductsDetailsSellNum.setText("已售" + (detailsBean.getSold_count() + detailsBean.getView_sold_count()));
                // A missing or empty unpaid count is shown as 0.
                if (TextUtils.isEmpty(detailsBean.getUnpaid_num())) {
                    tvProductsDetailsPaymentNum.setText("待付款0");
                } else {
                    tvProductsDetailsPaymentNum.setText("待付款" + detailsBean.getUnpaid_num());
                }
                //根据商品类型显示价格和购买方式
                if (detailsBean.getType() == 1) {
                    tvProductsDetailsPrice.setText("￥" + detailsBean.getPrice());
                    productsPrice = detailsBean.getPrice();
                } else if (detailsBean.getType() == 2) {
                    tvProductsDetailsPrice.setText(detailsBean.getPoints() + "积分/");
                    tvProductsDetailsIntegral.setVisibility(View.VISIBLE);
                    // Adds the strike-through flag while keeping the paint's other flags.
                    tvProductsDetailsIntegral.getPaint().setFlags(tvProductsDetailsIntegral.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvProductsDetailsIntegral.setText("￥" + detailsBean.getPrice());
                    productsPrice = detailsBean.getPrice();
                } else if (detailsBean.getType() == 3) { //秒杀
                    tvProductsDetailsPrice.setText("￥" + detailsBean.getSec_price());
                    btnPlaceOrder.setVisibility(View.GONE);
                    btnJoinShopCar.setVisibility(View.GONE);
                    tvAdvanceProductsBuy.setVisibility(View.VISIBLE);
                    productsPrice = detailsBean.getSec_price();
                    // Status 1 grays the buy button; any other status makes it red and lets the
                    // tap open the spec popup.
                    noSeckill = detailsBean.getStatus() == 1;
                    if (noSeckill) {
                        tvAdvanceProductsBuy.setBackgroundColor(ContextCompat.getColor(ProductsDetailsActivity.this, R.color.tv_gray));
                    } else {
                        tvAdvanceProductsBuy.setBackgroundColor(ContextCompat.getColor(ProductsDetailsActivity.this, R.color.bg_red));
                    }
                } else if (detailsBean.getType() == 4) {
                    // For group products the two bottom buttons stay visible and are relabelled to
                    // start or join a group; the price comes from the crowd data.
                    btnPlaceOrder.setText("去开团");
                    btnJoinShopCar.setText("去参团");
                    rlAdvanceSellLayout.setVisibility(View.VISIBLE);
                    tvProductsDetailsPrice.setVisibility(View.GONE);
                    ProductsDetailsBean.CrowdBean.DataBeanX data1 = detailsBean.getCrowd().getData();
                    tvAdvanceProductsCahr.setText("聚团购");
                    tvAdvanceProductsGrantTime.setText("疯狂进行中");
                    tvAdvanceProductsPrice.setText("￥" + data1.getPrice());
                    tvAssembleProductsTime.setVisibility(View.VISIBLE);
                    tvAssembleProductsTime.setText("结束时间:" + data1.getEnd_at());
                    tvAdvanceProductsBuy.setVisibility(View.GONE);
                    tvAdvanceProductsType.setVisibility(View.GONE);
                    tvAdvanceProductsTypeTime.setVisibility(View.GONE);
                    productsPrice = data1.getPrice();
                } else if (detailsBean.getType() == 5) {//预售
                    tvAdvanceProductsCahr.setText("预售商品");
                    tvProductsDetailsPrice.setVisibility(View.GONE);
                    rlAdvanceSellLayout.setVisibility(View.VISIBLE);
                    btnPlaceOrder.setVisibility(View.GONE);
                    btnJoinShopCar.setVisibility(View.GONE);
                    tvAdvanceProductsBuy.setVisibility(View.VISIBLE);
                    ProductsDetailsBean.AdvanceBean.DataBeanXX advanceData = detailsBean.getAdvance().getData();
                    tvAdvanceProductsGrantTime.setText("预计" + advanceData.getShip_at() + "发货");
                    // Statuses 1, 2 and 3 pick the countdown label. Any other status leaves
                    // mStatusType as it was, which is null on a first load.
                    if (advanceData.getStatus() == 1) {
                        mStatusType = "距开始:";
                    } else if (advanceData.getStatus() == 2) {
                        mStatusType = "距结束:";
                    } else if (advanceData.getStatus() == 3) {
                        mStatusType = "已结束:";
                    }
                    tvAdvanceProductsType.setText(mStatusType);
                    // The countdown view is seeded with the server's down_count.
                    tvAdvanceProductsTypeTime.initLeftTime(advanceData.getDown_count());
                    tvAdvanceProductsThinkBuyNum.setText(detailsBean.getSold_count() + "人想买");
                    tvAdvanceProductsPrice.setText("￥" + detailsBean.getPrice());
                    productsPrice = detailsBean.getPrice();
                } else if (detailsBean.getType() == 6) {
                    tvAdvanceProductsCahr.setText("团购商品");
                    tvProductsDetailsPrice.setVisibility(View.GONE);
                    rlAdvanceSellLayout.setVisibility(View.VISIBLE);
                    btnPlaceOrder.setVisibility(View.GONE);
                    btnJoinShopCar.setVisibility(View.GONE);
                    tvAdvanceProductsBuy.setVisibility(View.VISIBLE);
                    tvAdvanceProductsGrantTime.setVisibility(View.VISIBLE);//显示发货时间
                    ProductsDetailsBean.AdvanceBean.DataBeanXX groupData = detailsBean.getGroup().getData();
                    tvAdvanceProductsGrantTime.setText("预计" + groupData.getShip_at() + "发货");
                    // The server's group status replaces the one from the launch intent.
                    groupstatus = groupData.getStatus();
                    if (groupstatus == 1) {
                        mStatusType = "距开始:";
                    } else if (groupstatus == 2) {
                        mStatusType = "距结束:";
                    } else if (groupstatus == 3) {
                        mStatusType = "已结束:";
                    }
                    tvAdvanceProductsType.setText(mStatusType);
                    tvAdvanceProductsTypeTime.initLeftTime(groupData.getDown_count());
                    tvAdvanceProductsThinkBuyNum.setText(detailsBean.getSold_count() + "人想买");
                    tvAdvanceProductsPrice.setText("￥" + detailsBean.getPrice());
                    productsPrice = detailsBean.getPrice();
                } else if (detailsBean.getType() == 7) {
                    tvAdvanceProductsCahr.setText("特惠商品");
                    tvProductsDetailsPrice.setVisibility(View.GONE);
                    rlAdvanceSellLayout.setVisibility(View.VISIBLE);
                    btnPlaceOrder.setVisibility(View.GONE);
                    btnJoinShopCar.setVisibility(View.GONE);
                    tvAdvanceProductsBuy.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the row's space in the layout.
                    tvAdvanceProductsGrantTime.setVisibility(View.INVISIBLE);
                    ProductsDetailsBean.AdvanceBean.DataBeanXX oddsData = detailsBean.getOdds().getData();
                    tvAdvanceProductsType.setText("特惠：");
                    tvAdvanceProductsTypeTime.initLeftTime(oddsData.getDown_count());
                    tvAdvanceProductsThinkBuyNum.setText(detailsBean.getSold_count() + "人想买");
                    tvAdvanceProductsPrice.setText("￥" + detailsBean.getPrice());
                    productsPrice = detailsBean.getPrice();
                }
                // Counter cap: the quota when it is positive, otherwise the stock. For example,
                // quota 3 and stock 20 give 3, and quota 0 and stock 20 give 20.
                if (data.getData().getQuota() > 0) {
                    itemLimitNum = detailsBean.getQuota();
                } else {
                    itemLimitNum = detailsBean.getStock();
                }
                itemLimitQuota = detailsBean.getQuota();
                // Products without specs order against this stock; a spec tap replaces it.
                itemSkuStock = detailsBean.getStock();
                tvShopName.setText(detailsBean.getStore().getData().getName());
                Glide.with(ProductsDetailsActivity.this)
                        .load(detailsBean.getStore().getData().getLogo())
                        .into(ivShopLogo);
                itemStoreId = data.getData().getStore().getData().getId();
                //设置图片加载器
                bannerProductsDetails.setImageLoader(new GlideImageLoader());
                //设置轮播样式
                bannerProductsDetails.setBannerStyle(1);
                //设置指示器位置
                bannerProductsDetails.setIndicatorGravity(6);
                bannerProductsDetails.setDelayTime(3000); //设置轮播时间
                bannerProductsDetails.isAutoPlay(false);  //设置是否自动轮播
                bannerProductsDetails.setImages(detailsBean.getImage());    //设置图片集合
                //banner 设置方法全部调用完毕时最后调用
                bannerProductsDetails.start();
                // The description WebView is configured and loaded only when the response has a
                // description.
                if (data.getData().getDescription() != null) {
                    WebSettings settings = html_text_goods.getSettings();
                    settings.setSupportZoom(false);         //设置是否支持缩放
                    settings.setBuiltInZoomControls(false); //设置是否使用内置的缩放控件
                    settings.setTextSize(WebSettings.TextSize.SMALLER);
                    //设置WebView是否支持执行Javascript脚本
                    settings.setJavaScriptEnabled(false);
                    //允许Webview访问文件
                    settings.setAllowFileAccess(true);
                    // 开启本地DOM存储
                    settings.setDomStorageEnabled(true);
                    settings.setUseWideViewPort(true);
                    settings.setLoadWithOverviewMode(true);
                    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    // 解决编码问题
                    settings.setDefaultTextEncodingName("utf-8");
                    // 解决缓存问题
                    settings.setAppCacheEnabled(true);
                    settings.setCacheMode(WebSettings.LOAD_DEFAULT);
                    //链接在本WebView内打开
                    html_text_goods.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            //让新页面在本webview打开
                            view.loadUrl(url);
                            // Returning true marks the navigation as handled here after it has
                            // been loaded into this same view.
                            return true;
                        }
                    });

                    // The raw description goes through WebViewUtils.initHtml and is loaded as
                    // UTF-8 HTML with no base URL.
                    String data1 = WebViewUtils.initHtml(data.getData().getDescription());
                    html_text_goods.loadDataWithBaseURL(null, data1, "text/html", "UTF-8", null);
                }
            } else {
                ToastUtils.show(data.getMessage());
            }
            // This runs on both branches, so the loading shown in initData always ends once
            // details answer.
            closeLoading();
        }

        @Override
        public void onError(Throwable error) {
            // Without details, the bottom bar, shop row, price chooser and review entry are
            // hidden; INVISIBLE keeps their space so the layout does not shift.
            llProductsDetailsBottom.setVisibility(View.INVISIBLE);
            llShopDetailsLayout.setVisibility(View.INVISIBLE);
            llChoicePriceLayout.setVisibility(View.INVISIBLE);
            llGoodsEvaluateLayout.setVisibility(View.INVISIBLE);
            ToastUtils.show(error.getMessage());
            closeLoading();
        }
    }

    private class assembleProductPresent implements DataCall<Result<List<AssembleProductDetailsBean>>> {
        @Override
        public void onSuccess(Result<List<AssembleProductDetailsBean>> data) {
            // Stores the open groups that assembleUserListView reads. On failure the list keeps
            // its previous value, so the join popup shows the empty-list toast.
            if (data.getStatus_code() == 200) {
                assembleListBean = data.getData();
            } else {
                ToastUtils.show("拼团商品信息为空");
            }
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
        }
    }

    /**
     * Banner loader for the product images passed by setImages.
     */
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            String url = (String) path;
            Glide.with(context).load(url).into(imageView);

        }
    }

    @Override
    protected void destoryData() {
        // Releases every presenter created in initData; the null checks cover presenters that were
        // never created.
        if (assembleListProductPresenter != null) {
            assembleListProductPresenter.unBind();
        }
        if (productsDetailsPresenter != null) {
            productsDetailsPresenter.unBind();
        }
        if (addShopCarPresenter != null) {
            addShopCarPresenter.unBind();
        }
        if (collectionPresenter != null) {
            collectionPresenter.unBind();
        }
        if (seckillProductDetailsPresenter != null) {
            seckillProductDetailsPresenter.unBind();
        }
        if (cancelCollectionPresenter != null) {
            cancelCollectionPresenter.unBind();
        }
        tvAdvanceProductsTypeTime.stopTimeCount();
        if (html_text_goods != null) {
            // Child views are removed before the WebView is destroyed.
            html_text_goods.removeAllViews();
            html_text_goods.destroy();
        }
        // finish runs last, after all the cleanup above.
        finish();
    }
}
