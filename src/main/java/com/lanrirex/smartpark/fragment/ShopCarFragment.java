/*
 * Shows the user's shopping cart as an expandable list of stores and their goods, with a bottom
 * bar for select-all, total price and checkout, and an empty-state image and text when the cart is
 * empty. Cart data comes from a query presenter, and every other action ends by querying again or
 * re-rendering the list: delete, plus or minus one, changing a good's spec, a pull-to-refresh, or
 * an RxShopCar event on the bus. Each request calls back into an inner DataCall class. The fields
 * storePosition, goodPosition, isAdd, shopcarID and productAmount carry the user's tap into the
 * matching callback. A spec change takes two steps: a product details request, whose response
 * opens the spec popup, then a spec update request sent from the popup's commit button.
 */
package com.lanrirex.smartpark.fragment;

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
import com.lanrirex.smartpark.base.BaseFragment;
import com.lanrirex.smartpark.bean.ProductsDetailsBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.RxShopCar;
import com.lanrirex.smartpark.bean.ShopCartBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.DeleteShopCartPresenter;
import com.lanrirex.smartpark.presenter.ProductsDetailsPresenter;
import com.lanrirex.smartpark.presenter.QueryShopCarPresenter;
import com.lanrirex.smartpark.presenter.ShopCardSkuPresenter;
import com.lanrirex.smartpark.presenter.UpdataShopCartPresenter;
import com.lanrirex.smartpark.util.RxBus;
import com.lanrirex.smartpark.util.RxbusObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapter is built in initData and gets its listeners in setInitListener, so setInitListener
 * must run after initData; the base class is expected to call them in that order.
 */
public class ShopCarFragment extends BaseFragment {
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
    @BindView(R.id.srl_shop_cart)
    SmartRefreshLayout srlShopCart;

    /**
     * Owns the cart rows. It also receives the select-all, settlement, delete and price views, so
     * it updates the bottom bar itself.
     */
    private ShoppingCarAdapter shoppingCarAdapter;
    private CustomPopWindow addSubPopWindow;

    /**
     * The last cart list the server returned; updataShopCartPresent edits amounts in it in place
     * and renders it again.
     */
    private List<ShopCartBean> shopCartBeans;
    private QueryShopCarPresenter queryShopCarPresenter;
    private DeleteShopCartPresenter deleteShopCartPresenter;
    /**
     * Store (group) and good (child) index of the last plus or minus tap, read by
     * updataShopCartPresent to find the row to change.
     */
    private int storePosition,goodPosition;
    private CompositeDisposable disposable;
    private UpdataShopCartPresenter updataShopCartPresenter;
    /**
     * Direction of the last count change: true for add, false for minus.
     */
    private boolean isAdd;
    private String houseId;
    private String communityName;
    private String communituId;
    private SharedPreferences share;
    private ProductsDetailsPresenter productsDetailsPresenter;
    private ShopCardSkuPresenter shopCardSkuPresenter;
    private ProductsDetailsBean detailsBean;
    private String productsPrice;
    /**
     * Quota and type of the product in the spec popup, copied from the details response; a quota
     * of 0 or less shows no limit text.
     */
    private int itemLimitQuota,productsType;
    /**
     * Stock of the spec picked in the popup; it is set only when a spec item is clicked.
     */
    private int skuStock;
    /**
     * Cart amount of the good whose spec is being changed; commit refuses when it exceeds
     * skuStock.
     */
    private int productAmount;
    /**
     * Holds the sku_id passed to skuChange and is sent as the first argument of the spec update
     * request.
     */
    private int shopcarID;

    @Override
    protected void initData() {
        super.initData();
        share = App.getShare();
        // Missing keys default to empty strings; these three values are sent unchanged with every
        // product details request.
        communituId = share.getString("community_id","");
        communityName = share.getString("community_name","");
        houseId = share.getString("house_id","");
        // Subscribes before the presenters are built, but events only reach queryShopCarPresenter
        // from onRxNext, which runs later.
        observeRxBus();
        queryShopCarPresenter = new QueryShopCarPresenter(new getProductsDetailsPresent());
        deleteShopCartPresenter = new DeleteShopCartPresenter(new deleteShopCartPresent());
        updataShopCartPresenter = new UpdataShopCartPresenter(new updataShopCartPresent());
        productsDetailsPresenter = new ProductsDetailsPresenter(new productsDetailsPresent());
        shopCardSkuPresenter = new ShopCardSkuPresenter(new shopCardSkuPresente());
        // The adapter needs the bound views, so this must run after view binding, which
        // BaseFragment is expected to do before initData.
        shoppingCarAdapter = new ShoppingCarAdapter(getContext(), ckbxSelectAll, tvSettlement, ivShopCarDelete, tvShopCarPrice);

        elvShoppingCar.setAdapter(shoppingCarAdapter);
        // Only pull-to-refresh is used; the cart is loaded in one request with no paging.
        srlShopCart.setEnableLoadMore(false);
    }

    @Override
    public void onLazyLoad() {
        // The loading shown here is closed by initExpandableListViewData on success or by onError.
        showLoading();
        queryShopCarPresenter.reqeust();
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        srlShopCart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ToastUtils.show("更新页面");
                queryShopCarPresenter.reqeust();

                // Ends the pull animation right away instead of waiting for the query; the list
                // updates when the response arrives.
                srlShopCart.finishRefresh();
            }

        });
        shoppingCarAdapter.setOnDeleteListener(new ShoppingCarAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int[] id) {
                // The adapter passes the ids of the selected goods; an empty array shows a toast
                // and skips both the dialog and the request.
                if (id.length>0){
                    NiceDialog.init()
                            .setLayoutId(R.layout.dialog_judge_layout)     // 设置dialog布局文件
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                protected void convertView(com.shehuan.nicedialog.ViewHolder holder,
                                                           final BaseNiceDialog dialog) {
                                    TextView dialog_count = holder.getView(R.id.tv_dialog_count);
                                    dialog_count.setText("您是否确认删除");
                                    holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showLoading();
                                            // Loading is shown before the dialog closes;
                                            // deleteShopCartPresent closes it and queries again on
                                            // success.
                                            deleteShopCartPresenter.reqeust(id);
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            })
                            .setDimAmount(0.4f)     // 灰度深浅
                            .setWidth(280)      // dialog宽度（单位：dp）
                            .setGravity(Gravity.CENTER)     // 中间显示
                            .show(getChildFragmentManager());
                }else {
                    ToastUtils.show("没有要删除的商品");
                }
            }
        });
        shoppingCarAdapter.setOnChangeCountListener(new ShoppingCarAdapter.OnChangeCountListener() {
            @Override
            public void onAddCount(int id,int storePos, int goodPos) {
                // Each tap changes the amount by one; the response handler applies the same step
                // to the local list instead of reloading it.
                Map<String,Object> map = new HashMap();
                map.put("amount",1);
                map.put("action","add");
                // The positions and direction are saved in fields because the update callback has
                // no other way to know which row changed; a second tap before the response
                // replaces them.
                storePosition = storePos;
                isAdd = true;
                goodPosition = goodPos;
                updataShopCartPresenter.reqeust(id,map);
                showLoading();
            }

            @Override
            public void onSubCount(int id,int storePos, int goodPos) {

                Map<String,Object> map = new HashMap();
                map.put("amount",1);
                map.put("action","minus");
                storePosition = storePos;
                isAdd = false;
                goodPosition = goodPos;
                updataShopCartPresenter.reqeust(id,map);
                showLoading();
            }
        });
        shoppingCarAdapter.setOnSkuListenner(new ShoppingCarAdapter.OnSkuListenner() {
            @Override
            public void skuChange(int id,int sku_id,int amount) {
                // The sku_id is stored for the later spec update, and amount is stored so commit
                // can compare it with the new spec's stock.
                shopcarID = sku_id;
                productAmount = amount;
                showLoading();
                // The product id from the adapter fetches full details with the user's community
                // and house; the popup opens only when productsDetailsPresent succeeds.
                productsDetailsPresenter.reqeust(id,communituId,communityName,houseId);
            }
        });
        shoppingCarAdapter.setOnCommunityListener(new ShoppingCarAdapter.OnCommunityListener() {
            @Override
            public void getCommunityList(List<String> list) {
                showCommunity(list);
            }
        });
    }

    /**
     * Shows a dialog listing the given community names; a null list shows nothing, while an empty
     * list still opens the dialog.
     */
    private void showCommunity(List<String> list) {
        if (list==null){
            return;
        }
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_shopcar_community)     // 设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(com.shehuan.nicedialog.ViewHolder holder,
                                               final BaseNiceDialog dialog) {
                        RecyclerView communityList = holder.getView(R.id.rv_community);
                        ShopCarCommunityAdapter shopCarCommunityAdapter = new ShopCarCommunityAdapter(list);
                        communityList.setLayoutManager(new LinearLayoutManager(getContext()));
                        communityList.setAdapter(shopCarCommunityAdapter);
                        holder.setOnClickListener(R.id.btn_dialog_determine, new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })

                .setDimAmount(0.4f)     // 灰度深浅
                .setWidth(280)      // dialog宽度（单位：dp）
                .setGravity(Gravity.CENTER)     // 中间显示
                .show(getChildFragmentManager());
    }
    /**
     * Id of the spec picked in the popup; -1 means none, and commit will not send until a spec is
     * picked.
     */
    private int standards = 0;
    private void popInitView() {
        // Reset on every open so a spec picked in an earlier popup is not sent for a new product.
        standards = -1;
        // The popup layout is inflated again on each open and wired to the current detailsBean
        // before it is shown.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_shop_skus, null);
        handleListView(contentView);
        // The popup fills the screen and is shown at the bottom; it is dismissed from commit or
        // from either close view.
        addSubPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(contentView)//显示的布局，还可以通过设置一个View
                .enableBackgroundDark(false) //弹出popWindow时，背景是否变暗
                .setAnimationStyle(R.style.PopwindowAnimStyle)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(contentView, Gravity.BOTTOM, 0,0);
    }

    private void handleListView(View contentView) {
        Button commit = contentView.findViewById(R.id.btn_commit);
        // With no details loaded, only the close handlers are attached and commit does nothing.
        if (detailsBean!=null){
            ImageView iv_product_title = contentView.findViewById(R.id.iv_product_title);
            Glide.with(contentView).load(detailsBean.getLogo()).into(iv_product_title);
            TextView tv_product_price = contentView.findViewById(R.id.tv_product_price);
            tv_product_price.setText(productsPrice);
            TextView tv_product_stock = contentView.findViewById(R.id.tv_product_stock);
            tv_product_stock.setText("库存"+detailsBean.getStock()+"件");
            TextView tv_item_product_sku_default= contentView.findViewById(R.id.tv_item_product_sku_default);
            TextView tv_product_limit = contentView.findViewById(R.id.tv_product_limit);
            if (itemLimitQuota>0){
                tv_product_limit.setText("本次限购"+itemLimitQuota+"件");
            }else {
                tv_product_limit.setText("");
            }
            RecyclerView rv_product_standards = contentView.findViewById(R.id.rv_product_standards);
            // type 3 products show only the default spec
            if (productsType != 3){
                // A product with at least one spec gets a two-column grid of specs; one with none
                // shows only the default-spec view.
                if (detailsBean.getSkus().getData().size()>0){
                    rv_product_standards.setVisibility(View.VISIBLE);
                    tv_item_product_sku_default.setVisibility(View.GONE);
                    rv_product_standards.setLayoutManager(new GridLayoutManager(getContext(),2, GridLayoutManager.VERTICAL,false));
                    PopDetailsStandardsAdapter popDetailsStandardsAdapter = new PopDetailsStandardsAdapter(getContext());
                    rv_product_standards.setAdapter(popDetailsStandardsAdapter);
                    popDetailsStandardsAdapter.addAll(detailsBean.getSkus().getData());
                    popDetailsStandardsAdapter.notifyDataSetChanged();
                    popDetailsStandardsAdapter.setOnItemClickListener(new PopDetailsStandardsAdapter.OnItemClickListener() {
                        @Override
                        public void OnItemClick(int stock,String logo, int position,String price, int standard,String skuName) {
                            Glide.with(contentView).load(logo).into((ImageView) contentView.findViewById(R.id.iv_product_title));
                            productsPrice = price;
                            tv_product_price.setText(price);
                            tv_product_stock.setText("库存"+stock+"件");
                            popDetailsStandardsAdapter.setmPosition(position);
                            popDetailsStandardsAdapter.notifyDataSetChanged();
                            standards = standard;
                            skuStock = stock;
                        }
                    });
                }else {
                    tv_item_product_sku_default.setVisibility(View.VISIBLE);
                    rv_product_standards.setVisibility(View.GONE);
                }
            }else {
                tv_item_product_sku_default.setVisibility(View.VISIBLE);
                rv_product_standards.setVisibility(View.GONE);
            }

            commit.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    // Guards run in this order: first a spec must be picked, then the cart amount
                    // must fit its stock; for example, amount 5 with stock 3 shows a toast and
                    // stays open.
                    if (standards<0){
                        ToastUtils.show("请选择规格");
                        return;
                    }
                    if (productAmount > skuStock){
                        ToastUtils.show("购物车数量已超出改规格库存");
                        return;
                    }
                    // The popup closes as soon as the request is sent; shopCardSkuPresente queries
                    // the cart again on success.
                    shopCardSkuPresenter.reqeust(shopcarID,standards);
                    addSubPopWindow.dissmiss();
                }
            });
        }
        contentView.findViewById(R.id.ll_pop_hidden).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                addSubPopWindow.dissmiss();
            }
        });
        contentView.findViewById(R.id.iv_pop_dissmiss).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                addSubPopWindow.dissmiss();
            }
        });
    }

    private class getProductsDetailsPresent implements DataCall<Result<List<ShopCartBean>>> {
        @Override
        public void onSuccess(Result<List<ShopCartBean>> data) {
            // The status code is not checked here; a null list falls through to the empty-state
            // branch of initExpandableListViewData.
            shopCartBeans = data.getData();
            initExpandableListViewData(shopCartBeans);
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
            closeLoading();
        }
    }

    /**
     * Fills the adapter, expands every store and switches between the list and the empty state; it
     * also closes the loading indicator in both cases.
     */
    private void initExpandableListViewData(List<ShopCartBean> shopCartBeans) {
        if (shopCartBeans != null && shopCartBeans.size() > 0) {

            shoppingCarAdapter.setData(shopCartBeans);

            // Every group is expanded after each render because the adapter is given new data each
            // time.
            for (int i = 0; i < shoppingCarAdapter.getGroupCount(); i++) {
                elvShoppingCar.expandGroup(i);
            }

            elvShoppingCar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    // Returning true consumes the group click, so a store can never be collapsed
                    // by tapping its header.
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
    protected void unDestroyView() {
        super.unDestroyView();
        if (queryShopCarPresenter!=null){
            queryShopCarPresenter.unBind();
        }
        if (deleteShopCartPresenter!=null){
            deleteShopCartPresenter.unBind();
        }
        if (updataShopCartPresenter!=null){
            updataShopCartPresenter.unBind();
        }
        if (productsDetailsPresenter!=null){
            productsDetailsPresenter.unBind();
        }
        if (shopCardSkuPresenter!=null){
            shopCardSkuPresenter.unBind();
        }
        if (disposable!=null && !disposable.isDisposed()){
            // clear disposes the RxBus subscription but keeps the composite usable.
            disposable.clear();
        }
    }

    private class deleteShopCartPresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            closeLoading();
            // Any status other than 200 shows the server message and leaves the list as it was.
            if (data.getStatus_code()==200){
                ToastUtils.show("删除成功");
                queryShopCarPresenter.reqeust();
            }else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
            closeLoading();
        }
    }

    private class updataShopCartPresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            if (data.getStatus_code()==200){
                // Applies the confirmed step to the local copy instead of querying again; for
                // example, amount 2 after an add becomes 3 and the list is rendered again.
                int amount = shopCartBeans.get(storePosition).getStore().getData().get(goodPosition).getAmount();
                if (isAdd){
                    amount++;
                }else {
                    amount --;
                }
                shopCartBeans.get(storePosition).getStore().getData().get(goodPosition).setAmount(amount);
                initExpandableListViewData(shopCartBeans);
            }else {
                ToastUtils.show(data.getMessage());
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
            closeLoading();
        }
    }

    //刷新列表
    private void observeRxBus() {
        // A fresh composite; observeRxBus is called once, from initData.
        disposable = new CompositeDisposable();
        RxBus.getDefault().toObserverable(RxShopCar.class)
                .subscribe(new RxbusObserver<RxShopCar>() {
                    @Override
                    public void onRxNext(RxShopCar data) {
                        // Several events that arrive while a query is running lead to just that
                        // one query, which avoids duplicate reloads.
                        if (!queryShopCarPresenter.isRunning()){
                            queryShopCarPresenter.reqeust();
                        }
                    }

                    @Override
                    public void onRxSubscribe(Disposable d) {
                        // Each subscription is added so unDestroyView can dispose it.
                        disposable.add(d);
                    }
                });
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_shop_cart_new;
    }

    private class productsDetailsPresent implements DataCall<Result<ProductsDetailsBean>> {
        @Override
        public void onSuccess(Result<ProductsDetailsBean> data) {
            if (data.getStatus_code() == 200 && data.getData() != null) {
                detailsBean = data.getData();
                productsType = detailsBean.getType();
                // Types 1 and 2 take the price from the details; any other type keeps the price
                // already held in productsPrice.
                if (detailsBean.getType()==1){
                    productsPrice = detailsBean.getPrice();
                }else if (detailsBean.getType()==2){
                    productsPrice = detailsBean.getPrice();
                }
                itemLimitQuota = detailsBean.getQuota();
                // The popup is built only after the fields above are set, because handleListView
                // reads them.
                popInitView();
            } else {
                ToastUtils.show(data.getMessage());
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
            closeLoading();
        }
    }
    private class shopCardSkuPresente implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            if (data.getStatus_code()==200){
                // Loading is shown again for the requery and closed by initExpandableListViewData
                // or by the query's onError.
                showLoading();
                queryShopCarPresenter.reqeust();
            }else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
        }
    }
}
