/*
 * Shows pages of payment records for the member and region stored in shared preferences, in a
 * RecyclerView inside a SmartRefreshLayout. initData reads the preferences, sets up the adapter
 * and presenter, and hooks pull-to-refresh and load-more. onActivityCreated shows a loader and
 * asks for page 0, so initData must have run first or initApi has no presenter. Every request is
 * built in initApi, and its answer reaches the inner callback. That callback replaces the list for
 * page 0, appends for later pages, and moves page on only when rows arrive. The position argument
 * picks the familyFlag sent with each request.
 */
package com.lanrirex.smartpark.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.PayRecordAdapter;
import com.lanrirex.smartpark.base.BaseFragment;
import com.lanrirex.smartpark.bean.ReceivableBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.ReceivablePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账单缴费记录Fragment
 */

public class PayRecordFragment extends BaseFragment {

    private PayRecordAdapter payRecordAdapter;
    private ReceivablePresenter receivablePresenter;
    private String token;
    private String regionId;
    private String memberIds;
    private int position;
    /**
     * Index of the next page to ask for; 0 means the next successful answer replaces the list
     * instead of appending to it.
     */
    private int page = 0; // 页

    @BindView(R.id.rv_pay)
    RecyclerView rvPay;
    @BindView(R.id.sm_pay)
    SmartRefreshLayout smPay;

    /**
     * Position travels in the arguments bundle, which the framework keeps when it recreates the
     * fragment, and onCreate reads it back.
     */
    public static PayRecordFragment getInstance(int position) {
        PayRecordFragment fragment = new PayRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments position stays 0, which sends familyFlag "no".
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        SharedPreferences share = App.getShare();
        regionId = share.getString("regionId", "");
        memberIds = share.getString("memberId", "");
        token = share.getString("token", "");
        payRecordAdapter = new PayRecordAdapter(getContext());
        rvPay.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPay.setAdapter(payRecordAdapter);
        receivablePresenter = new ReceivablePresenter(new receivablePresente());
        smPay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                initApi();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 0 makes the callback replace the rows instead of adding to
                // them.
                page = 0;
                initApi();
                // Clears the no-more flag that an empty later page sets, so load-more works again
                // after a refresh.
                smPay.resetNoMoreData();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_pay_record;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showLoading();
        page = 0;
        initApi();
    }

    private void initApi() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", "YOUR_TOKEN");
        // Position 0 asks with familyFlag "no"; any other position, for example 1, asks with
        // "yes".
        if (position == 0) {
            map.put("familyFlag", "no");
        } else {
            map.put("familyFlag", "yes");
        }
        map.put("memberId", memberIds);
        map.put("regionId", regionId);
        // Both "page" and "start" carry the page index, so after two non-empty answers the next
        // request sends page 2, start 2 and length 10.
        map.put("page", page);
        map.put("start", page);
        map.put("length", 10);
        receivablePresenter.reqeust(map);
    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView(); }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter only exists once initData has run, hence the null check before unBind.
        if (receivablePresenter != null)
            receivablePresenter.unBind();
    }

    private class receivablePresente implements DataCall<Result<List<ReceivableBean>>> {
        @Override
        public void onSuccess(Result<List<ReceivableBean>> data) {
            //---------------请求成功回调 data
            closeLoading();
            // Both indicators are finished whichever gesture started the request, since the
            // callback cannot tell them apart.
            smPay.finishLoadMore();
            smPay.finishRefresh();
            // Any code other than "0" leaves the list and page as they were, with no message.
            if ("0".equals(data.getCode())) {
                if (page == 0) {
                    if (data.getData() != null && !data.getData().isEmpty()) {
                        page++;
                        payRecordAdapter.setDataList(data.getData());
                    } else {
                        // An empty first page leaves page at 0 and the adapter's rows untouched;
                        // only a toast is shown.
                        ToastUtils.show("暂无数据");
                    }
                } else {
                    if (data.getData() != null && !data.getData().isEmpty()) {
                        page++;
                        payRecordAdapter.addDataList(data.getData());
                    } else {
                        // An empty later page keeps page unchanged and blocks further load-more
                        // until a refresh resets the flag.
                        smPay.setNoMoreData(true);
                    }
                }
            }
        }
        @Override
        public void onError(Throwable e) {
            //----------------请求失败回调 e
            closeLoading();
            // A failed request leaves page unchanged, so the next load-more asks for the same page
            // again.
            smPay.finishLoadMore();
            smPay.finishRefresh();
        }
    }

}
