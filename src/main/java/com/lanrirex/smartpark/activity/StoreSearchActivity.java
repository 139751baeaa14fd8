/*
 * Lets the user search one store's products by name and shows the matches in a list that can be
 * pulled to refresh. The store id comes from the launching intent. Pressing the keyboard's search
 * action stores the trimmed query in productName, clears the list and asks the presenter for
 * results. A pull-to-refresh repeats the last query. The inner callback receives the presenter's
 * reply, stops the loading view and refresh animation, and fills the adapter; tapping a result
 * opens the product details screen with that product's id.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.SearchAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.SearchBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.StoreProductSearchPresenter;
import com.lanrirex.smartpark.util.TextTools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class StoreSearchActivity extends BaseActivity {

    @BindView(R.id.etv_search_page)
    EditText etvSearchPage;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.search_page_titleBar)
    TitleBar searchPageTitleBar;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.sm_product)
    SmartRefreshLayout smProduct;
    private SearchAdapter searchAdapter;

    /**
     * Store whose products are searched; it stays 0 when the intent carries no "storeId" extra,
     * and that 0 is then sent with every request.
     */
    private int storeId;

    private StoreProductSearchPresenter storeProductSearchPresenter;

    /**
     * Last query that was submitted; it is null until the first search, and while it is null or
     * empty a pull-to-refresh only stops its own animation.
     */
    private String productName;

    @Override
    protected void initView() {
        super.initView();
        if (getIntent() != null) {
            storeId = getIntent().getIntExtra("storeId", 0);
        }

        rvProduct.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SearchAdapter(this);
        rvProduct.setAdapter(searchAdapter);
        smProduct.setEnableRefresh(true);
        // Load-more is off, so each query yields a single batch of results, while refresh stays on
        // so the last search can be rerun from the list.
        smProduct.setEnableLoadMore(false);
        smProduct.setEnableLoadMoreWhenContentNotFull(true);
    }

    @Override
    protected void initData() {
        super.initData();
        // The callback is an inner class, so the replies it receives act directly on this
        // activity's views and adapter.
        storeProductSearchPresenter = new StoreProductSearchPresenter(new storeProductSearchPresent());
    }

    @Override
    protected void initListener() {
        super.initListener();
        searchPageTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
        TextTools.editTextRequestFocus(etvSearchPage);
        etvSearchPage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the IME search action is handled; returning false for other actions, or
                // after the empty-name toast, leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String name = v.getText().toString().trim();
                    if (!TextUtils.isEmpty(name)) {
                        showLoading();
                        productName = name;
                        // The list is emptied before each request because onSuccess appends with
                        // addAll instead of replacing, so without this a new query's results would
                        // land below the old ones.
                        searchAdapter.clearList();
                        searchAdapter.notifyDataSetChanged();
                        storeProductSearchPresenter.reqeust(storeId, name);
                        return true;
                    }
                    ToastUtils.show("请输入商品昵称");
                }
                return false;
            }
        });

        searchAdapter.setOnItemClickListener(new SearchAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int productsId) {

                Intent intent = new Intent(StoreSearchActivity.this, ProductsDetailsActivity.class);
                intent.putExtra("productsID", productsId);
                startActivity(intent);
            }
        });

        smProduct.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // A refresh is skipped while a request is still running, so two replies cannot
                // append into the same list; the animation must still be finished in that branch
                // or the header would keep spinning.
                if (!storeProductSearchPresenter.isRunning() && !TextUtils.isEmpty(productName)) {
                    showLoading();
                    searchAdapter.clearList();
                    searchAdapter.notifyDataSetChanged();
                    storeProductSearchPresenter.reqeust(storeId, productName);
                } else {
                    smProduct.finishRefresh();
                }
            }
        });
    }

    @Override
    protected void destoryData() {
        storeProductSearchPresenter.unBind();
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_search;
    }


    private class storeProductSearchPresent implements DataCall<Result<List<SearchBean>>> {

        @Override
        public void onSuccess(Result<List<SearchBean>> result) {


            closeLoading();
            smProduct.finishRefresh();
            // An empty data list is handled like a failed status: nothing is added and a
            // no-products toast is shown. With status 200 and three items, those three are
            // appended to the list that the search step cleared.
            if (result.getStatus_code() == 200 && result.getData().size() > 0) {
                searchAdapter.addAll(result.getData());
                searchAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show("没有搜索到商品");
            }
        }

        @Override
        public void onError(Throwable e) {

            // On error both the refresh animation and the loading view are closed as well, so the
            // screen is not left looking busy; the toast shows the throwable's message.
            smProduct.finishRefresh();
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }
}
