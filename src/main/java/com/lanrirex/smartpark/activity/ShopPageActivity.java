/*
 * Shows one store's home page: its header details, a category column and a paged, pull-to-refresh
 * product list filtered by the chosen category. Each server call goes through its own presenter,
 * and the answer comes back to one of the inner DataCall classes, which update fields and views on
 * this activity. Loading starts with the store details and category requests; the category reply
 * picks the first class and asks for page 1 of products. Tapping a product's add button fetches
 * its details, then opens a popup for choosing a SKU and quantity that either adds to the cart or
 * starts checkout. Category changes arrive as RxBus events, and destoryData unbinds every
 * presenter and the bus subscription before finishing.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.zhouwei.library.CustomPopWindow;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.PopDetailsStandardsAdapter;
import com.lanrirex.smartpark.adapter.ProductsAdapter;
import com.lanrirex.smartpark.adapter.ShopPageOneAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.CategoryClassBean;
import com.lanrirex.smartpark.bean.ProductsBean;
import com.lanrirex.smartpark.bean.ProductsDetailsBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.RxPageClass;
import com.lanrirex.smartpark.bean.SettlementParcelableBean;
import com.lanrirex.smartpark.bean.ShopDetailsBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.AddShopCarPresenter;
import com.lanrirex.smartpark.presenter.CancelCollectionStorePresenter;
import com.lanrirex.smartpark.presenter.CollectionStorePresenter;
import com.lanrirex.smartpark.presenter.ProductsDetailsPresenter;
import com.lanrirex.smartpark.presenter.ProductsPresenter;
import com.lanrirex.smartpark.presenter.ShopDetailsPresenter;
import com.lanrirex.smartpark.presenter.StoreProductsClassPresenter;
import com.lanrirex.smartpark.util.RxBus;
import com.lanrirex.smartpark.util.RxbusObserver;
import com.lanrirex.smartpark.view.NumberAddSubView;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * description：店铺首页
 */
public class ShopPageActivity extends BaseActivity {

    @BindView(R.id.iv_shop_seach)
    ImageView ivShopSearch;
    @BindView(R.id.iv_shop_collection)
    ImageView ivShopCollection;
    @BindView(R.id.iv_shop_page_logo)
    ImageView ivShopPageLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_shop_page_name)
    TextView tvShopPageName;
    @BindView(R.id.tv_address)
    TextView tvShopPageAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.titleBar_shop_page)
    TitleBar titleBarShopPage;
    @BindView(R.id.rv_column_shop_page)
    RecyclerView rvColumnShopPage;
    @BindView(R.id.xrv_goods_shop_page)
    XRecyclerView xrvGoodsShopPage;
    /**
     * Doubles as the follow button; its text is kept in step with is_favorite.
     */
    @BindView(R.id.tv_common)
    TextView tvCommon;

    private SharedPreferences share;
    /**
     * Read from the launching intent's "storeId" extra, falling back to 0 when the extra is
     * missing; used for the details, category and search requests.
     */
    private int storeId;
    private CustomPopWindow addSubPopWindow;
    /**
     * Product id from the last add-button tap; sent as product_id when adding to the cart.
     */
    private int productsID;
    /**
     * Price shown in the popup and passed to checkout; set from the details reply by product type
     * and replaced when a SKU is tapped.
     */
    private String productsPrice;
    private NumberAddSubView numberAddSubView;
    /**
     * Per-order quota from the details reply; when above 0 the popup shows a purchase-limit line.
     */
    private int itemLimitQuota;
    /**
     * Upper bound for the quantity picker: the quota when it is positive, otherwise the product
     * stock. For example, quota 0 and stock 12 gives 12; quota 3 gives 3.
     */
    private int itemLimitNum;
    private int itemStoreId;
    /**
     * Starts as the product stock and is replaced by the chosen SKU's stock; 0 blocks both
     * add-to-cart and order when the product has no SKUs.
     */
    private int itemSkuStock;
    /**
     * Selected SKU id; 0 means nothing chosen yet. It is reset each time the popup is built.
     */
    private int standards = 0;
    private int itemSkuPosition;
    private ProductsDetailsBean detailsBean;
    /**
     * Product type from the details reply; 3 hides the SKU grid, and 3, 4 and 5 hide the
     * add-to-cart button.
     */
    private int productsType;
    /**
     * Single-item list handed to SettlementActivity as the checkout payload.
     */
    private List<SettlementParcelableBean> temp;
    private String communityId;
    private String communityName;
    private String houseId;
    /**
     * Next page number to request: reset to 1 on refresh or on a class change, and raised only
     * after a non-empty page is received.
     */
    private int mPage = 1;
    /**
     * Category the product list is filtered by; it stays 0 until the category reply or an RxBus
     * event sets it.
     */
    private int classId;
    private ShopDetailsBean shopDetailsBean;
    /**
     * 0 means the store is not followed, anything else means followed; it is flipped before the
     * follow request is sent.
     */
    private int is_favorite;
    /**
     * Name of the chosen SKU, carried into the checkout payload.
     */
    private String standardsNmae;

    private ProductsPresenter productsPresenter;
    private AddShopCarPresenter addShopCarPresenter;
    private ShopDetailsPresenter shopDetailsPresenter;
    private StoreProductsClassPresenter storeProductsClassPresenter;
    private CollectionStorePresenter collectionStorePresenter;
    private CancelCollectionStorePresenter cancelCollectionStorePresenter;
    private ProductsDetailsPresenter productsDetailsPresenter;
    private ShopPageOneAdapter productsClassAdapter;
    private ProductsAdapter productsAdapter;
    /**
     * Holds the RxBus subscription so destoryData can clear it.
     */
    private CompositeDisposable disposable;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_page;
    }

    /**
     * Wires up presenters and lists, then sends the first two requests; products are requested
     * only once the category reply gives a class id.
     */
    @Override
    protected void initData() {
        super.initData();
        // Runs first so the bus subscription exists before any other setup.
        observeRxBus();
        showLoading();
        share = App.getShare();
        xrvGoodsShopPage.setFootViewText("加载中...", "已经到底啦");
        storeId = getIntent().getIntExtra("storeId", 0);
        // Community and house values stored in shared preferences go with every product and
        // details request; each defaults to an empty string when absent.
        communityId = share.getString("community_id", "");
        communityName = share.getString("community_name", "");
        houseId = share.getString("house_id", "");
        productsPresenter = new ProductsPresenter(new getProductsPresent());
        shopDetailsPresenter = new ShopDetailsPresenter(new getStoreDetailsPresent());
        storeProductsClassPresenter = new StoreProductsClassPresenter(new getStoreClassPresent());
        collectionStorePresenter = new CollectionStorePresenter(new collectionStorePresent());
        // The follow and unfollow presenters share one callback class, which reads is_favorite to
        // tell which of the two requests finished.
        cancelCollectionStorePresenter = new CancelCollectionStorePresenter(new collectionStorePresent());
        addShopCarPresenter = new AddShopCarPresenter(new addShopCartPresent());
        productsDetailsPresenter = new ProductsDetailsPresenter(new getProductsDetailsPresent());
        //店铺列表分类
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvColumnShopPage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        productsClassAdapter = new ShopPageOneAdapter(this);
        rvColumnShopPage.setAdapter(productsClassAdapter);
        //店铺商品列表
        xrvGoodsShopPage.setLayoutManager(linearLayoutManager1);
        productsAdapter = new ProductsAdapter(this);
        xrvGoodsShopPage.setAdapter(productsAdapter);
        xrvGoodsShopPage.setLoadingMoreEnabled(true);
        xrvGoodsShopPage.setPullRefreshEnabled(true);
        // Puts the product list into its refreshing state; the products callback ends it with
        // refreshComplete.
        xrvGoodsShopPage.refresh();
        shopDetailsPresenter.reqeust(storeId);
        storeProductsClassPresenter.reqeust(storeId);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Left click leaves through destoryData so the presenters are unbound before finish; right
        // click offers to dial the store.
        titleBarShopPage.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                destoryData();
            }

            @Override
            public void onTitleClick(View view) {

            }

            // Does nothing until the store details have loaded, since the dialog needs the service
            // phone.
            @Override
            public void onRightClick(View view) {
                if (shopDetailsBean == null) {
                    return;
                }
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_quick_phone)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                                TextView textView = holder.getView(R.id.btn_call_up);
                                // Both the label and the dial URI read the phone from
                                // shopDetailsBean at the moment the dialog is built or tapped.
                                textView.setText("拨打电话: " + shopDetailsBean.getService_phone());

                                holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                holder.setOnClickListener(R.id.btn_call_up, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // ACTION_DIAL only opens the dialer with the number filled
                                        // in; the user still places the call.
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        Uri data = Uri.parse("tel:" + shopDetailsBean.getService_phone());
                                        intent.setData(data);
                                        startActivity(intent);
                                        dialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setDimAmount(0.2f)
                        .setWidth(350)
                        .setGravity(Gravity.BOTTOM)
                        .show(getSupportFragmentManager());
            }
        });
        // Tapping a product row opens its own details page, passing the product id.
        productsAdapter.setOnItemClickListener(new ProductsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int productsId) {
                Intent intent = new Intent(ShopPageActivity.this, ProductsDetailsActivity.class);
                intent.putExtra("productsID", productsId);
                startActivity(intent);
            }
        });
        // The add button does not add anything at once: it loads the product details, and the
        // popup opens when getProductsDetailsPresent receives them.
        productsAdapter.setOnAddClickListener(new ProductsAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(int productsId, int skuId) {
                productsID = productsId;
                productsDetailsPresenter.reqeust(productsId, communityId, communityName, houseId);
                showLoading();
            }
        });
        // Both handlers send the same product query for the current classId and differ only in the
        // page number and in whether the list is cleared.
        xrvGoodsShopPage.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A request still running only ends the indicator here; the new request below is
                // sent anyway.
                if (productsPresenter.isRunning()) {
                    xrvGoodsShopPage.refreshComplete();
                }
                showLoading();
                // Restarts paging: page 1, the no-more footer cleared and the old rows dropped
                // before the reply arrives.
                mPage = 1;
                xrvGoodsShopPage.setNoMore(false);
                productsAdapter.clearList();
                productsPresenter.reqeust(0, 0, classId, 1, communityId, "odds,seckill,group", communityName, houseId);
            }

            @Override
            public void onLoadMore() {
                if (productsPresenter.isRunning()) {
                    xrvGoodsShopPage.loadMoreComplete();
                }
                // Asks for mPage, which the products callback raised after the last non-empty
                // page; for example, after page 1 loads, mPage is 2.
                productsPresenter.reqeust(0, 0, classId, mPage, communityId, "odds,seckill,group", communityName, houseId);
            }
        });
    }

    //点击
    @OnClick({R.id.iv_back, R.id.iv_store_car, R.id.tv_common, R.id.tv_search})
    public void onViewClicked(View view) {
        // When isFastClick reports a repeat tap, a toast is shown and nothing else happens.
        if (isFastClick()) {
            ToastUtils.show("请勿连续点击");
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back://返回
                destoryData();
                break;
            case R.id.iv_store_car://购物车
                Intent intent1 = new Intent(ShopPageActivity.this, ShopCarActivity.class);
                startActivity(intent1);
                break;
            // Follow works optimistically: the flag and label change at once, and
            // collectionStorePresent reverts them if the request fails.
            case R.id.tv_common://关注
                if (shopDetailsBean == null) {
                    break;
                }
                // With is_favorite 0 the tap sets it to 1 and sends the follow request; otherwise
                // it sets 0 and sends the unfollow request.
                if (is_favorite == 0) {
                    is_favorite = 1;
                    collectionStorePresenter.reqeust(shopDetailsBean.getId());
                    tvCommon.setText("已关注");
                } else {
                    is_favorite = 0;
                    cancelCollectionStorePresenter.reqeust(shopDetailsBean.getId());
                    tvCommon.setText("关注");
                }
                break;
            case R.id.tv_search:
                Intent intent2 = new Intent(ShopPageActivity.this, StoreSearchActivity.class);
                intent2.putExtra("storeId", storeId);
                startActivity(intent2);
                break;
        }
    }

    //店铺商品详情
    private class getProductsDetailsPresent implements DataCall<Result<ProductsDetailsBean>> {

        /**
         * Runs after an add-button tap: it stores price, limits and stock from the reply, then
         * builds and shows the SKU popup.
         */
        @Override
        public void onSuccess(Result<ProductsDetailsBean> result) {
            // Types 1, 2 and 5 take the product price, a seckill its seckill price and a group-buy
            // its crowd price, as on the product's details page.
            if (result.getStatus_code() == 200 && result.getData() != null) {
                detailsBean = result.getData();
                productsType = detailsBean.getType();
                if (detailsBean.getType() == 1) {
                    productsPrice = detailsBean.getPrice();
                } else if (detailsBean.getType() == 2) {
                    productsPrice = detailsBean.getPrice();
                } else if (detailsBean.getType() == 3) {
                    productsPrice = detailsBean.getSec_price();
                } else if (detailsBean.getType() == 4) {
                    productsPrice = detailsBean.getCrowd().getData().getPrice();
                } else if (detailsBean.getType() == 5) {
                    productsPrice = detailsBean.getPrice();
                }
                // Quota wins over stock as the quantity cap only when it is positive.
                if (result.getData().getQuota() > 0) {
                    itemLimitNum = detailsBean.getQuota();
                } else {
                    itemLimitNum = detailsBean.getStock();
                }
                itemLimitQuota = detailsBean.getQuota();
                itemSkuStock = detailsBean.getStock();
                itemStoreId = result.getData().getStore().getData().getId();
                // The popup is built only after all the fields above are set, because
                // handleListView reads them.
                popInitView();
            } else {
                ToastUtils.show(result.getMessage());
            }
            // Closes the loading started by the add-button tap on every outcome of the reply.
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            closeLoading();
        }
    }

    //规格类型选择
    private void popInitView() {
        // Inflates a fresh popup view on every call, so no selection carries over from the last
        // product.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_shop_standards, null);
        handleListView(view);
        // Full-screen popup anchored at the bottom; its reference is kept so the two close
        // controls can dismiss it.
        addSubPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .enableBackgroundDark(false)
                .setAnimationStyle(R.style.PopwindowAnimStyle)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create().showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    //规格弹出框
    private void handleListView(View contentView) {
        // Clears the previous product's SKU choice so the order and cart checks demand a new
        // selection.
        standards = 0;
        Button btnJoinShopCar = contentView.findViewById(R.id.btn_pop_join_shop_car);
        Button btnPlaceOrder = contentView.findViewById(R.id.btn_pop_place_order);
        if (detailsBean != null) {
            ImageView iv_product_title = contentView.findViewById(R.id.iv_product_title);
            Glide.with(contentView).load(detailsBean.getLogo()).into(iv_product_title);
            final TextView tvProductPrice = contentView.findViewById(R.id.tv_product_price);
            tvProductPrice.setText(productsPrice);
            final TextView tvProductStock = contentView.findViewById(R.id.tv_product_stock);
            tvProductStock.setText("库存" + detailsBean.getStock() + "件");
            //规格默认
            TextView tv_item_product_sku_default = contentView.findViewById(R.id.tv_item_product_sku_default);
            final TextView tv_product_limit = contentView.findViewById(R.id.tv_product_limit);
            // The limit line is shown only for a positive quota and blanked otherwise.
            if (itemLimitQuota > 0) {
                tv_product_limit.setText("本次限购" + itemLimitQuota + "件");
            } else {
                tv_product_limit.setText("");
            }
            RecyclerView rv_product_standards = contentView.findViewById(R.id.rv_product_standards);
            // Type 3 products and products with an empty SKU list show the default label instead
            // of the grid.
            if (productsType != 3) {
                // The grid has two columns; its adapter is filled with the product's SKUs.
                if (detailsBean.getSkus().getData().size() > 0) {
                    rv_product_standards.setVisibility(View.VISIBLE);
                    tv_item_product_sku_default.setVisibility(View.GONE);
                    rv_product_standards.setLayoutManager(new GridLayoutManager(this,
                            2, GridLayoutManager.VERTICAL, false));
                    final PopDetailsStandardsAdapter popDetailsStandardsAdapter = new PopDetailsStandardsAdapter(this);
                    rv_product_standards.setAdapter(popDetailsStandardsAdapter);
                    popDetailsStandardsAdapter.addAll(detailsBean.getSkus().getData());
                    popDetailsStandardsAdapter.notifyDataSetChanged();
                    popDetailsStandardsAdapter.setOnItemClickListener(new PopDetailsStandardsAdapter.OnItemClickListener() {
                        @Override
                        public void OnItemClick(int stock, String logo, int position, String price, int standardsId,String standardsName) {
                            ImageView iv_product_title = contentView.findViewById(R.id.iv_product_title);
                            Glide.with(contentView).load(logo).into(iv_product_title);
                            productsPrice = price;
                            tvProductPrice.setText(price);
                            tvProductStock.setText("库存" + stock + "件");
                            popDetailsStandardsAdapter.setmPosition(position);
                            popDetailsStandardsAdapter.notifyDataSetChanged();
                            itemSkuPosition = position;
                            itemSkuStock = stock;
                            // A non-zero standardsId is what lets the cart and order handlers pass
                            // their "choose a SKU" check.
                            standards = standardsId;
                            standardsNmae = standardsName;
                        }
                    });
                } else {
                    tv_item_product_sku_default.setVisibility(View.VISIBLE);
                    rv_product_standards.setVisibility(View.GONE);
                }
            } else {
                tv_item_product_sku_default.setVisibility(View.VISIBLE);
                rv_product_standards.setVisibility(View.GONE);
            }
        }
        //这些类型不能加入购物车
        if (productsType == 5 || productsType == 4
                || productsType == 3) {
            // Hiding the button still leaves it with a listener, but it can no longer be tapped;
            // the remaining button is relabelled to order now.
            btnJoinShopCar.setVisibility(View.GONE);
            btnPlaceOrder.setText("立即下单");
        }
        btnJoinShopCar.setOnClickListener(new View.OnClickListener() {//加入购物车
            @Override
            public void onClick(View v) {
                // The cart request carries the picker's quantity and productsID, which was stored
                // when the add button was tapped.
                HashMap<String, Object> map = new HashMap<>();
                map.put("amount", numberAddSubView.getNumber());
                map.put("product_id", productsID);
                // With SKUs present a SKU id is required and sent as product_sku_id; without SKUs
                // the stock must be non-zero instead.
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
                showLoading();
            }
        });
        btnPlaceOrder.setOnClickListener(new View.OnClickListener() {//立即下单
            @Override
            public void onClick(View v) {
                // Every branch builds the same one-item payload; they differ only in what they
                // check first: type 3 skips all checks, products with SKUs need a selection, and
                // products without SKUs need stock.
                if (productsType != 3) {
                    if (detailsBean.getSkus().getData().size() > 0) {
                        if (standards == 0) {
                            ToastUtils.show("请选择规格类型");
                            return;
                        }
                        // The payload uses the current productsPrice, so a tapped SKU's price
                        // replaces the product price.
                        temp = new ArrayList<>();
                        temp.add(new SettlementParcelableBean(detailsBean.getLogo_image(),
                                detailsBean.getStore().getData().getId(),
                                detailsBean.getStore().getData().getName(),
                                detailsBean.getId(), detailsBean.getName(),
                                detailsBean.getUnit(), detailsBean.getWeight(),
                                numberAddSubView.getNumber(), productsPrice, standards, detailsBean.getType()
                                , detailsBean.getPoints(),standardsNmae
                                ,detailsBean.getIs_coupon()));
                    } else {
                        if (itemSkuStock == 0) {
                            ToastUtils.show("该商品暂无库存");
                            return;
                        }
                        temp = new ArrayList<>();
                        temp.add(new SettlementParcelableBean(detailsBean.getLogo_image(),
                                detailsBean.getStore().getData().getId(),
                                detailsBean.getStore().getData().getName(),
                                detailsBean.getId(), detailsBean.getName(),
                                detailsBean.getUnit(), detailsBean.getWeight(),
                                numberAddSubView.getNumber(), productsPrice, standards, detailsBean.getType()
                                , detailsBean.getPoints(),standardsNmae
                                ,detailsBean.getIs_coupon()));
                    }
                } else {
                    temp = new ArrayList<>();
                    temp.add(new SettlementParcelableBean(detailsBean.getLogo_image(),
                            detailsBean.getStore().getData().getId(),
                            detailsBean.getStore().getData().getName(),
                            detailsBean.getId(), detailsBean.getName(),
                            detailsBean.getUnit(), detailsBean.getWeight(),
                            numberAddSubView.getNumber(), productsPrice, standards, detailsBean.getType()
                            , detailsBean.getPoints(),standardsNmae
                            ,detailsBean.getIs_coupon()));
                }
                Intent intent = new Intent(ShopPageActivity.this, SettlementActivity.class);
                // The list is sent as a Serializable extra under "settlementParcelable".
                intent.putExtra("settlementParcelable", (Serializable) temp);
                startActivity(intent);
            }
        });
        // Looked up after the button listeners are attached; they read it only when tapped, by
        // which point it is set.
        numberAddSubView = contentView.findViewById(R.id.numberAddSubView);
        // The cap is itemLimitNum and the inventory is itemSkuStock as they stand now; a later SKU
        // tap changes itemSkuStock but does not reset the picker, which starts at 1.
        numberAddSubView.setBuyMax(itemLimitNum)
                .setInventory(itemSkuStock)
                .setCurrentNumber(1)
                .setOnWarnListener(new NumberAddSubView.OnWarnListener() {
                    @Override
                    public void onWarningForInventory(int inventory) {
                        ToastUtils.show("当前库存:" + inventory);
                    }

                    @Override
                    public void onWarningForBuyMax(int maxBuy) {
                        ToastUtils.show("超过最大购买数:" + maxBuy);
                    }

                    @Override
                    public void onWarningForTitle(int minBuy) {
                        ToastUtils.show("购买数量不能小于:" + minBuy);
                    }
                });
        //隐藏弹框
        contentView.findViewById(R.id.ll_pop_hidden).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the background area and the close icon dismiss the popup kept in
                // addSubPopWindow.
                addSubPopWindow.dissmiss();
            }
        });
        contentView.findViewById(R.id.iv_pop_dissmiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSubPopWindow.dissmiss();
            }
        });
    }

    /**
     * Unbinds every presenter and clears the RxBus subscription before finishing; both back
     * controls leave this way.
     */
    @Override
    protected void destoryData() {
        if (null != productsPresenter) {
            productsPresenter.unBind();
        }
        if (null != shopDetailsPresenter) {
            shopDetailsPresenter.unBind();
        }
        if (null != storeProductsClassPresenter) {
            storeProductsClassPresenter.unBind();
        }
        if (null != collectionStorePresenter) {
            collectionStorePresenter.unBind();
        }
        if (null != cancelCollectionStorePresenter) {
            cancelCollectionStorePresenter.unBind();
        }
        if (null != addShopCarPresenter) {
            addShopCarPresenter.unBind();
        }
        if (null != productsDetailsPresenter) {
            productsDetailsPresenter.unBind();
        }
        // clear disposes the held subscriptions, so no later bus event touches this finished
        // activity.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.clear();
        }
        finish();
    }

    //添加购物车
    private class addShopCartPresent implements DataCall<Result> {

        /**
         * Ends the loading shown by the cart tap, then reports success or the server message.
         */
        @Override
        public void onSuccess(Result result) {
            closeLoading();
            if (result.getStatus_code() == 200) {
                ToastUtils.show("加入成功~");
            } else {
                ToastUtils.show(result.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    //店铺
    private class getStoreDetailsPresent implements DataCall<Result<ShopDetailsBean>> {

        /**
         * Fills the header and follow label from the reply; any status other than 200 leaves them
         * unchanged, without a toast.
         */
        @Override
        public void onSuccess(Result<ShopDetailsBean> result) {
            if (result.getStatus_code() == 200) {
                shopDetailsBean = result.getData();
                tvName.setText(shopDetailsBean.getName());
                // The category label is made visible only when the category is non-empty; nothing
                // here hides it again.
                if (!TextUtils.isEmpty(shopDetailsBean.getCategory())) {
                    tvShopPageName.setVisibility(View.VISIBLE);
                    tvShopPageName.setText(shopDetailsBean.getCategory());
                }
                tvShopPageAddress.setText("地址: " + shopDetailsBean.getAddress());
                tvPhone.setText("电话: " + shopDetailsBean.getService_phone());
                Glide.with(ShopPageActivity.this).load(result.getData().getLogo()).into(ivShopPageLogo);
                // The follow state comes from the reply's meta section, not from the store data.
                is_favorite = result.getMeta().getIs_favorite();
                if (is_favorite == 0) {
                    tvCommon.setText("关注");
                } else {
                    tvCommon.setText("已关注");
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    //店铺商品数据
    private class getProductsPresent implements DataCall<Result<List<ProductsBean>>> {

        /**
         * Ends both the refresh and load-more indicators whichever one started the request.
         */
        @Override
        public void onSuccess(Result<List<ProductsBean>> result) {
            xrvGoodsShopPage.loadMoreComplete();
            xrvGoodsShopPage.refreshComplete();
            // Page 1 replaces the adapter's rows and later pages are appended; in both cases the
            // counter rises only on a 200 reply with a non-empty list.
            if (mPage == 1) {
                if (result.getStatus_code() == 200 && result.getData() != null && !result.getData().isEmpty()) {
                    mPage = mPage + 1;
                    productsAdapter.setDataList(result.getData());
                } else {
                    // An empty, null or failed reply marks the end of the list, which stops
                    // further load-more calls.
                    xrvGoodsShopPage.setNoMore(true);
                }
            } else {
                if (result.getStatus_code() == 200 && result.getData() != null && !result.getData().isEmpty()) {
                    mPage = mPage + 1;
                    productsAdapter.addDataList(result.getData());
                } else {
                    xrvGoodsShopPage.setNoMore(true);
                }

            }
            // Closes the loading that both refresh and a class change open.
            closeLoading();
        }

        /**
         * Errors end the indicators but leave mPage alone, so the next load-more asks for the same
         * page again.
         */
        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            xrvGoodsShopPage.loadMoreComplete();
            xrvGoodsShopPage.refreshComplete();
            closeLoading();
        }
    }

    //店铺分类
    private class getStoreClassPresent implements DataCall<Result<List<CategoryClassBean>>> {

        /**
         * A non-empty category list chooses the first class and asks for product page 1; the
         * products callback then closes the loading.
         */
        @Override
        public void onSuccess(Result<List<CategoryClassBean>> result) {
            if (result.getStatus_code() == 200 && result.getData() != null && result.getData().size() > 0) {
                classId = result.getData().get(0).getId();
                productsPresenter.reqeust(0, 0, classId, 1, communityId, "odds,seckill,group", communityName, houseId);
                productsClassAdapter.setDataList(result.getData());
                productsClassAdapter.notifyDataSetChanged();
            } else {
                // With no categories no product request is sent, so the loading started in
                // initData is closed here.
                closeLoading();
            }

        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            closeLoading();
        }
    }

    //店铺收藏
    private class collectionStorePresent implements DataCall<Result> {

        /**
         * Serves both follow and unfollow: is_favorite already holds the new state, so 0 means an
         * unfollow just succeeded.
         */
        @Override
        public void onSuccess(Result result) {
            if (result.getStatus_code() == 200) {
                if (is_favorite == 0) {
                    ToastUtils.show("取消收藏");
                } else {
                    ToastUtils.show("收藏成功");
                }
            }else {
                ToastUtils.show(result.getMessage());
                // A non-200 status undoes the optimistic flag change, as an error does.
                revertFavorite();
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            revertFavorite();
        }
    }

    /**
     * Flips the flag back and resets the label to match; for example, 1 becomes 0 and the label
     * reads "关注".
     */
    private void revertFavorite() {
        is_favorite = is_favorite == 0 ? 1 : 0;
        tvCommon.setText(is_favorite == 0 ? "关注" : "已关注");
    }

    //分类
    private void observeRxBus() {
        // The composite has to exist before subscribe runs, since onRxSubscribe adds the
        // subscription to it.
        disposable = new CompositeDisposable();
        RxBus.getDefault().toObserverable(RxPageClass.class).subscribe(new RxbusObserver<RxPageClass>() {
            @Override
            public void onRxNext(RxPageClass pageClass) {
                // Each event moves the three selection levels of the category column to the
                // positions it carries.
                productsClassAdapter.setmPosition(pageClass.getOnePos());
                productsClassAdapter.setTwoPosition(pageClass.getTwoPos());
                productsClassAdapter.setThreePosition(pageClass.getThreePos());
                productsClassAdapter.notifyDataSetChanged();
                // Only an id above -1 reloads products: it resets to page 1, records the class for
                // later refreshes and clears the list before the request.
                if (pageClass.getIds() > -1) {
                    showLoading();
                    mPage = 1;
                    classId = pageClass.getIds();
                    productsAdapter.clearList();
                    productsPresenter.reqeust(0, 0, pageClass.getIds(), 1, communityId, "odds,seckill,group", communityName, houseId);
                }
            }

            @Override
            public void onRxSubscribe(Disposable d) {
                // Kept here so destoryData can dispose it.
                disposable.add(d);
            }
        });
    }
}
