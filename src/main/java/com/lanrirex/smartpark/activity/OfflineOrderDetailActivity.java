/*
 * Shows the line items of one offline order, using an order id, time, type and order number passed
 * in the launching intent. initData reads those extras and creates the presenter before initApi
 * sends a single query for OfflineOrderItem rows that match the order id. It then attaches an
 * adapter that also receives the time, type and order number. OrderDetailCallback fills the
 * adapter when the result code is "0", or shows a toast otherwise. Pull-to-refresh sends the same
 * query again, and the title bar's left button finishes the screen and releases the presenter.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.OfflineDetailAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.OfflineOrderDetailBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.OfflineOrderDetailPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfflineOrderDetailActivity extends BaseActivity {

    @BindView(R.id.online_payment_titleBar)
    TitleBar onlinePaymentTitleBar;
    @BindView(R.id.rv_pay)
    RecyclerView rvPay;
    @BindView(R.id.sm_pay)
    SmartRefreshLayout smPay;

    private OfflineOrderDetailPresenter offlineOrderDetailPresenter;
    private OfflineDetailAdapter offlineDetailAdapter;
    private String orderId;
    private String time;
    private String type;
    private String orderNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offline_order_detail;
    }
    @Override
    protected void initData() {
        super.initData();
        // getStringExtra returns null for any extra that was not supplied, so a missing orderId
        // reaches the filter as a null value.
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("orderId");
            time = getIntent().getStringExtra("time");
            type = getIntent().getStringExtra("type");
            orderNo = getIntent().getStringExtra("orderNo");
        }
        // The presenter has to exist before initApi runs, because initApi hands the query straight
        // to it.
        offlineOrderDetailPresenter = new OfflineOrderDetailPresenter(new OrderDetailCallback());
        initApi();
        // The adapter gets the order-level time, type and order number as well as the item rows
        // that arrive later.
        offlineDetailAdapter = new OfflineDetailAdapter(this,time,type,orderNo);
        rvPay.setLayoutManager(new LinearLayoutManager(this));
        rvPay.setAdapter(offlineDetailAdapter);
    }

    private void initApi() {
        showLoading();
        // Requests one page from offset 0 with a length of 200, so a single response is expected
        // to hold the whole item list.
        Map<String, Object> pageMap = new HashMap<>();
        List<String> columns = new ArrayList<>();
        columns.add("goodsName");
        columns.add("skuName");
        columns.add("skuImg");
        columns.add("num");
        columns.add("paymentAmount");
        columns.add("discountedAmount");
        columns.add("totalAmount");
        columns.add("orderId");

        Map<String, Object> filter = new HashMap<>();
        Map<String, Object> eqMaps = new HashMap<>();
        // Builds the filter as {"orderId": {"eq": orderId}}, an equality match on the order id.
        eqMaps.put("eq", orderId);
        filter.put("orderId", eqMaps);
        pageMap.put("length", 200);
        pageMap.put("filter", filter);
        pageMap.put("columns", columns);
        pageMap.put("table", "OfflineOrderItem");
        pageMap.put("token",
                "YOUR_API_TOKEN");
        pageMap.put("start", 0);
        offlineOrderDetailPresenter.reqeust(pageMap);
    }

    @Override
    protected void initListener() {
        super.initListener();
        onlinePaymentTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
        // Load-more is switched off because each request already asks for the only page.
        smPay.setEnableLoadMore(false);
        smPay.setOnRefreshListener(new OnRefreshListener() {
                                       @Override
                                       public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                                           // A refresh repeats the full query, and showLoading
                                           // runs again each time.
                                           initApi();
                                       }
                                   }
        );
    }

    @Override
    protected void destoryData() {
        // The activity finishes first. The presenter is then unbound, and the null check covers a
        // presenter that was never created.
        finish();
        if (offlineOrderDetailPresenter != null) {
            offlineOrderDetailPresenter.unBind();
        }
    }

    private class OrderDetailCallback implements DataCall<Result<OfflineOrderDetailBean>> {
        @Override
        public void onSuccess(Result<OfflineOrderDetailBean> result) {
            // Both callback paths stop the refresh spinner and close the loading indicator, so
            // neither state stays stuck after a response.
            smPay.finishRefresh();
            closeLoading();
            // Only code "0" counts as success. Any other code shows the server's message.
            if ("0".equals(result.getCode())){
                // When the data, the list or its contents are empty, the adapter is left unchanged
                // and a "no data" toast appears instead.
                if (result.getData() != null && result.getData().getList() != null && !result.getData().getList().isEmpty())
                {
                    offlineDetailAdapter.setDataList(result.getData().getList());
                }
                else {
                    ToastUtils.show("暂无数据");
                }
            }else
            {
                ToastUtils.show(result.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            smPay.finishRefresh();
            closeLoading();
            // A failed request shows the exception's message and leaves the list as it was.
            ToastUtils.show(e.getMessage());
        }
    }
}
