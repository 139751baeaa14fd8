/*
 * Shows one tab of the user's coupons, chosen by the type passed to getInstance. The first lazy
 * load and every pull-to-refresh send the same request, with type as status_name and a page size
 * of 100. The inner callback swaps the adapter's list for the reply. Load-more is off, so one page
 * is the whole list. unDestroyView detaches the presenter.
 */
package com.lanrirex.smartpark.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.ShakeCouponAdapter;
import com.lanrirex.smartpark.base.BaseLazyFragment;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.ShakeCouponBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.ShakeCouponPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShakeCouponFragment extends BaseLazyFragment {
    @BindView(R.id.rv_luck)
    RecyclerView rvLuck;
    @BindView(R.id.sm_luck)
    SmartRefreshLayout smLuck;

    /**
     * Set from the arguments in initData and sent as status_name on every request.
     */
    private int type;
    /**
     * 卡券接口
     */
    private ShakeCouponPresenter shakeCouponPresenter;
    private ShakeCouponAdapter shakeCouponAdapter;

    public static ShakeCouponFragment getInstance(int type) {
        ShakeCouponFragment fragment = new ShakeCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_shake_coupon;
    }

    @Override
    protected void initData() {
        super.initData();
        // Needs the arguments set by getInstance. A fragment created any other way has no
        // arguments, and this line throws.
        type = getArguments().getInt("type");
        shakeCouponPresenter = new ShakeCouponPresenter(new shakeCouponPresente());
        shakeCouponAdapter = new ShakeCouponAdapter(getContext());
        rvLuck.setLayoutManager(new LinearLayoutManager(getContext()));
        rvLuck.setAdapter(shakeCouponAdapter);
        // Builds the same map as onLazyLoad, so a refresh repeats the first request exactly.
        // Unlike onLazyLoad it does not call showLoading, because the refresh header shows
        // progress instead.
        smLuck.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Map<String, Object> value = new HashMap<>();
                value.put("status_name", type);
                // Only this one page of 100 is requested, since load-more is disabled below and no
                // later page is ever asked for.
                value.put("page_size", 100);
                shakeCouponPresenter.reqeust(value);
            }
        });
        smLuck.setEnableLoadMore(false);

    }

    @Override
    public void onLazyLoad() {
        showLoading();
        Map<String, Object> value = new HashMap<>();
        value.put("status_name", type);
        value.put("page_size", 100);
        shakeCouponPresenter.reqeust(value);
    }

    private class shakeCouponPresente implements DataCall<Result<List<ShakeCouponBean>>> {
        @Override
        public void onSuccess(Result<List<ShakeCouponBean>> data) {
            // The refresh and loading states are stopped before the reply is checked, so every
            // reply ends them.
            smLuck.finishRefresh();
            closeLoading();
            // On a failed status, only a toast is shown and the adapter keeps the coupons it
            // already had. An empty list clears the adapter and shows the same toast.
            if (data.getStatus_code() == 200 && data.getData() != null) {
                shakeCouponAdapter.setDataList(data.getData());
                if (data.getData().isEmpty())
                    ToastUtils.show("暂无数据");
            } else
                ToastUtils.show("暂无数据");
        }

        @Override
        public void onError(Throwable e) {
            smLuck.finishRefresh();
            closeLoading();
            // The exception's message is shown as a toast, and the current list stays as it is.
            ToastUtils.show(e.getMessage());

        }
    }

    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        // unBind runs only if initData has created the presenter.
        if (shakeCouponPresenter != null)
            shakeCouponPresenter.unBind();

    }
}
