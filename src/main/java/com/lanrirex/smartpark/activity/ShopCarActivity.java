/*
 * Shows the user's shopping cart as an expandable list grouped by store, and lets the user refresh
 * it, delete selected items, change item counts and switch an item's spec (SKU). initData reads
 * the community and house values from shared preferences, creates five presenters, each paired
 * with an inner DataCall callback, binds the adapter and sends the first cart query. initListener
 * routes the adapter's callbacks to those presenters. A successful delete or SKU change re-queries
 * the cart, while a count change edits the cached shopCartBeans in place using storePosition,
 * goodPosition and isAdd, which the adapter callback sets before the update request goes out. A
 * spec change runs skuChange, then a product details request, then popInitView and handleListView,
 * then the SKU update on commit.
 */
package com.lanrirex.smartpark.activity;

import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.zhouwei.library.CustomPopWindow;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.PopDetailsStandardsAdapter;
import com.lanrirex.smartpark.adapter.ShopCarCommunityAdapter;
import com.lanrirex.smartpark.adapter.ShoppingCarAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.ProductsDetailsBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.ShopCartBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.DeleteShopCartPresenter;
import com.lanrirex.smartpark.presenter.ProductsDetailsPresenter;
import com.lanrirex.smartpark.presenter.QueryShopCarPresenter;
import com.lanrirex.smartpark.presenter.ShopCardSkuPresenter;
import com.lanrirex.smartpark.presenter.UpdataShopCartPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.HashMap;
import java.util.List;

public class ShopCarActivity extends BaseActivity {


    /**
     * Each presenter is built in initData with its own callback class below and is unbound in
     * destoryData.
     */
    private QueryShopCarPresenter queryShopCarPresenter;
    private DeleteShopCartPresenter deleteShopCartPresenter;
    private ShopCardSkuPresenter shopCardSkuPresenter;
    private UpdataShopCartPresenter updataShopCartPresenter;
    private ProductsDetailsPresenter productsDetailsPresenter;

    @BindView(R.id.srl_shop_cart)
    SmartRefreshLayout srlShopCart;
    @BindView(R.id.elv_shopping_car)
    ExpandableListView elvShoppingCar;
    @BindView(R.id.iv_shop_car_delete)
    ImageView ivShopCarDelete;
    @BindView(R.id.ckbx_select_all)
    ImageView ckbxSelectAll;
    @BindView(R.id.tv_price_name)
    TextView tvPriceName;
    @BindView(R.id.tv_shop_car_price)
    TextView tvShopCarPrice;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.rl_shop_car_bottom)
    LinearLayout rlShopCarBottom;
    @BindView(R.id.iv_shop_car_null)
    ImageView ivShopCarNull;
    @BindView(R.id.tv_shop_car_null)
    TextView tvShopCarNull;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    private ShoppingCarAdapter shoppingCarAdapter;
    /**
     * Last cart list returned by the query; updataShopCartPresent edits it by index, so it must
     * stay in step with what the adapter shows.
     */
    private List<ShopCartBean> shopCartBeans;
    private SharedPreferences share;
    /**
     * Read once in initData, with an empty string when a key is absent; passed unchanged to the
     * product details request.
     */
    private String communituId, communityName, houseId;
    /**
     * Cart row chosen in skuChange; sent together with the chosen SKU id when the popup is
     * committed.
     */
    private int shopcarID;

    @Override
    protected void initData() {
        super.initData();
        // The loading indicator shown here is closed by the first query's callback, or by
        // initExpandableListViewData on success.
        showLoading();
        share = App.getShare();
        communituId = share.getString("community_id", "");
        communityName = share.getString("community_name", "");
        houseId = share.getString("house_id", "");


        queryShopCarPresenter = new QueryShopCarPresenter(new getProductsDetailsPresent());
        deleteShopCartPresenter = new DeleteShopCartPresenter(new deleteShopCartPresent());
        updataShopCartPresenter = new UpdataShopCartPresenter(new updataShopCartPresent());
        productsDetailsPresenter = new ProductsDetailsPresenter(new productsDetailsPresent());
        shopCardSkuPresenter = new ShopCardSkuPresenter(new shopCardSkuPresente());

        // The adapter is handed the select-all, settlement, delete and total-price views directly
        // along with the activity.
        shoppingCarAdapter = new ShoppingCarAdapter(this, ckbxSelectAll, tvSettlement, ivShopCarDelete, tvShopCarPrice);
        elvShoppingCar.setAdapter(shoppingCarAdapter);
        // Load-more is turned off because the cart is fetched whole; only pull-to-refresh triggers
        // another query.
        srlShopCart.setEnableLoadMore(false);
        queryShopCarPresenter.reqeust();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The back icon is made visible here and goes through destoryData, so the presenters are
        // unbound before the activity finishes.
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                destoryData();
            }
        });

        srlShopCart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator is ended right after the request is sent, independent of
                // when or whether the response arrives.
                ToastUtils.show("更新页面");
                queryShopCarPresenter.reqeust();
                srlShopCart.finishRefresh();
            }
        });


        shoppingCarAdapter.setOnDeleteListener(new ShoppingCarAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int[] ids) {
                if (ids.length > 0) {
                    NiceDialog.init()
                            .setLayoutId(R.layout.dialog_judge_layout)
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                    holder.setText(R.id.tv_dialog_count, "您是否确认删除");
                                    holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Only the confirm button sends the delete;
                                            // deleteShopCartPresent closes the loading indicator
                                            // and re-queries the cart on status 200.
                                            showLoading();
                                            deleteShopCartPresenter.reqeust(ids);
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            })
                            .setDimAmount(0.4f)
                            .setWidth(280)
                            .setGravity(Gravity.CENTER)
                            .show(getSupportFragmentManager());
                } else {
                    ToastUtils.show("没有要删除的商品");
                }
            }
        });

        shoppingCarAdapter.setOnCommunityListener(new ShoppingCarAdapter.OnCommunityListener() {
            // The adapter supplies a list of community names; showCommunity returns without a
            // dialog when that list is null.
            @Override
            public void getCommunityList(List<String> communityList) {
                showCommunity(communityList);
            }
        });


        shoppingCarAdapter.setOnChangeCountListener(new ShoppingCarAdapter.OnChangeCountListener() {
            @Override
            public void onAddCount(int shopCartId, int storePosition, int productsPosition) {
                // The group and child positions are stored before the request so
                // updataShopCartPresent can find the item when the reply arrives; a second tap
                // before that reply overwrites them.
                ShopCarActivity.this.storePosition = storePosition;
                isAdd = true;
                ShopCarActivity.this.goodPosition = productsPosition;

                HashMap<String, Object> params = new HashMap<>();
                // Each tap asks the server to change the amount by exactly one, matching the
                // single increment or decrement applied to the cache on success.
                params.put("amount", 1);
                params.put("action", "add");
                updataShopCartPresenter.reqeust(shopCartId, params);
                showLoading();
            }

            @Override
            public void onSubCount(int shopCartId, int storePosition, int productsPosition) {
                ShopCarActivity.this.storePosition = storePosition;
                isAdd = false;
                ShopCarActivity.this.goodPosition = productsPosition;

                HashMap<String, Object> params = new HashMap<>();
                params.put("amount", 1);
                // Same request as onAddCount with action "minus"; isAdd false makes the success
                // callback decrement the cached amount.
                params.put("action", "minus");
                updataShopCartPresenter.reqeust(shopCartId, params);
                showLoading();
            }
        });

        shoppingCarAdapter.setOnSkuListenner(new ShoppingCarAdapter.OnSkuListenner() {
            @Override
            public void skuChange(int productId, int shopCartId, int amount) {
                // Remembers the cart row and its current amount, then loads the product's details;
                // the spec popup opens only after that response succeeds.
                shopcarID = shopCartId;
                showLoading();
                productAmount = amount;
                productsDetailsPresenter.reqeust(productId, communituId, communityName, houseId);
            }
        });
    }

    /**
     * Shows the names in a centred 280-wide dialog with 0.4 dimming; the confirm button only
     * dismisses it, so no selection is read back here.
     */
    private void showCommunity(List<String> communityList) {
        if (communityList == null) {
            return;
        }
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_shopcar_community)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        //选择小区适配器
                        RecyclerView rvCommunity = holder.getView(R.id.rv_community);
                        ShopCarCommunityAdapter shopCarCommunityAdapter = new ShopCarCommunityAdapter(communityList);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(ShopCarActivity.this);
                        rvCommunity.setLayoutManager(layoutManager);
                        rvCommunity.setAdapter(shopCarCommunityAdapter);


                        holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.4f)
                .setWidth(280)
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    /**
     * Callback for the cart query: stores the returned list and redraws it; on error the
     * previously shown list stays as it was.
     */
    private class getProductsDetailsPresent implements DataCall<Result<List<ShopCartBean>>> {
        @Override
        public void onSuccess(Result<List<ShopCartBean>> result) {
            closeLoading();
            // A null data value is passed on and shows the empty-cart state.
            shopCartBeans = result.getData();
            initExpandableListViewData(shopCartBeans);
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Callback for deletion: status 200 reloads the cart, any other status shows the server's
     * message.
     */
    private class deleteShopCartPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result result) {
            closeLoading();
            if (result.getStatus_code() == 200) {
                ToastUtils.show("删除成功");
                queryShopCarPresenter.reqeust();
            } else {
                ToastUtils.show(result.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            closeLoading();
        }
    }


    //修改购物车内商品数量
    private class updataShopCartPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result result) {
            if (result.getStatus_code() == 200) {

                // Example: an item with amount 3 and isAdd true becomes 4 and is written back to
                // the cached bean. storePosition indexes shopCartBeans and goodPosition indexes
                // that store's item list.
                int amount = shopCartBeans.get(storePosition).getStore().getData().get(goodPosition).getAmount();
                if (isAdd) {
                    amount++;
                } else {
                    amount--;
                }
                shopCartBeans.get(storePosition).getStore().getData().get(goodPosition).setAmount(amount);
                initExpandableListViewData(shopCartBeans);
            } else {
                ToastUtils.show(result.getMessage());
            }
            // The loading indicator is closed on both the success and the non-200 path.
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            closeLoading();
        }
    }

    //获取产品详情
    private class productsDetailsPresent implements DataCall<Result<ProductsDetailsBean>> {

        /**
         * Product details callback used by the spec flow that skuChange starts.
         */
        @Override
        public void onSuccess(Result<ProductsDetailsBean> result) {
            // Only status 200 with non-null data opens the popup; otherwise the server message is
            // shown.
            if (result.getStatus_code() == 200 && result.getData() != null) {
                detailsBean = result.getData();
                // Types 1 and 2 take the product price; for any other type productsPrice keeps
                // whatever value it held before, and type 3 later shows only the default spec.
                productsType = detailsBean.getType();
                if (detailsBean.getType() == 1) {
                    productsPrice = detailsBean.getPrice();
                } else if (detailsBean.getType() == 2) {
                    productsPrice = detailsBean.getPrice();
                }
                // A quota above zero is shown as a purchase limit in the popup, zero or below
                // shows nothing.
                itemLimitQuota = detailsBean.getQuota();
                popInitView();
            } else {
                ToastUtils.show(result.getMessage());
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            closeLoading();
        }
    }


    private ProductsDetailsBean detailsBean;
    private CustomPopWindow addSubPopWindow;
    /**
     * productAmount is the cart amount captured in skuChange; skuStock is set only when a spec is
     * tapped and is compared against productAmount on commit.
     */
    private int productAmount, skuStock;
    /**
     * SKU id chosen in the popup; popInitView resets it to -1 so commit is refused until a spec is
     * tapped.
     */
    private int standards = 0;
    private int productsType;
    private String productsPrice;
    private boolean isAdd;
    private int storePosition, goodPosition;
    private int itemLimitQuota;

    /**
     * Inflates a fresh full-screen popup on each call, wires it in handleListView before showing
     * it, and keeps it in addSubPopWindow so the click handlers can dismiss it later.
     */
    private void popInitView() {
        standards = -1;
        View skusView = LayoutInflater.from(this).inflate(R.layout.pop_shop_skus, null);
        handleListView(skusView);
        addSubPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(skusView)
                .enableBackgroundDark(false)//弹出popWindow时，背景是否变暗
                .setAnimationStyle(R.style.PopwindowAnimStyle)//设置加载的布局动画
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)//控制弹窗显示的大小
                .create()
                .showAtLocation(skusView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Fills the popup from detailsBean, productsPrice, itemLimitQuota and productsType, and sets
     * the commit and dismiss handlers.
     */
    private void handleListView(View contentView) {
        Button btCommit = contentView.findViewById(R.id.btn_commit);
        // With a null detailsBean only the two dismiss handlers are set, so the commit button has
        // no action.
        if (detailsBean != null) {
            //改变顶部视图内容
            ImageView ivTitlePic = contentView.findViewById(R.id.iv_product_title);
            Glide.with(contentView).load(detailsBean.getLogo()).into(ivTitlePic);
            TextView tvPrice = contentView.findViewById(R.id.tv_product_price);
            tvPrice.setText(productsPrice);
            TextView tvStock = contentView.findViewById(R.id.tv_product_stock);
            tvStock.setText("库存" + detailsBean.getStock() + "件");
            TextView tvDefault = contentView.findViewById(R.id.tv_item_product_sku_default);
            TextView tvLimitNum = contentView.findViewById(R.id.tv_product_limit);
            if (itemLimitQuota > 0) {
                tvLimitNum.setText("本次限购" + itemLimitQuota + "件");
            } else {
                tvLimitNum.setText("");
            }


            //规格列表，类型3的商品只显示默认规格
            RecyclerView rvStandards = contentView.findViewById(R.id.rv_product_standards);
            // Type 3 shows only the default label and hides the spec grid, so standards stays -1
            // and commit asks the user to pick a spec.
            if (productsType == 3) {
                tvDefault.setVisibility(View.VISIBLE);
                rvStandards.setVisibility(View.GONE);
            } else {
                // Any other type with an empty SKU list also falls back to the default label, with
                // the same effect on commit.
                if (detailsBean.getSkus().getData().size() > 0) {
                    rvStandards.setVisibility(View.VISIBLE);
                    tvDefault.setVisibility(View.GONE);
                    // Specs are laid out in a two-column vertical grid.
                    rvStandards.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
                    PopDetailsStandardsAdapter standardsAdapter = new PopDetailsStandardsAdapter(this);
                    rvStandards.setAdapter(standardsAdapter);
                    standardsAdapter.addAll(detailsBean.getSkus().getData());
                    standardsAdapter.notifyDataSetChanged();
                    standardsAdapter.setOnItemClickListener(new PopDetailsStandardsAdapter.OnItemClickListener() {
                        @Override
                        public void OnItemClick(int stock, String logo, int position, String price, int skuId, String skuName) {
                            Glide.with(contentView).load(logo).into((ImageView) contentView.findViewById(R.id.iv_product_title));
                            productsPrice = price;
                            tvPrice.setText(productsPrice);
                            tvStock.setText("库存" + stock + "件");
                            standardsAdapter.setmPosition(position);
                            standardsAdapter.notifyDataSetChanged();
                            standards = skuId;
                            skuStock = stock;
                        }
                    });
                } else {
                    tvDefault.setVisibility(View.VISIBLE);
                    rvStandards.setVisibility(View.GONE);
                }
            }
            //提交所选规格
            btCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: a cart amount of 5 with a spec whose stock is 3 is refused; with
                    // stock 5 it passes, because only a strictly larger amount is rejected.
                    if (standards < 0) {
                        ToastUtils.show("请选择规格");
                        return;
                    } else if (productAmount > skuStock) {
                        ToastUtils.show("购物车数量已超出改规格库存");
                        return;
                    }
                    // The popup closes as soon as the request is sent; shopCardSkuPresente reloads
                    // the cart on status 200.
                    shopCardSkuPresenter.reqeust(shopcarID, standards);
                    addSubPopWindow.dissmiss();
                }
            });
        }

        //隐藏弹层
        contentView.findViewById(R.id.ll_pop_hidden).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSubPopWindow.dissmiss();
            }
        });

        //界面关闭按钮
        contentView.findViewById(R.id.iv_pop_dissmiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSubPopWindow.dissmiss();
            }
        });
    }


    /**
     * SKU-change callback: status 200 shows the loading indicator and reloads the cart; other
     * statuses show no message, and errors show a toast.
     */
    private class shopCardSkuPresente implements DataCall<Result> {

        @Override
        public void onSuccess(Result result) {
            if (result.getStatus_code() == 200) {
                showLoading();
                queryShopCarPresenter.reqeust();
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Non-empty data goes to the adapter, every group is expanded and group clicks are consumed by
     * returning true, so stores cannot be collapsed. Null or empty data hides the list, refresh
     * layout, bottom bar and delete icon and shows the empty-cart image and text.
     */
    private void initExpandableListViewData(List<ShopCartBean> shopCartBeans) {
        if (shopCartBeans != null && shopCartBeans.size() > 0) {
            shoppingCarAdapter.setData(shopCartBeans);
            for (int i = 0; i < shoppingCarAdapter.getGroupCount(); i++) {
                elvShoppingCar.expandGroup(i);// 初始化时，将ExpandableListView以展开的方式显示
            }

            elvShoppingCar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return true;
                }
            });


            srlShopCart.setVisibility(View.VISIBLE);
            rlShopCarBottom.setVisibility(View.VISIBLE);
            ivShopCarDelete.setVisibility(View.VISIBLE);
            elvShoppingCar.setVisibility(View.VISIBLE);
            tvShopCarNull.setVisibility(View.GONE);
            ivShopCarNull.setVisibility(View.GONE);
        } else {
            srlShopCart.setVisibility(View.GONE);
            rlShopCarBottom.setVisibility(View.GONE);
            ivShopCarDelete.setVisibility(View.GONE);
            elvShoppingCar.setVisibility(View.GONE);
            tvShopCarNull.setVisibility(View.VISIBLE);
            ivShopCarNull.setVisibility(View.VISIBLE);
        }
        closeLoading();
    }


    @Override
    protected void destoryData() {
        if (queryShopCarPresenter != null) {
            queryShopCarPresenter.unBind();
        }
        if (deleteShopCartPresenter != null) {
            deleteShopCartPresenter.unBind();
        }
        if (productsDetailsPresenter != null) {
            productsDetailsPresenter.unBind();
        }
        if (shopCardSkuPresenter != null) {
            shopCardSkuPresenter.unBind();
        }
        if (updataShopCartPresenter != null) {
            updataShopCartPresenter.unBind();
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_cart;
    }
}
