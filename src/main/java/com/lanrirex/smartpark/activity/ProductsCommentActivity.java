/*
 * Lists the comments of one product, whose id comes from the launching intent, and pages through
 * them in an XRecyclerView. Every request goes through initApi, which sends that id, an include of
 * user and the current mPage to ProductCommentListPresenter. Pull-to-refresh resets to page 1 and
 * clears the adapter, and load-more moves on a page. Both are skipped while a request is still
 * running. The getQuickPhonePresent callback appends results, shows a toast for an empty page or a
 * non-200 message, and ends both indicators.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.ProductCommentListAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.ProductCommentListBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.ProductCommentListPresenter;

import java.util.HashMap;
import java.util.List;

public class ProductsCommentActivity extends BaseActivity {


    @BindView(R.id.tb_products_comment)
    TitleBar tbProductsComment;
    @BindView(R.id.xrv_products_comment)
    XRecyclerView xrvProductsComment;
    private ProductCommentListAdapter productCommentListAdapter;
    private int productId;
    private ProductCommentListPresenter productCommentListPresenter;
    /**
     * Pages start at 1. Refresh sets the page back to 1, and error handling never takes it below
     * 1.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_products_comment;
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        // If the intent has no productId extra, the id falls back to 0 and 0 is still sent in the
        // request.
        productId = getIntent().getIntExtra("productId", 0);
        productCommentListPresenter = new ProductCommentListPresenter(new getQuickPhonePresent());
        xrvProductsComment.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        productCommentListAdapter = new ProductCommentListAdapter(this);
        xrvProductsComment.setAdapter(productCommentListAdapter);
        xrvProductsComment.refresh();
        initApi();
    }

    private void initApi() {
        HashMap<String, Object> mMap = new HashMap<>();
        mMap.put("include", "user");
        mMap.put("page", mPage);
        productCommentListPresenter.reqeust(productId, mMap);
    }

    @Override
    protected void initListener() {
        super.initListener();
        tbProductsComment.setOnTitleBarListener(new OnTitleBarListener() {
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
        xrvProductsComment.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // While a request is in flight, the pull ends at once instead of starting a second
                // request that would interleave pages.
                if (productCommentListPresenter.isRunning()) {
                    xrvProductsComment.refreshComplete();
                    return;
                }
                mPage = 1;
                // Clearing before the request leaves only the page-1 results on screen, because
                // onSuccess appends rather than replaces.
                productCommentListAdapter.clearList();
                initApi();
            }

            @Override
            public void onLoadMore() {
                if (productCommentListPresenter.isRunning()) {
                    xrvProductsComment.loadMoreComplete();
                    return;
                }
                // mPage is decremented again on error but not on an empty page, so after an empty
                // page the next load-more asks for the page after this one.
                mPage++;
                initApi();
            }
        });
    }

    @Override
    protected void destoryData() {
        if (productCommentListPresenter != null) {
            productCommentListPresenter.unBind();
        }
        finish();
    }

    private class getQuickPhonePresent implements DataCall<Result<List<ProductCommentListBean>>> {
        @Override
        public void onSuccess(Result<List<ProductCommentListBean>> data) {
            if (data.getStatus_code() == 200) {
                // A 200 status with an empty list counts as the end of the comments, and the
                // existing items stay.
                if (data.getData().size() > 0) {
                    productCommentListAdapter.addAll(data.getData());
                    productCommentListAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show("到底了~");
                }
            } else {
                ToastUtils.show(data.getMessage());
            }
            // Both indicators are ended because this callback serves refresh and load-more alike
            // and cannot tell which one started it.
            xrvProductsComment.refreshComplete();
            xrvProductsComment.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable throwable) {
            ToastUtils.show(throwable.getMessage());
            // Rolls back the page that a failed load-more asked for. For example, if page 3 fails,
            // mPage returns to 2 and the next load-more asks for 3 again; page 1 is never
            // decremented.
            if (mPage > 1) {
                mPage--;
            }
            xrvProductsComment.refreshComplete();
            xrvProductsComment.loadMoreComplete();
            closeLoading();
        }
    }
}
