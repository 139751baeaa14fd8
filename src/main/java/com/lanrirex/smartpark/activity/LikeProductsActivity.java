/*
 * Shows a paged, vertical list of suggested products that grows when the user pulls up and
 * restarts from page one on pull-down. initData builds the presenter with the inner callback, sets
 * up the list and requests page 1. initListener wires the title bar, item taps and the
 * refresh/load-more listener. The page counter mPage is shared between the load callbacks and the
 * response callback, which rolls it back on error. Every response, success or failure, ends both
 * the refresh and load-more indicators and hides the loading dialog.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.LikeProductsListAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.LikeProductsBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.LikeProductsPresenter;

import java.util.List;

/**
 * 猜你喜欢-向上拉加载更多
 */
public class LikeProductsActivity extends BaseActivity {

    @BindView(R.id.xrv_like_products)
    XRecyclerView xrvLikeProducts;
    @BindView(R.id.like_products_titleBar)
    TitleBar likeProductsTitleBar;

    /**
     * Last page requested. It starts at 1, is reset to 1 on refresh, and never drops below 1
     * because the error path only decrements it when it is above 1.
     */
    private int mPage = 1;
    private LikeProductsPresenter likeProductsPresenter;
    private LikeProductsListAdapter likeProductsListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_like_products;
    }

    @Override
    protected void initData() {
        super.initData();

        showLoading();

        likeProductsPresenter = new LikeProductsPresenter(new getQuickPhonePresent());

        xrvLikeProducts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        likeProductsListAdapter = new LikeProductsListAdapter(this);
        xrvLikeProducts.setAdapter(likeProductsListAdapter);
        xrvLikeProducts.setLoadingMoreEnabled(true);

        xrvLikeProducts.refresh();
        likeProductsPresenter.reqeust(1);
    }

    @Override
    protected void initListener() {
        super.initListener();

        likeProductsTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                destoryData();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });

        // Tapping an item opens the detail screen and passes the product ID under the key
        // productsID.
        likeProductsListAdapter.setOnItemClickListener(new LikeProductsListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int productsID) {
                Intent intent = new Intent(LikeProductsActivity.this, ProductsDetailsActivity.class);
                intent.putExtra("productsID", productsID);
                startActivity(intent);
            }
        });

        xrvLikeProducts.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // While a request is still in flight, this pull is ended at once instead of
                // starting another request.
                if (likeProductsPresenter.isRunning()) {
                    xrvLikeProducts.refreshComplete();
                    return;
                }

                mPage = 1;

                // The list is cleared before the request, so the page-1 response replaces the list
                // instead of being appended after old items.
                likeProductsListAdapter.clearList();

                likeProductsPresenter.reqeust(1);
            }

            @Override
            public void onLoadMore() {
                if (likeProductsPresenter.isRunning()) {
                    xrvLikeProducts.loadMoreComplete();
                    return;
                }
                // Example: after pages 1 and 2 have loaded, mPage is 2; this makes it 3 and
                // requests page 3. If that request fails, onError sets mPage back to 2, so the
                // next pull asks for page 3 again.
                mPage++;
                likeProductsPresenter.reqeust(mPage);
            }
        });
    }

    @Override
    protected void destoryData() {

        if (likeProductsPresenter != null) {
            likeProductsPresenter.unBind();
        }
        finish();
    }


    /**
     * Receives presenter results for the activity. Results are always appended, so a refresh
     * depends on the list having been cleared first.
     */
    private class getQuickPhonePresent implements DataCall<com.lanrirex.smartpark.bean.Result<List<LikeProductsBean>>> {
        @Override
        public void onSuccess(com.lanrirex.smartpark.bean.Result<List<LikeProductsBean>> data) {

            // Only status 200 adds items; any other code just shows a failure toast.
            if (data.getStatus_code() == 200) {

                likeProductsListAdapter.addAll(data.getData());
                likeProductsListAdapter.notifyDataSetChanged();

            } else {
                ToastUtils.show("失败!");
            }

            // Both completions are called because this callback cannot tell whether a refresh or a
            // load-more started the request.
            xrvLikeProducts.refreshComplete();
            xrvLikeProducts.loadMoreComplete();

            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            if (mPage > 1) {
                mPage--;
            }
            xrvLikeProducts.refreshComplete();
            xrvLikeProducts.loadMoreComplete();
            closeLoading();
        }
    }
}
