/*
 * Shows a paged list from ShopCardDetailsPresenter inside a SmartRefreshLayout. initData builds
 * the adapter and presenter and loads page 1, pull-to-refresh resets page to 1, and load-more
 * advances it. Every request goes through request(), which sends the current page, and
 * detailsPresent reads that same page field to decide whether to replace or append, so page must
 * not change between sending a request and getting its reply. destoryData unbinds the presenter
 * before finishing.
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
import com.lanrirex.smartpark.adapter.ShopCardDetailsAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.ShopCardDetailsBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.ShopCardDetailsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物卡明细: 分页列出购物卡的收支记录
 */
public class ShopCardDetailsActivity extends BaseActivity {

    @BindView(R.id.shop_card_details_titleBar)
    TitleBar shopCardDetailsTitleBar;
    @BindView(R.id.sm_card_details)
    SmartRefreshLayout smCardDetails;
    @BindView(R.id.rv_card_details)
    RecyclerView rvCardDetails;

    private ShopCardDetailsPresenter shopCardDetailsPresenter;
    private ShopCardDetailsAdapter shopCardDetailsAdapter;
    /**
     * One-based page index shared by request() and the result callback; it is advanced before a
     * load-more request and rolled back when that request fails.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_card_details;
    }

    @Override
    protected void initData() {
        super.initData();
        shopCardDetailsAdapter = new ShopCardDetailsAdapter(this);
        rvCardDetails.setLayoutManager(new LinearLayoutManager(this));
        rvCardDetails.setAdapter(shopCardDetailsAdapter);
        // The presenter must exist before request() runs; the showLoading call is matched by
        // closeLoading in both callbacks.
        shopCardDetailsPresenter = new ShopCardDetailsPresenter(new detailsPresent());
        showLoading();
        request();
    }

    @Override
    protected void initListener() {
        super.initListener();
        shopCardDetailsTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
        smCardDetails.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // While a request is in flight the gesture is ended at once and nothing is sent,
                // so page never changes under a pending reply.
                if (shopCardDetailsPresenter.isRunning()) {
                    smCardDetails.finishRefresh();
                    return;
                }
                page = 1;
                request();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (shopCardDetailsPresenter.isRunning()) {
                    smCardDetails.finishLoadMore();
                    return;
                }
                // Advanced before sending and undone by onError; for example, a failed load of
                // page 3 sets page back to 2, so the next pull asks for page 3 again.
                page += 1;
                request();
            }
        });
    }

    private void request() {
        Map<String, Integer> map = new HashMap<>();
        map.put("page", page);
        shopCardDetailsPresenter.reqeust(map);
    }

    @Override
    protected void destoryData() {
        if (shopCardDetailsPresenter != null) {
            shopCardDetailsPresenter.unBind();
        }
        finish();
    }

    private class detailsPresent implements DataCall<Result<List<ShopCardDetailsBean>>> {
        @Override
        public void onSuccess(Result<List<ShopCardDetailsBean>> data) {
            closeLoading();
            smCardDetails.finishRefresh();
            smCardDetails.finishLoadMore();
            // Both indicators are finished because the callback cannot tell whether a refresh or a
            // load-more issued the request; a non-200 status or null data leaves the list
            // unchanged.
            if (data.getStatus_code() == 200 && data.getData() != null) {
                // 第一页替换列表, 之后的页追加
                if (page == 1) {
                    shopCardDetailsAdapter.setDataList(new ArrayList<>(data.getData()));
                } else {
                    shopCardDetailsAdapter.addData(data.getData());
                }
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            smCardDetails.finishRefresh();
            smCardDetails.finishLoadMore();
            // Page 1 is never decremented, so a failed refresh leaves page at 1.
            if (page > 1) {
                page -= 1;
            }
            ToastUtils.show(e.getMessage());
        }
    }
}
