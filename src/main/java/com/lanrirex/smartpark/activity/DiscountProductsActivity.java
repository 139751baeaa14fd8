/*
 * Shows exchange products in two lists: categories on one side and a paged, pull-to-refresh
 * product list on the other. Two presenters deliver their results to the inner DataCall classes.
 * initView reads the community and house values from shared preferences and sets up the adapters.
 * initData starts the category request and the first product page. initListener sends refresh,
 * load-more, the "all" tab and category taps back through initDefault. The fields page and ids are
 * shared state: every product request is built from them, and the product callback advances page
 * after each non-empty result.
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
import com.lanrirex.smartpark.adapter.OddsProductsListAdapter;
import com.lanrirex.smartpark.adapter.ProductsClassAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.CategoryBean;
import com.lanrirex.smartpark.bean.DisCountProductBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.DisCountClassPresenter;
import com.lanrirex.smartpark.presenter.DisCountProductsPresenter;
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
import java.util.Map;

/**
 * 功能说明：兑换产品列表
 */
public class DiscountProductsActivity extends BaseActivity {

    /**
     * Views bound by id from the layout. tvGroupShopConduct works as the tab that clears the
     * category filter, and ivProducts shows the selected category's banner image.
     */
    @BindView(R.id.titleBar_products)
    TitleBar titleBarProducts;
    @BindView(R.id.tv_group_shop_conduct)
    TextView tvGroupShopConduct;
    @BindView(R.id.rv_class)
    RecyclerView rvClass;
    @BindView(R.id.iv_products)
    ImageView ivProducts;
    @BindView(R.id.rv_products)
    RecyclerView rvProducts;
    @BindView(R.id.sm_product)
    SmartRefreshLayout smProduct;
    private DisCountProductsPresenter disCountProductsPresenter;
    private DisCountClassPresenter disCountClassPresenter;
    private ProductsClassAdapter productsClassAdapter;
    private OddsProductsListAdapter oddsProductsListAdapter;
    /**
     * page holds the next page to ask for. Only the product callback advances it, so a load-more
     * that fails or comes back empty asks for the same page again.
     */
    private int page = 1; //请求第几页
    /**
     * -1 means no category filter; any value above -1 is sent as cate_id in place of the status
     * filter.
     */
    private int ids = -1; //商品分类id
    /**
     * Read once in initView and sent unchanged with every product request.
     */
    private String communityId, communityName, houseId; //小区ID,小区名称，房子ID


    @Override
    protected void initView() {
        super.initView();
        // Missing keys fall back to empty strings, and those are sent as they are.
        SharedPreferences share = App.getShare();
        communityId = share.getString("community_id", "");
        communityName = share.getString("community_name", "");
        houseId = share.getString("house_id", "");

        smProduct.setEnableRefresh(true);//是否启用下拉刷新功能
        smProduct.setEnableLoadMore(true);//是否启用上拉加载功能
        smProduct.setRefreshHeader(new ClassicsHeader(this));//设置 Header 为 经典样式
        smProduct.setRefreshFooter(new ClassicsFooter(this));//设置 Footer 为 经典样式
        // Lets the footer trigger even when the first page does not fill the screen, so a short
        // first page can still be extended.
        smProduct.setEnableLoadMoreWhenContentNotFull(true);//内容不满一页时是否可以上拉加载更多
        rvClass.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        productsClassAdapter = new ProductsClassAdapter(this);
        rvClass.setAdapter(productsClassAdapter);
        rvProducts.setLayoutManager(new LinearLayoutManager(this));
        oddsProductsListAdapter = new OddsProductsListAdapter(this);
        rvProducts.setAdapter(oddsProductsListAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // initListener's handlers call isRunning and cancel on disCountProductsPresenter, so it
        // has to exist before any of them fire.
        disCountProductsPresenter = new DisCountProductsPresenter(new discountProductPresent());
        disCountClassPresenter = new DisCountClassPresenter(new discountClassPresent());
        // The category request and the first product request run side by side; neither waits for
        // the other.
        disCountClassPresenter.reqeust();
        // Starts in the default state: first page with no category filter.
        page = 1;
        ids = -1;
        initDefault();
    }

    /**
     * Builds the query from the current page and ids, so callers must set those fields first.
     * Example: after a tap on category 5 the map carries cate_id 5, page 1, type 0, include "odds"
     * and the three community values. With ids at -1 it carries status 2 instead of cate_id.
     */
    private void initDefault() {
        Map<String, Object> map = new HashMap<>();
        if (ids > -1) {
            map.put("cate_id", ids);
        } else {
            map.put("status", 2);
        }
        map.put("page", page);
        map.put("type", 0);
        map.put("include", "odds");
        map.put("community_id", communityId);
        map.put("community_name", communityName);
        map.put("house_id", houseId);
        disCountProductsPresenter.reqeust(map);
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleBarProducts.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });
        smProduct.setOnRefreshListener(new OnRefreshListener() {//刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // While a product request is still running, the gesture is ended at once and no
                // second, overlapping request is sent.
                if (disCountProductsPresenter.isRunning()) {
                    smProduct.finishRefresh();
                    return;
                }

                showLoading();
                // Refresh goes back to page 1 but keeps the current category filter; the callback
                // then replaces the list.
                page = 1;
                initDefault();
            }
        });
        smProduct.setOnLoadMoreListener(new OnLoadMoreListener() {//加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more keeps page as the last success left it. For example, after page 1
                // filled the list, page is 2 and that page is requested.
                if (disCountProductsPresenter.isRunning()) {
                    smProduct.finishLoadMore();
                    return;
                }

                initDefault();
            }
        });
        tvGroupShopConduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are reset before initDefault because it reads them to build the
                // query.
                page = 1;
                ids = -1;
                disCountProductsPresenter.cancel();
                initDefault();
                tvGroupShopConduct.setTextColor(getResources().getColor(R.color.tv_red));
                tvGroupShopConduct.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                // -1 leaves no category row highlighted.
                productsClassAdapter.setmPosition(-1);
                productsClassAdapter.notifyDataSetChanged();
                ivProducts.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.iv_advance_products));
                showLoading();
            }
        });
        productsClassAdapter.setOnItemClickListener(new ProductsClassAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position, String icon, int ids) {
                showLoading();
                // Highlights the tapped row and sets the "all" tab back to its unselected colours.
                productsClassAdapter.setmPosition(position);
                productsClassAdapter.notifyDataSetChanged();
                tvGroupShopConduct.setTextColor(Color.parseColor("#FF3C3C3C"));
                tvGroupShopConduct.setBackgroundColor(Color.parseColor("#FFF6F6F6"));
                // The banner's corner radius is 10dp converted to pixels, and all four corners are
                // rounded.
                RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(DiscountProductsActivity.this, RoundedCornersTransform.dip2px(DiscountProductsActivity.this, 10f));
                roundedCornersTransform.setNeedCorner(true, true, true, true);
                RequestOptions options = new RequestOptions().placeholder(R.color.white).transform(roundedCornersTransform);
                Glide.with(DiscountProductsActivity.this).load(icon).apply(options).into(ivProducts);
                page = 1;
                // The callback parameter shadows the field, so this qualified assignment stores
                // the tapped category for initDefault.
                DiscountProductsActivity.this.ids = ids;
                disCountProductsPresenter.cancel();
                initDefault();
            }
        });
        oddsProductsListAdapter.setOnItemClickListener(new OddsProductsListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int productsId) {
                Intent intent = new Intent(DiscountProductsActivity.this, ProductsDetailsActivity.class);
                // The detail screen receives the product id together with a fixed productsType of
                // 7.
                intent.putExtra("productsID", productsId);
                intent.putExtra("productsType", 7);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void destoryData() {
        if (null != disCountProductsPresenter) {
            disCountProductsPresenter.unBind();
        }
        if (null != disCountClassPresenter) {
            disCountClassPresenter.unBind();
        }
        oddsProductsListAdapter.stopTimer();
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discount_products;
    }

    /**
     * 兑换首页商品列表回调
     */
    private class discountProductPresent implements DataCall<Result<List<DisCountProductBean>>> {

        @Override
        public void onSuccess(Result<List<DisCountProductBean>> data) {
            // Ends both the refresh and the load-more animations, whichever gesture started the
            // request.
            closeLoading();
            smProduct.finishRefresh();
            smProduct.finishLoadMore();
            if (data.getStatus_code() == 200) {
                // The first page replaces the whole list and scrolls to the top. An empty first
                // page clears the list, shows a notice and leaves page at 1, so the next load-more
                // asks for page 1 again.
                if (page == 1) {
                    if (null == data.getData() || data.getData().isEmpty()) {
                        oddsProductsListAdapter.setDataList(new ArrayList<DisCountProductBean>());
                        ToastUtils.show("暂无数据");
                    } else {
                        page = page + 1;
                        oddsProductsListAdapter.setDataList(data.getData());
                        rvProducts.smoothScrollToPosition(0);
                    }
                } else if (null != data.getData() && !data.getData().isEmpty()) {
                    page = page + 1;
                    oddsProductsListAdapter.addData(data.getData());
                }
            } else {
                // A non-200 code shows the server's message and leaves the list and page
                // untouched.
                ToastUtils.show(data.getMessage());
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable error) {
            // On failure only the indicators stop; page keeps its value, so the same request can
            // be repeated.
            closeLoading();
            smProduct.finishRefresh();
            smProduct.finishLoadMore();
        }
    }

    /**
     * 兑换首页商品分类回调
     */
    private class discountClassPresent implements DataCall<Result<List<CategoryBean>>> {

        @Override
        public void onSuccess(Result<List<CategoryBean>> data) {
            closeLoading();
            if (data.getStatus_code() == 200 && data.getData() != null && data.getData().size() > 0) {
                productsClassAdapter.clearList();
                productsClassAdapter.addAll(data.getData());
                productsClassAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show("暂无商品");
            }
        }

        @Override
        public void onError(Throwable error) {
            closeLoading();
            ToastUtils.show(error.getMessage());
        }
    }
}
