/*
 * Shows a group-buy product screen with a category column and a product list that supports
 * pull-to-refresh and load-more. initView reads the community and house values from shared
 * preferences and sets up both lists, and initData creates one presenter for categories and one
 * for products, then requests the categories and the first product page. Every product request is
 * built by initDefault from two shared fields: page and ids. The category taps, the "in progress"
 * tab, refresh and load-more all change those fields before calling it. The two callback classes
 * fill the adapters, and page advances only when a response brings items.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.GroupProductsListAdapter;
import com.lanrirex.smartpark.adapter.ProductsClassAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.CategoryBean;
import com.lanrirex.smartpark.bean.GroupProductBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.GroupClassPresenter;
import com.lanrirex.smartpark.presenter.GroupProductsPresenter;
import com.lanrirex.smartpark.util.RoundedCornersTransform;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 拼团商城
 */

public class GroupProductsActivity extends BaseActivity {
    @BindView(R.id.titleBar_group_products)
    TitleBar titleBarGroupProducts;
    @BindView(R.id.tv_group_shop_conduct)
    TextView tvGroupShopConduct;
    @BindView(R.id.rv_column_shop_group_products)
    RecyclerView rvColumnShopGroupProducts;
    @BindView(R.id.iv_shop_group_products)
    ImageView ivShopGroupProducts;
    @BindView(R.id.rv_goods_shop_group_products)
    RecyclerView rvGoodsShopGroupProducts;
    @BindView(R.id.sm_product)
    SmartRefreshLayout smProduct;

    private ProductsClassAdapter productsClassAdapter;
    private GroupClassPresenter groupClassPresenter;
    private GroupProductsPresenter groupProductsPresenter;
    private GroupProductsListAdapter groupProductsListAdapter;
    private String communityId;               //小区id
    private String communityName;            //小区名称
    /**
     * Next page to request, not the last page shown; because it only advances on a non-empty
     * response, an empty or failed load-more asks for the same page again.
     */
    private int page = 1;                     //页数
    private String houseId;                  //房间号Id
    /**
     * Selected category id; -1 means no category, so initDefault filters by status instead of
     * cate_id.
     */
    private int ids = -1;

    @Override
    protected void initView() {
        super.initView();
        // Missing keys become empty strings, and these values are sent unchanged with every
        // product request.
        SharedPreferences share = App.getShare();
        communityId = share.getString("community_id", "");
        communityName = share.getString("community_name", "");
        houseId = share.getString("house_id", "");
        smProduct.setEnableRefresh(true);//是否启用下拉刷新功能
        smProduct.setEnableLoadMore(true);//是否启用上拉加载功能
        smProduct.setRefreshHeader(new ClassicsHeader(GroupProductsActivity.this));//设置Material风格的头部
        smProduct.setRefreshFooter(new ClassicsFooter(GroupProductsActivity.this));
        smProduct.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        //设置栏目为列表状态
        rvColumnShopGroupProducts.setLayoutManager( new LinearLayoutManager(GroupProductsActivity.this, LinearLayoutManager.VERTICAL, false));
        productsClassAdapter=new ProductsClassAdapter(GroupProductsActivity.this);
        rvColumnShopGroupProducts.setAdapter(productsClassAdapter);
        //设置商品为列表状态
        rvGoodsShopGroupProducts.setLayoutManager(new LinearLayoutManager(GroupProductsActivity.this, LinearLayoutManager.VERTICAL, false));
        groupProductsListAdapter=new GroupProductsListAdapter(GroupProductsActivity.this);
        rvGoodsShopGroupProducts.setAdapter(groupProductsListAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Covered by closeLoading in either callback class, on success or on error.
        showLoading();//显示载入
        groupClassPresenter=new GroupClassPresenter(new groupClassPresente());
        groupProductsPresenter=new GroupProductsPresenter(new groupProductsPresente());
        // Categories and products are requested one after the other without waiting, and each
        // result is handled by its own callback.
        groupClassPresenter.reqeust();
        page=1;
        ids=-1;
        initDefault();
    }
    /**
     * Builds the product query from the current page and ids, so callers must set those fields
     * first; for example, ids=-1 and page=1 send status=2, page=1, include=group plus the
     * community and house values, while ids=5 sends cate_id=5 in place of status.
     */
    private void initDefault(){
        HashMap<String, Object> map = new HashMap<>();
        if(ids>-1){
            map.put("cate_id",ids);
        }else {
            map.put("status",2);//进行中拼团
        }
        map.put("page",page);
        map.put("include","group");
        map.put("community_id",communityId);
        map.put("community_name",communityName);
        map.put("house_id",houseId);
        groupProductsPresenter.reqeust(map);

    }

    @Override
    protected void initListener() {
        super.initListener();
        titleBarGroupProducts.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
               destoryData();//销毁
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        smProduct.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //如果请求正在进行中,则只结束刷新
                if (groupProductsPresenter.isRunning()) {
                    smProduct.finishRefresh();
                }else {
                    // page is reset while ids is kept, so refreshing reloads the first page of the
                    // current filter.
                    showLoading();//显示载入
                    page=1;
                    initDefault();
                }
            }
        });
        smProduct.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If a request is running, only the footer animation is stopped; otherwise the
                // stored page is requested, which is 2 right after a successful first page.
                if(groupProductsPresenter.isRunning()){
                    smProduct.finishLoadMore();
                }else {
                    initDefault();
                }
            }
        });
        tvGroupShopConduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the default filter from page one, and cancels any running product
                // request before sending the new one.
                page=1;
                ids=-1;
                groupProductsPresenter.cancel();
                initDefault();
                tvGroupShopConduct.setTextColor(getResources().getColor(R.color.tv_red));
                tvGroupShopConduct.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                // Passing -1 leaves no category row at the selected position, so the adapter
                // redraws every row as unselected.
                productsClassAdapter.setmPosition(-1);
                productsClassAdapter.notifyDataSetChanged();
                //更换推荐商品图片
                ivShopGroupProducts.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.iv_advance_products));
                showLoading();//显示载入
            }
        });
        productsClassAdapter.setOnItemClickListener(new ProductsClassAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position,String pic_path,int children_id) {
                showLoading();//显示载入
                productsClassAdapter.setmPosition(position);
                productsClassAdapter.notifyDataSetChanged();
                // Restores the tab's unselected colours, the counterpart of the red-on-gray set
                // when the tab is tapped.
                tvGroupShopConduct.setTextColor(Color.parseColor("#FF3C3C3C"));
                tvGroupShopConduct.setBackgroundColor(Color.parseColor("#FFF6F6F6"));
                //更换推荐商品图片
                RoundedCornersTransform transform = new RoundedCornersTransform(GroupProductsActivity.this,RoundedCornersTransform.dip2px(GroupProductsActivity.this, 10));
                transform.setNeedCorner(true, true, true, true);
                RequestOptions options = new RequestOptions().placeholder(R.color.white).transform(transform);
                Glide.with(GroupProductsActivity.this).load(pic_path).apply(options).into(ivShopGroupProducts);
                page=1;
                // The tapped category becomes the filter, so the next query carries cate_id and no
                // status.
                ids=children_id;
                groupProductsPresenter.cancel();
                initDefault();
            }
        });
        groupProductsListAdapter.setOnItemClickListener(new GroupProductsListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int id,int status,long endtime) {
                // The detail screen gets the tapped product's id, status and end time, plus the
                // fixed type value 6.
                Intent intent=new Intent(GroupProductsActivity.this, ProductsDetailsActivity.class);
                intent.putExtra("productsID",id);
                intent.putExtra("productsType",6);
                intent.putExtra("status",status);
                intent.putExtra("endTime",endtime);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void destoryData() {
        if (groupClassPresenter != null) {
            groupClassPresenter.unBind();
        }
        if (groupProductsPresenter != null) {
            groupProductsPresenter.unBind();
        }
        groupProductsListAdapter.stopTimer();
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_products;
    }
    /**
     * Handles product-list responses for every trigger: first load, refresh, load-more, the "in
     * progress" tab and category taps.
     */
    private class groupProductsPresente implements DataCall<Result<List<GroupProductBean>>>{

        @Override
        public void onSuccess(Result<List<GroupProductBean>> data) {
            closeLoading();
            // Both indicators are finished because the response does not say whether a refresh or
            // a load-more started it.
            smProduct.finishRefresh();
            smProduct.finishLoadMore();
            if(data.getStatus_code()==200){
                // On page 1, an empty result clears the current list and leaves page at 1.
                if(page==1){
                    if (data.getData() == null || data.getData().isEmpty() ) {
                        groupProductsListAdapter.setDataList(new ArrayList<GroupProductBean>());
                        ToastUtils.show("暂无数据");//提示无数据
                    } else {
                        page++; //请求数据成功后页数加1
                        groupProductsListAdapter.setDataList(data.getData());
                        // After the list is replaced, the view scrolls back to the first item.
                        rvGoodsShopGroupProducts.smoothScrollToPosition(0);
                    }
                }else if (data.getData() != null && !data.getData().isEmpty()) {
                    page++; //请求数据成功后页数加1
                    groupProductsListAdapter.addData(data.getData());
                }
            }else {
                // On a non-200 status the server's message is shown, and the list and page are
                // left unchanged.
                ToastUtils.show(data.getMessage());//提示错误信息
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            smProduct.finishRefresh();
            smProduct.finishLoadMore();
            ToastUtils.show(e.getMessage());
        }
    }
    /**
     * Handles the category response: on status 200 with items it replaces the category list
     * wholesale, and otherwise it shows a "no products" message.
     */
    private class groupClassPresente implements DataCall<Result<List<CategoryBean>>>{

        @Override
        public void onSuccess(Result<List<CategoryBean>> data) {
            closeLoading();
            if (data.getStatus_code() == 200 && data.getData().size() > 0) {
                productsClassAdapter.clearList();
                productsClassAdapter.addAll(data.getData());
                productsClassAdapter.notifyDataSetChanged();
            }else{
                ToastUtils.show("暂无商品");//数据为空提示无产品无数据
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }
}
