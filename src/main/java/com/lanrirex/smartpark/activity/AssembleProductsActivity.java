/*
 * Shows a paged vertical list of products from AssembleProductListPresenter, filtered by the
 * community and house values saved in shared preferences. requestPage builds each query from
 * mPageNum. Pull-to-refresh clears the adapter and restarts at page 1, and load-more moves to the
 * next page. The nested DataCall appends the results, or steps the page back when a request fails.
 * Tapping an item opens ProductsDetailsActivity with the item id and type 4. The listeners use the
 * presenter and adapter that initData creates, so those must exist before initListener runs.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.AssembleProductsListAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.AssembleProductListBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.AssembleProductListPresenter;

import java.util.HashMap;
import java.util.List;

public class AssembleProductsActivity extends BaseActivity {

    @BindView(R.id.assemble_products_titleBar)
    TitleBar assembleProductsTitleBar;
    @BindView(R.id.xrv_assemble_products)
    XRecyclerView xrvAssembleProducts;
    private AssembleProductListPresenter assembleProductListPresenter;
    private AssembleProductsListAdapter assembleProductsListAdapter;
    /**
     * Page number of the next or most recent request, starting at 1; the callbacks move it back
     * one step when a load fails.
     */
    private int mPageNum = 1;
    private String communityId;
    private String communityName;
    private String houseId;

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        SharedPreferences share = App.getShare();
        // Missing preference keys become empty strings, and those empty values are still sent in
        // every request.
        this.communityId = share.getString("community_id", "");
        this.communityName = share.getString("community_name", "");
        this.houseId = share.getString("house_id", "");
        showLoading();
        // The presenter reports back through the inner callback, which writes to the adapter and
        // the list view, so both are created before the first request.
        assembleProductListPresenter = new AssembleProductListPresenter(new getProductListPresent());

        xrvAssembleProducts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        assembleProductsListAdapter = new AssembleProductsListAdapter(this);
        xrvAssembleProducts.setAdapter(assembleProductsListAdapter);
        xrvAssembleProducts.refresh();
        requestPage();
    }

    /**
     * Sends status 2, include "crowd", the current page and the three stored location values; only
     * the page value changes between calls.
     */
    private void requestPage() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", 2);
        map.put("include", "crowd");
        map.put("page", mPageNum);
        map.put("community_id",communityId);
        map.put("house_id",houseId);
        map.put("community_name",communityName);
        assembleProductListPresenter.reqeust(map);
    }

    @Override
    protected void initListener() {
        super.initListener();
        assembleProductsTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
        assembleProductsListAdapter.setOnItemClickListener(new AssembleProductsListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int id) {
                Intent intent = new Intent(AssembleProductsActivity.this, ProductsDetailsActivity.class);
                intent.putExtra("productsID", id);
                intent.putExtra("productsType", 4);
                startActivity(intent);
            }
        });

        xrvAssembleProducts.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // While a request is in flight the refresh is ended at once, so two responses
                // cannot interleave in the adapter.
                if (assembleProductListPresenter.isRunning()) {
                    xrvAssembleProducts.refreshComplete();
                    return;
                }
                // The list is cleared before page 1 is fetched, because success only appends and
                // would otherwise duplicate rows.
                assembleProductsListAdapter.clearList();
                mPageNum = 1;
                requestPage();
            }

            @Override
            public void onLoadMore() {
                if (assembleProductListPresenter.isRunning()) {
                    xrvAssembleProducts.loadMoreComplete();
                    return;
                }
                // The page is bumped before the request; if it fails, the callback rolls it back
                // so the same page is retried next time, for example 3 goes back to 2.
                mPageNum += 1;
                requestPage();
            }
        });
    }

    /**
     * Handles both outcomes the same way at the end: it stops the refresh and load-more spinners
     * and hides the loading dialog, whatever the result.
     */
    private class getProductListPresent implements DataCall<Result<List<AssembleProductListBean>>> {
        @Override
        public void onSuccess(Result<List<AssembleProductListBean>> data) {
            // Only status code 200 counts as success; any other code is treated like a failed page
            // and its message is shown.
            if (data.getStatus_code() == 200) {
                assembleProductsListAdapter.addAll(data.getData());
                assembleProductsListAdapter.notifyDataSetChanged();
            } else {
                // The page never drops below 1, so a failed first load leaves mPageNum at 1.
                if (mPageNum > 1) {
                    mPageNum -= 1;
                }
                ToastUtils.show(data.getMessage());
            }
            xrvAssembleProducts.refreshComplete();
            xrvAssembleProducts.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            if (mPageNum > 1) {
                mPageNum -= 1;
            }
            xrvAssembleProducts.refreshComplete();
            xrvAssembleProducts.loadMoreComplete();
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Unbinds the presenter before finishing, so late results are not delivered to a closed
     * screen; the null check covers closing before initData ran.
     */
    @Override
    protected void destoryData() {
        if (assembleProductListPresenter != null) {
            assembleProductListPresenter.unBind();
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assemble_products;
    }
}
