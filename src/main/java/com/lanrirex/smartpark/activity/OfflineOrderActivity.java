/*
 * Lists the logged-in member's offline orders in a pull-to-refresh list. initApi builds one query
 * map (chosen columns, a filter on the member id, newest orders first, first 200 rows of table
 * "OfflineOrder") and sends it through the presenter; the same query runs on open and on each
 * refresh. The callback ends the refresh spinner and fills the adapter, or shows a toast.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.OfflineOrderAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.OnlineOrderBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.OnlineOrderPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfflineOrderActivity extends BaseActivity {
    @BindView(R.id.online_payment_titleBar)
    TitleBar onlinePaymentTitleBar;
    @BindView(R.id.sm_pay)
    SmartRefreshLayout smPay;
    @BindView(R.id.rv_pay)
    RecyclerView rvPay;
    private OnlineOrderPresenter onlineOrderPresenter;
    private OfflineOrderAdapter offlineOrderAdapter;
    /**
     * Member id read from the "loginId" preference, 0 when absent; it is the only filter value in
     * the query.
     */
    private int memberIds;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offline_order;
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter is created here and must exist before initApi sends its first request.
        memberIds = App.getShare().getInt("loginId", 0);
        onlineOrderPresenter = new OnlineOrderPresenter(new onlineOrderPresente());
        offlineOrderAdapter = new OfflineOrderAdapter(this);
        rvPay.setLayoutManager(new LinearLayoutManager(this));
        rvPay.setAdapter(offlineOrderAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        initApi();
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
        // Load-more is off because each request already fetches the single page of up to 200 rows
        // from the start.
        smPay.setEnableLoadMore(false);
        smPay.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initApi();
            }
        });
    }

    private void initApi() {
        List<String> columns = new ArrayList<>();
        columns.add("orderNo");
        columns.add("storeName");
        columns.add("totalAmount");
        columns.add("orderAmount");
        columns.add("paymentAmount");
        columns.add("paymentType");
        columns.add("orderTime");
        columns.add("couponPayment");
        Map<String, Object> filter = new HashMap<>();
        Map<String, Object> childFilter = new HashMap<>();
        // Gives the filter the nested shape {"memberId": {"eq": id}}, for example {"memberId":
        // {"eq": 42}} for login id 42.
        childFilter.put("eq", memberIds);
        filter.put("memberId", childFilter);
        Map<String, Object> order = new HashMap<>();
        order.put("orderTime", "desc");
        Map<String, Object> map = new HashMap<>();
        map.put("columns", columns);
        map.put("filter", filter);
        map.put("table", "OfflineOrder");
        map.put("order", order);
        // Paging values go in as strings: a length of 200 rows starting at offset 0.
        map.put("length", "200");
        map.put("start", "0");
        map.put("token", "YOUR_API_TOKEN");
        onlineOrderPresenter.reqeust(map);
    }

    @Override
    protected void destoryData() {
        if (onlineOrderPresenter != null) {
            onlineOrderPresenter.unBind();
        }
        finish();
    }

    /**
     * Handles each query reply, whether from the first load or a refresh.
     */
    private class onlineOrderPresente implements DataCall<Result<OnlineOrderBean>> {

        @Override
        public void onSuccess(Result<OnlineOrderBean> data) {
            // The spinner is stopped first so it ends on every outcome, including failures.
            smPay.finishRefresh();
            // Putting the constant first means a null code counts as failure rather than throwing.
            if ("0".equals(data.getCode())) {
                if (data.getData() != null &&
                        data.getData().getList() != null &&
                        !data.getData().getList().isEmpty()) {
                    // Only a non-empty list replaces the adapter data; an empty or missing list
                    // shows a toast and leaves the rows from the last load in place.
                    offlineOrderAdapter.setDataList(data.getData().getList());
                } else {
                    ToastUtils.show("暂无数据");
                }
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            // Errors also stop the spinner, so the user can pull to retry.
            smPay.finishRefresh();
            ToastUtils.show(e.getMessage());
        }
    }
}
