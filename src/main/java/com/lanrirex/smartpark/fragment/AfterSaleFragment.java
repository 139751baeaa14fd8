/*
 * Shows a paged order list for one order type in an XRecyclerView. It loads page 1 when the
 * fragment is lazily shown and loads more pages on scroll. The type comes from the bundle written
 * by newInstance and is sent with a page number to QueryOrderListPresenter. getOrderlistPresent
 * appends each returned page to AfterSaleListAdapter after OrderDataHelperUtil processes it.
 * orderPage is the shared cursor: pull-to-refresh resets it to 1 and clears the adapter, load-more
 * increments it, and a failed request rolls it back. Row taps open order details or the after-sale
 * application screen, and the cancel, receive and after-sale presenters share one callback that
 * only reports success by toast.
 */
package com.lanrirex.smartpark.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.activity.ApplyAfterSaleActivity;
import com.lanrirex.smartpark.activity.OrderDetailsActivity;
import com.lanrirex.smartpark.adapter.AfterSaleListAdapter;
import com.lanrirex.smartpark.base.BaseLazyFragment;
import com.lanrirex.smartpark.bean.OrderListBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.ApplyAfterSalePresenter;
import com.lanrirex.smartpark.presenter.CancelOrderPresenter;
import com.lanrirex.smartpark.presenter.QueryOrderListPresenter;
import com.lanrirex.smartpark.presenter.ReceivingGoodsOrderPresenter;
import com.lanrirex.smartpark.util.OrderDataHelperUtil;

import java.util.List;

public class AfterSaleFragment extends BaseLazyFragment {

    @BindView(R.id.xrv_frag_order)
    XRecyclerView xrvFragOrder; //RecyclerView控件

    /**
     * Rows are only ever appended, and refresh clears the adapter first, so it holds every page
     * fetched since the last refresh.
     */
    private AfterSaleListAdapter orderListAdapter;
    /**
     * Number of the last page requested; it starts at 1 and stays at 1 or above because onError
     * only decrements when it is above 1.
     */
    private int orderPage = 1;//page
    /**
     * Order type sent with every list request, parsed from the "type" argument.
     */
    private int type;
    private QueryOrderListPresenter queryOrderListPresenter;
    private CancelOrderPresenter cancelOrderPresenter;
    private ReceivingGoodsOrderPresenter receivingGoodsOrderPresenter;
    private ApplyAfterSalePresenter applyAfterSalePresenter;

    @Override
    protected int getContentView() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Requires the "type" argument as a decimal string, as newInstance writes it; a
            // missing key or non-numeric text makes Integer.valueOf throw.
            type = Integer.valueOf(arguments.getString("type"));
        }
        queryOrderListPresenter = new QueryOrderListPresenter(new getOrderlistPresent());
        // The cancel, receive and after-sale presenters each get their own cancelorderPresent, so
        // results from all three are handled the same way.
        cancelOrderPresenter = new CancelOrderPresenter(new cancelorderPresent());
        receivingGoodsOrderPresenter = new ReceivingGoodsOrderPresenter(new cancelorderPresent());
        applyAfterSalePresenter = new ApplyAfterSalePresenter(new cancelorderPresent());
        xrvFragOrder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        orderListAdapter = new AfterSaleListAdapter(getActivity());
        xrvFragOrder.setAdapter(orderListAdapter);
        xrvFragOrder.setLoadingMoreEnabled(true);
        xrvFragOrder.setPullRefreshEnabled(true);
        // Puts the list into its refreshing state; the refreshComplete calls in
        // getOrderlistPresent end it.
        xrvFragOrder.refresh();
    }

    @Override
    public void onLazyLoad() {
        showLoading();
        // Asks for page 1 without touching orderPage, which is still 1 on first load.
        queryOrderListPresenter.reqeust(type,1);
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        xrvFragOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // When a request is already in flight the spinner is stopped, yet the steps below
                // still clear the list and send a new page-1 request.
                if (queryOrderListPresenter.isRunning()) {
                    xrvFragOrder.refreshComplete();
                }
                // Resets the cursor and empties the adapter before requesting, because results are
                // appended rather than replaced.
                orderPage = 1;
                orderListAdapter.clearList();
                orderListAdapter.notifyDataSetChanged();
                queryOrderListPresenter.reqeust(type,1);
            }

            @Override
            public void onLoadMore() {
                if (queryOrderListPresenter.isRunning()) {
                    xrvFragOrder.loadMoreComplete();

                }
                // Advances before the request; if it fails, onError steps back, so a failed page 3
                // leaves orderPage at 2 and the next load-more asks for 3 again.
                orderPage++;
                queryOrderListPresenter.reqeust(type,orderPage);
            }
        });
        orderListAdapter.setOnItemClickListener(new AfterSaleListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                // Passes the value the adapter reports to OnItemClick under the "orderDetailsId"
                // key.
                intent.putExtra("orderDetailsId", position);
                startActivity(intent);
            }
        });
        orderListAdapter.setOnChoiceClickListener(new AfterSaleListAdapter.OnChoiceClickListener() {
            @Override
            public void OnChoiceClick(int orderPosition) {
                Intent intent = new Intent(getActivity(), ApplyAfterSaleActivity.class);
                // Forwards the adapter's value to ApplyAfterSaleActivity under the "afterSaleId"
                // key.
                intent.putExtra("afterSaleId", orderPosition);
                startActivity(intent);
            }
        });

    }

    /**
     * Builds the fragment with its type stored as a string under "type", the form initData parses
     * back to an int.
     */
    public static AfterSaleFragment newInstance(int pictureSelectType){
        Bundle bundle = new Bundle();
        bundle.putString("type", String.valueOf(pictureSelectType));
        AfterSaleFragment afterSaleFragment = new AfterSaleFragment();
        afterSaleFragment.setArguments(bundle);
        return afterSaleFragment;
    }

    public int getType(){
        return type;
    }

    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        // There are no null checks here, so this relies on initData having created all four
        // presenters.
        queryOrderListPresenter.unBind();
        cancelOrderPresenter.unBind();
        receivingGoodsOrderPresenter.unBind();
        applyAfterSalePresenter.unBind();
    }

    private class getOrderlistPresent implements DataCall<Result<List<OrderListBean>>> {

        @Override
        public void onSuccess(Result<List<OrderListBean>> orderListBeanResult) {
            closeLoading();
            // Only a 200 status with non-null data adds rows; any other success leaves the list
            // unchanged, and an empty page keeps the advanced orderPage.
            if (orderListBeanResult.getStatus_code() == 200 && orderListBeanResult.getData() != null) {
                orderListAdapter.addAll(OrderDataHelperUtil.getDataAfterHandle(orderListBeanResult.getData()));
                orderListAdapter.notifyDataSetChanged();
            }
            // Both indicators are ended because this callback serves refresh and load-more alike
            // and cannot tell which one started it.
            xrvFragOrder.refreshComplete();
            xrvFragOrder.loadMoreComplete();

        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            // Rolls back the page advanced by onLoadMore so the same page is retried; page 1 is
            // never decremented.
            if (orderPage > 1) {
                orderPage--;
            }
            xrvFragOrder.refreshComplete();
            xrvFragOrder.loadMoreComplete();
            ToastUtils.show(e.getMessage());
        }
    }




    /**
     * 取消订单 / 确认收货 / 申请售后
     */
    private class cancelorderPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result result) {
            // Non-200 results are silent, and the list is not reloaded after any of these actions.
            if (result.getStatus_code() == 200) {
                ToastUtils.show("操作成功");
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }
}
