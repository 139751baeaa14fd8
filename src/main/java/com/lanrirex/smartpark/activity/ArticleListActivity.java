/*
 * Shows a paged article list: initData sets up the adapter and requests page 1, a pull reloads
 * page 1, and load-more increments page before asking. articleListPresent handles each reply using
 * the current page: page 1 replaces the list, a later page appends, and an empty later page or any
 * failure steps page back by one, so the same page is asked for next time. While a request runs,
 * new pulls and load-mores are ended at once instead of sending another request.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.ArticleListAdapter;
import com.lanrirex.smartpark.base.ArticleListBean;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.ArticleListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 文章列表: 下拉刷新第一页, 上拉加载下一页; 点击进入文章详情
 */
public class ArticleListActivity extends BaseActivity {
    @BindView(R.id.article_titleBar)
    TitleBar articleTitleBar;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    @BindView(R.id.sm_article)
    SmartRefreshLayout smArticle;

    private ArticleListPresenter articleListPresenter;
    private ArticleListAdapter articleListAdapter;
    /**
     * The page asked for last.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_list;
    }

    @Override
    protected void initData() {
        super.initData();
        articleListPresenter = new ArticleListPresenter(new articleListPresent());
        // The adapter is set before the first request, so the first reply always has a list to
        // fill.
        rvArticle.setLayoutManager(new LinearLayoutManager(this));
        articleListAdapter = new ArticleListAdapter(this);
        rvArticle.setAdapter(articleListAdapter);
        showLoading();
        articleListPresenter.reqeust(page);
    }

    @Override
    protected void initListener() {
        super.initListener();
        articleTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
        smArticle.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the pull at once while a request runs, so no second request overlaps it.
                if (articleListPresenter.isRunning()) {
                    smArticle.finishRefresh();
                    return;
                }
                page = 1;
                articleListPresenter.reqeust(page);
            }
        });
        smArticle.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (articleListPresenter.isRunning()) {
                    smArticle.finishLoadMore();
                    return;
                }
                // Trace: after page 2 has loaded, load-more sets page 3; if page 3 comes back
                // empty, onSuccess sets page back to 2 and the next load-more asks for 3 again.
                page++;
                articleListPresenter.reqeust(page);
            }
        });
    }

    private class articleListPresent implements DataCall<Result<List<ArticleListBean>>> {

        @Override
        public void onSuccess(Result<List<ArticleListBean>> result) {
            closeLoading();
            smArticle.finishRefresh();
            smArticle.finishLoadMore();
            if (result.getStatus_code() == 200) {
                // The first page replaces the list, later pages append to it.
                if (page == 1) {
                    // On page 1 the list is replaced even when the reply is empty, so a refresh
                    // clears old articles.
                    articleListAdapter.setDataList(result.getData());
                } else if (result.getData().isEmpty()) {
                    page--;
                    ToastUtils.show("没有更多了");
                } else {
                    articleListAdapter.addDataList(result.getData());
                }
            } else {
                // A non-200 status is handled like an error, so page moves back as well.
                failed();
                ToastUtils.show(result.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            smArticle.finishRefresh();
            smArticle.finishLoadMore();
            failed();
            ToastUtils.show(e.getMessage());
        }

        /**
         * A page that did not load is asked for again by the next load-more.
         */
        private void failed() {
            // Page 1 is never decremented, so page stays at least 1 and a failed refresh still
            // asks for page 1.
            if (page > 1) {
                page--;
            }
        }
    }

    @Override
    protected void destoryData() {
        // The null check covers a close before initData created the presenter.
        if (articleListPresenter != null) {
            articleListPresenter.unBind();
        }
        finish();
    }
}
