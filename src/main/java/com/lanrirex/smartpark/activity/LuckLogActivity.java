/*
 * Lists the user's lucky-draw records and lets a record be claimed through checkout.
 * LuckLogPresenter fills the list on start and on pull-to-refresh. When the adapter reports a
 * receive tap with a product id and draw id, the draw id is kept in shakeIds and
 * ProductsDetailsPresenter fetches that product. On success the product is wrapped as a one-item
 * list of SettlementParcelableBean carrying the saved draw id and sent to SettlementActivity. Both
 * presenters are created in initData, so receive taps and refreshes rely on it having run.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.LuckLogAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.LuckLogListBean;
import com.lanrirex.smartpark.bean.ProductsDetailsBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.SettlementParcelableBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.LuckLogPresenter;
import com.lanrirex.smartpark.presenter.ProductsDetailsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 其他模块-幸运抽奖-抽奖记录
 */

public class LuckLogActivity extends BaseActivity {


    @BindView(R.id.tb_luck)
    TitleBar tbLuck;
    @BindView(R.id.rv_luck)
    RecyclerView rvLuck;
    @BindView(R.id.sm_luck)
    SmartRefreshLayout smLuck;
    private LuckLogAdapter luckLogAdapter;
    private LuckLogPresenter luckLogPresenter;
    private ProductsDetailsPresenter productsDetailsPresenter;
    /**
     * Draw id from the last receive tap, read by the product-details callback; if taps overlap,
     * the latest one wins.
     */
    private int shakeIds;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_luck_log;
    }

    @Override
    protected void initView() {
        super.initView();
        rvLuck.setLayoutManager(new LinearLayoutManager(this));
        luckLogAdapter = new LuckLogAdapter(this);
        rvLuck.setAdapter(luckLogAdapter);
        luckLogAdapter.setReceiveInterface(new LuckLogAdapter.ReceiveInterface() {
            @Override
            public void receive(int productId, int shakeId) {
                // shakeId is stored first because the product-details response does not carry it.
                shakeIds = shakeId;
                // Closed by both branches of getProductsDetailsPresent.
                showLoading();
                productsDetailsPresenter.reqeust(productId);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        luckLogPresenter = new LuckLogPresenter(new luckLogPresente());
        productsDetailsPresenter = new ProductsDetailsPresenter(new getProductsDetailsPresent());
        luckLogPresenter.reqeust();
        // Only pull-to-refresh is enabled; each refresh reloads the whole list.
        smLuck.setEnableLoadMore(false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        tbLuck.setOnTitleBarListener(new OnTitleBarListener() {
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
        smLuck.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                luckLogPresenter.reqeust();
            }
        });
    }

    @Override
    protected void destoryData() {
        // Each presenter is checked separately, which covers leaving before initData has created
        // them.
        if (luckLogPresenter != null) {
            luckLogPresenter.unBind();
        }
        if (productsDetailsPresenter != null) {
            productsDetailsPresenter.unBind();
        }
        this.finish();
    }

    private class luckLogPresente implements DataCall<Result<List<LuckLogListBean>>> {

        @Override
        public void onSuccess(Result<List<LuckLogListBean>> data) {
            // Both indicators stop before the status check, so they end on every success path.
            smLuck.finishRefresh();
            closeLoading();
            // A non-200 code or null data shows "no data" and keeps the earlier rows.
            if (data.getStatus_code() == 200 && data.getData() != null) {
                luckLogAdapter.setDataList(data.getData());
            } else ToastUtils.show("暂无数据");
        }

        @Override
        public void onError(Throwable e) {
            smLuck.finishRefresh();
            closeLoading();
            // The throwable's message is shown as it is.
            ToastUtils.show(e.getMessage());
        }
    }

    private class getProductsDetailsPresent implements DataCall<Result<ProductsDetailsBean>> {

        @Override
        public void onSuccess(Result<ProductsDetailsBean> data) {
            // Needs status 200 and product data; otherwise the server message is shown and no
            // screen opens.
            if (data.getStatus_code() == 200 && data.getData() != null) {
                ProductsDetailsBean productsDetailsBean = data.getData();
                // Checkout takes a list; here it holds only the claimed product, with store id and
                // name from the product's nested store data and shakeIds from the tapped row.
                List<SettlementParcelableBean> settlementParcelableBeans = new ArrayList<>();
                settlementParcelableBeans.add(new SettlementParcelableBean(productsDetailsBean.getLogo_image(), productsDetailsBean.getStore().getData().getId(),
                        productsDetailsBean.getStore().getData().getName(), productsDetailsBean.getId(), productsDetailsBean.getName(), productsDetailsBean.getUnit(), productsDetailsBean.getWeight(),
                        1, "0",0, 66, productsDetailsBean.getPoints(), "默认", shakeIds, productsDetailsBean.getIs_coupon()));
                Intent intent = new Intent(LuckLogActivity.this, SettlementActivity.class);
                // The list is passed as Serializable under "settlementParcelable", so the
                // receiving screen must read it with that key and type.
                intent.putExtra("settlementParcelable", (Serializable) settlementParcelableBeans);
                startActivity(intent);
            } else ToastUtils.show(data.getMessage());
            // closeLoading runs after the branch, so the indicator ends on both outcomes.
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            closeLoading();
        }
    }
}
