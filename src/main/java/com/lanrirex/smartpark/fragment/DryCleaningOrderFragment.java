/*
 * Shows one status tab of dry-cleaning orders, chosen by the type passed to newInstance, with
 * pull-to-refresh and paging. getOrderlistPresent appends each page to the GiveWaterOrderAdapter
 * and steps orderPage back when a page fails. The adapter's buttons send cancel or confirm
 * requests with the row's value. cancelorderPresent, which serves both, triggers a refresh on
 * success. Tapping a row opens the service order detail screen, and all three presenters are
 * unbound when the view is destroyed.
 */
package com.lanrirex.smartpark.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.activity.ServiceOrderDetailsActivity;
import com.lanrirex.smartpark.adapter.GiveWaterOrderAdapter;
import com.lanrirex.smartpark.base.BaseLazyFragment;
import com.lanrirex.smartpark.bean.GiveWaterOrderBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.CancelAboutPresenter;
import com.lanrirex.smartpark.presenter.ConfirmCollectServicePresenter;
import com.lanrirex.smartpark.presenter.DryCleaningOrderPresenter;

import java.util.List;

/**
 * 干洗订单的一页: type 0全部 1待配送 2已配送 3已收货 4已取消, 分页加载; 取消预约, 确认完成后刷新
 */
public class DryCleaningOrderFragment extends BaseLazyFragment {

    @BindView(R.id.xrv_frag_give_water_order)
    XRecyclerView xrvFragOrder;
    private GiveWaterOrderAdapter orderListAdapter;
    private DryCleaningOrderPresenter dryCleaningOrderPresenter;
    private CancelAboutPresenter cancelAboutPresenter;
    private ConfirmCollectServicePresenter confirmCollectServicePresenter;
    private int orderPage = 1;
    private int type;

    public static DryCleaningOrderFragment newInstance(int type) {
        Bundle args = new Bundle();
        // type travels as text and is parsed back with Integer.valueOf in initData, so the two
        // must stay in step.
        args.putString("type", String.valueOf(type));
        DryCleaningOrderFragment fragment = new DryCleaningOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_give_water_order;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            // A missing bundle leaves type at 0, the all-orders tab.
            type = Integer.valueOf(mBundle.getString("type"));
        }
        dryCleaningOrderPresenter = new DryCleaningOrderPresenter(new getOrderlistPresent());
        cancelAboutPresenter = new CancelAboutPresenter(new cancelorderPresent());
        // Cancel and confirm share one callback type, so both end in the same toast and reload.
        confirmCollectServicePresenter = new ConfirmCollectServicePresenter(new cancelorderPresent());
        xrvFragOrder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        orderListAdapter = new GiveWaterOrderAdapter(getActivity());
        xrvFragOrder.setAdapter(orderListAdapter);
        xrvFragOrder.setLoadingMoreEnabled(true);
        xrvFragOrder.setPullRefreshEnabled(true);
    }

    @Override
    public void onLazyLoad() {
        // The first load asks for page 1, matching orderPage's starting value.
        dryCleaningOrderPresenter.reqeust(type, 1);
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        orderListAdapter.setOnChoiceClickListener(new GiveWaterOrderAdapter.OnChoiceClickListener() {
            @Override
            public void OnChoiceClick(int index) {
                // The same int the adapter reports for a row is used as the order id here, in the
                // detail Intent and in the cancel request.
                confirmCollectServicePresenter.reqeust(index);
            }
        });
        orderListAdapter.setOnItemClickListener(new GiveWaterOrderAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int index) {
                Intent intent = new Intent(getActivity(), ServiceOrderDetailsActivity.class);
                intent.putExtra("orderDetailsId", index);
                startActivity(intent);
            }
        });
        orderListAdapter.setOnReceivingClickListener(new GiveWaterOrderAdapter.OnReceivingClickListener() {
            @Override
            public void OnChoiceClick(int index) {
                cancelAboutPresenter.reqeust(index);
            }
        });
        xrvFragOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reset the page, clear and redraw before asking for page 1. This removes stale
                // rows and makes later load-more calls count from 2.
                orderPage = 1;
                orderListAdapter.clearList();
                orderListAdapter.notifyDataSetChanged();
                dryCleaningOrderPresenter.reqeust(type, 1);
            }

            @Override
            public void onLoadMore() {
                // The counter is raised before the request, and the failure paths below lower it
                // again. For example, a failed page 3 drops orderPage back to 2, so the next
                // load-more retries page 3.
                orderPage++;
                dryCleaningOrderPresenter.reqeust(type, orderPage);
            }
        });
    }

    private class getOrderlistPresent implements DataCall<Result<List<GiveWaterOrderBean>>> {
        @Override
        public void onSuccess(Result<List<GiveWaterOrderBean>> data) {
            // A 200 with null data is treated like an error: nothing is appended, the page counter
            // steps back and the message is shown.
            if (data.getStatus_code() == 200 && data.getData() != null) {
                orderListAdapter.addAll(data.getData());
                orderListAdapter.notifyDataSetChanged();
            } else {
                if (orderPage > 1) {
                    orderPage--;
                }
                ToastUtils.show(data.getMessage());
            }
            // Both spinners are stopped whichever path ran, because the same callback serves
            // refresh and load-more.
            xrvFragOrder.refreshComplete();
            xrvFragOrder.loadMoreComplete();
        }

        @Override
        public void onError(Throwable throwable) {
            if (orderPage > 1) {
                orderPage--;
            }
            xrvFragOrder.refreshComplete();
            xrvFragOrder.loadMoreComplete();
            ToastUtils.show(throwable.getMessage());
        }
    }

    /**
     * 取消预约和确认完成的回调: 成功后重新加载这一页
     */
    private class cancelorderPresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            if (data.getStatus_code() == 200) {
                ToastUtils.show("操作成功");
                // refresh() starts the list's refresh path, which runs onRefresh above and reloads
                // from page 1, so the changed order shows its new state.
                xrvFragOrder.refresh();
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            ToastUtils.show(throwable.getMessage());
        }
    }

    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        // There are no null checks here, so initData must have created all three presenters before
        // the view is destroyed.
        dryCleaningOrderPresenter.unBind();
        cancelAboutPresenter.unBind();
        confirmCollectServicePresenter.unBind();
    }
}
