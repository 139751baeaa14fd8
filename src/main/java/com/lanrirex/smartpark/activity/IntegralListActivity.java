/*
 * Shows the member's points history one page at a time, with pull-to-refresh and load-more. The
 * page field holds the page last requested. Refresh resets it to 1, and load-more raises it before
 * the request is sent. The inner callback then replaces the list, appends to it or rolls the page
 * number back. Every reply ends both the refresh and load-more indicators, because the callback
 * cannot tell which of the two started the request.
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
import com.lanrirex.smartpark.adapter.IntegralListAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.IntegralListBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.IntegralListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细: 分页列出积分的收支记录
 */
public class IntegralListActivity extends BaseActivity {

    @BindView(R.id.integral_list_titleBar)
    TitleBar integralListTitleBar;
    @BindView(R.id.sm_integral)
    SmartRefreshLayout smIntegral;
    @BindView(R.id.rv_integral)
    RecyclerView rvIntegral;

    private IntegralListPresenter integralListPresenter;
    private IntegralListAdapter integralListAdapter;
    /**
     * 1-based; the first request asks for page 1.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_list;
    }

    @Override
    protected void initData() {
        super.initData();
        integralListAdapter = new IntegralListAdapter(this);
        rvIntegral.setLayoutManager(new LinearLayoutManager(this));
        rvIntegral.setAdapter(integralListAdapter);
        integralListPresenter = new IntegralListPresenter(new integralPresent());
        showLoading();
        integralListPresenter.reqeust(page);
    }

    @Override
    protected void initListener() {
        super.initListener();
        integralListTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
        smIntegral.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh or load-more started while a request is running is ended at once, and
                // page is not changed, so page and the pending reply stay in step.
                if (integralListPresenter.isRunning()) {
                    smIntegral.finishRefresh();
                    return;
                }
                page = 1;
                integralListPresenter.reqeust(page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (integralListPresenter.isRunning()) {
                    smIntegral.finishLoadMore();
                    return;
                }
                // The page is raised before the request, so a failed or empty reply has to lower
                // it again. For example, requesting page 3 and getting nothing back sets page to
                // 2, and the next load-more asks for page 3 again.
                page += 1;
                integralListPresenter.reqeust(page);
            }
        });
    }

    @Override
    protected void destoryData() {
        if (integralListPresenter != null) {
            integralListPresenter.unBind();
        }
        finish();
    }

    private class integralPresent implements DataCall<Result<List<IntegralListBean>>> {
        @Override
        public void onSuccess(Result<List<IntegralListBean>> data) {
            closeLoading();
            smIntegral.finishRefresh();
            smIntegral.finishLoadMore();
            // Only a status code of 200 with non-null data counts as a good reply. Anything else
            // shows the reply's message.
            if (data.getStatus_code() == 200 && data.getData() != null) {
                // 第一页替换列表, 之后的页追加; 没有更多时页数退回
                if (page == 1) {
                    // Page 1 replaces the whole list, so a refresh drops the older rows. The reply
                    // is copied into a new list before it is handed to the adapter.
                    integralListAdapter.setDataList(new ArrayList<>(data.getData()));
                } else if (data.getData().isEmpty()) {
                    page -= 1;
                    ToastUtils.show("没有更多了");
                } else {
                    integralListAdapter.addDataList(data.getData());
                }
            } else {
                // Page 1 is never lowered, so a failed refresh leaves the counter at 1.
                if (page > 1) {
                    page -= 1;
                }
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            smIntegral.finishRefresh();
            smIntegral.finishLoadMore();
            // This matches the failed-reply branch: only a failed load-more gives its page number
            // back.
            if (page > 1) {
                page -= 1;
            }
            ToastUtils.show(e.getMessage());
        }
    }
}
