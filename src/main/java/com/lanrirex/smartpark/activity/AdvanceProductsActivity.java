/*
 * Shows pre-sale products: a category column on the left with a "进行中" entry above it, and a paged
 * pull-to-refresh list on the right. initData starts two presenters, one whose replies go to
 * classPresent for categories and one whose replies go to productsPresent for product pages.
 * request builds each query from the shared fields page and ids, plus the community and house
 * values read in initView. Picking an entry cancels the running page request, resets page to 1 and
 * sets ids before requesting, so the reply replaces the list. Each non-empty page advances page,
 * so the next load-more asks for the following one.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.content.SharedPreferences;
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
import com.lanrirex.smartpark.adapter.AdvanceProductsListAdapter;
import com.lanrirex.smartpark.adapter.ProductsClassAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.CategoryBean;
import com.lanrirex.smartpark.bean.ProductsBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.AdvanceProductsListPresenter;
import com.lanrirex.smartpark.presenter.AdvanceProductsPresenter;
import com.lanrirex.smartpark.util.RoundedCornersTransform;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 预售商品: 左边"进行中"和商品分类, 右边分页的预售商品
 */
public class AdvanceProductsActivity extends BaseActivity {

    @BindView(R.id.titleBar_advance_products)
    TitleBar titleBarAdvanceProducts;
    @BindView(R.id.tv_advance_shop_conduct)
    TextView tvAdvanceShopConduct;
    @BindView(R.id.rv_column_advance_products)
    RecyclerView rvColumnAdvanceProducts;
    @BindView(R.id.iv_shop_advance_products)
    ImageView ivShopAdvanceProducts;
    @BindView(R.id.sm_product)
    SmartRefreshLayout smProduct;
    @BindView(R.id.rv_advance_products)
    RecyclerView rvAdvanceProducts;

    private ProductsClassAdapter productsClassAdapter;
    private AdvanceProductsListAdapter advanceProductsListAdapter;
    private AdvanceProductsPresenter advanceProductsPresenter;
    private AdvanceProductsListPresenter advanceProductsListPresenter;
    /**
     * Read from the "user" preferences in initView and sent with every product request; each is an
     * empty string when the key is not stored.
     */
    private String communityId, communityName, houseId;
    /**
     * Next page to fetch. productsPresent increments it only after a non-empty page, so after an
     * empty reply load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * 选中的分类id; -1 为"进行中"
     */
    private int ids = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advance_products;
    }

    @Override
    protected void initView() {
        super.initView();
        SharedPreferences share = App.getShare();
        communityId = share.getString("community_id", "");
        communityName = share.getString("community_name", "");
        houseId = share.getString("house_id", "");
        rvColumnAdvanceProducts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        productsClassAdapter = new ProductsClassAdapter(this);
        rvColumnAdvanceProducts.setAdapter(productsClassAdapter);
        rvAdvanceProducts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        advanceProductsListAdapter = new AdvanceProductsListAdapter(this);
        rvAdvanceProducts.setAdapter(advanceProductsListAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // This loading view is closed only by the product callbacks; the category callback never
        // closes it.
        showLoading();
        advanceProductsPresenter = new AdvanceProductsPresenter(new classPresent());
        advanceProductsListPresenter = new AdvanceProductsListPresenter(new productsPresent());
        // The category and first product requests are both sent here, and their replies are
        // handled separately.
        advanceProductsPresenter.reqeust();
        request();
    }

    /**
     * 请求第 page 页: 选了分类按分类, 否则取进行中的
     */
    private void request() {
        HashMap<String, String> map = new HashMap<>();
        // With ids = 3 and page = 2 the map holds cate_id=3 and page=2; with ids = -1 it sends
        // status=2 instead of cate_id.
        if (ids > -1) {
            map.put("cate_id", String.valueOf(ids));
        } else {
            map.put("status", "2");
        }
        map.put("page", String.valueOf(page));
        map.put("include", "advance");
        map.put("community_id", communityId);
        map.put("community_name", communityName);
        map.put("house_id", houseId);
        advanceProductsListPresenter.reqeust(map);
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleBarAdvanceProducts.setOnTitleBarListener(new OnTitleBarListener() {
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
        smProduct.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // While a page request is still running the pull is ended at once and no second
                // request is sent.
                if (advanceProductsListPresenter.isRunning()) {
                    smProduct.finishRefresh();
                    return;
                }
                // A refresh always reloads from the first page of the current selection.
                page = 1;
                request();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (advanceProductsListPresenter.isRunning()) {
                    smProduct.finishLoadMore();
                    return;
                }
                // page is not changed here, because the success callback already moved it to the
                // next page.
                request();
            }
        });
        tvAdvanceShopConduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks "进行中" as selected; setmPosition(-1) clears the highlighted category so
                // only one entry looks selected.
                tvAdvanceShopConduct.setTextColor(ContextCompat.getColor(AdvanceProductsActivity.this, R.color.tv_red));
                tvAdvanceShopConduct.setBackgroundColor(ContextCompat.getColor(AdvanceProductsActivity.this, R.color.bg_gray));
                productsClassAdapter.setmPosition(-1);
                productsClassAdapter.notifyDataSetChanged();
                ivShopAdvanceProducts.setImageDrawable(ContextCompat.getDrawable(AdvanceProductsActivity.this, R.mipmap.iv_advance_products));
                showLoading();
                // The running request is cancelled before page and ids are reset, since its
                // callback reads the current page field and would otherwise handle a reply for the
                // old selection as a reply for the new one.
                advanceProductsListPresenter.cancel();
                page = 1;
                ids = -1;
                request();
            }
        });
        productsClassAdapter.setOnItemClickListener(new ProductsClassAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position, String pic_path, int id) {
                productsClassAdapter.setmPosition(position);
                productsClassAdapter.notifyDataSetChanged();
                tvAdvanceShopConduct.setTextColor(ContextCompat.getColor(AdvanceProductsActivity.this, R.color.tv_black));
                tvAdvanceShopConduct.setBackgroundColor(ContextCompat.getColor(AdvanceProductsActivity.this, R.color.white));
                // Shows the category's picture with 10dp rounded corners on all four corners and a
                // white placeholder while it loads.
                RoundedCornersTransform transform = new RoundedCornersTransform(AdvanceProductsActivity.this, RoundedCornersTransform.dip2px(AdvanceProductsActivity.this, 10));
                transform.setNeedCorner(true, true, true, true);
                RequestOptions options = new RequestOptions().placeholder(R.color.white).transform(transform);
                Glide.with(AdvanceProductsActivity.this).load(pic_path).apply(options).into(ivShopAdvanceProducts);
                showLoading();
                // Same reset order as for "进行中": cancel first, then page 1 and the picked category
                // id.
                advanceProductsListPresenter.cancel();
                page = 1;
                ids = id;
                request();
            }
        });
        advanceProductsListAdapter.setOnItemClickListener(new AdvanceProductsListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int ID) {
                // Opens the product details with productsType 5 for items from this pre-sale list.
                Intent intent = new Intent(AdvanceProductsActivity.this, ProductsDetailsActivity.class);
                intent.putExtra("productsID", ID);
                intent.putExtra("productsType", 5);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void destoryData() {
        // Unbinds both presenters and stops the list adapter's timer before finishing; the null
        // checks cover a close before initData has created them.
        if (advanceProductsPresenter != null) {
            advanceProductsPresenter.unBind();
        }
        if (advanceProductsListPresenter != null) {
            advanceProductsListPresenter.unBind();
        }
        if (advanceProductsListAdapter != null) {
            advanceProductsListAdapter.stopTimer();
        }
        finish();
    }

    /**
     * Handles a product page: ends the loading view and both refresh states on every reply, then
     * replaces or appends depending on page.
     */
    private class productsPresent implements DataCall<Result<List<ProductsBean>>> {
        @Override
        public void onSuccess(Result<List<ProductsBean>> data) {
            closeLoading();
            smProduct.finishRefresh();
            smProduct.finishLoadMore();
            // A reply with a status other than 200 or with no data shows the server message and
            // leaves page and the list unchanged.
            if (data.getStatus_code() == 200 && data.getData() != null) {
                if (page == 1) {
                    // 换分类时整个替换, 这个分类没有商品也不留上一个的
                    advanceProductsListAdapter.setData(new ArrayList<>(data.getData()));
                    // Scrolls back to the top so a new selection is not shown from the old scroll
                    // position.
                    rvAdvanceProducts.scrollToPosition(0);
                    if (data.getData().isEmpty()) {
                        ToastUtils.show("暂无数据");
                    }
                } else {
                    advanceProductsListAdapter.addData(data.getData());
                }
                // Trace: page 1 returns 10 items, so page becomes 2; page 2 returns none, so
                // nothing is added and page stays 2.
                if (!data.getData().isEmpty()) {
                    page++;
                }
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        /**
         * A failed request also leaves page unchanged, so the next load-more asks for the same
         * page again.
         */
        @Override
        public void onError(Throwable e) {
            closeLoading();
            smProduct.finishRefresh();
            smProduct.finishLoadMore();
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Replaces the category list only on a 200 reply with at least one item; an empty or failed
     * reply keeps the old list and shows a toast.
     */
    private class classPresent implements DataCall<Result<List<CategoryBean>>> {
        @Override
        public void onSuccess(Result<List<CategoryBean>> data) {
            if (data.getStatus_code() == 200 && data.getData() != null && data.getData().size() > 0) {
                productsClassAdapter.clearList();
                productsClassAdapter.addAll(data.getData());
                productsClassAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show("暂无商品分类");
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }
}
