/*
 * Lists the user's orders of one type, chosen by the type argument, in a pull-to-refresh,
 * page-by-page list, and turns the adapter's buttons into order actions. Pages are loaded through
 * QueryOrderListPresenter. getOrderlistPresent appends the results to OrderListAdapter and stops
 * the spinners. Cancel, confirm-receipt and refund requests share one callback, which on success
 * empties the list, resets orderPage to 1 and reloads the first page. orderPage is shared by
 * refresh, load-more and that callback, and because results are appended, the list must be cleared
 * before any reload of page 1.
 */
package com.lanrirex.smartpark.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.activity.OrderDetailsActivity;
import com.lanrirex.smartpark.activity.PublishEvaluateActivity;
import com.lanrirex.smartpark.activity.SeeOrderEvaluateActivity;
import com.lanrirex.smartpark.adapter.OrderListAdapter;
import com.lanrirex.smartpark.base.BaseLazyFragment;
import com.lanrirex.smartpark.bean.OrderListBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.ApplyAfterSalePresenter;
import com.lanrirex.smartpark.presenter.CancelOrderPresenter;
import com.lanrirex.smartpark.presenter.QueryOrderListPresenter;
import com.lanrirex.smartpark.presenter.ReceivingGoodsOrderPresenter;
import com.lanrirex.smartpark.util.OrderDataHelperUtil;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.List;

public class OrderFragment extends BaseLazyFragment {

    @BindView(R.id.xrv_frag_order)
    XRecyclerView xrvFragOrder;
    /**
     * Order type read from the arguments; it stays 0 if no arguments were supplied.
     */
    private int type;
    private OrderListAdapter orderListAdapter;
    private QueryOrderListPresenter queryOrderListPresenter;
    private CancelOrderPresenter cancelOrderPresenter;
    private ReceivingGoodsOrderPresenter receivingGoodsOrderPresenter;
    private ApplyAfterSalePresenter applyAfterSalePresenter;
    /**
     * Last page requested; refresh resets it to 1 and load-more increments it before asking.
     */
    private int orderPage = 1;

    /**
     * Puts the order type into the arguments bundle, where initData reads it back.
     */
    public static OrderFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        OrderFragment orderFragment = new OrderFragment();
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_order;
    }


    @Override
    protected void initData() {
        super.initData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
        }
        // Cancel, confirm-receipt and refund all report to a cancelorderPresent, so success from
        // any of them triggers the same reload.
        queryOrderListPresenter = new QueryOrderListPresenter(new getOrderlistPresent());
        cancelOrderPresenter = new CancelOrderPresenter(new cancelorderPresent());
        receivingGoodsOrderPresenter = new ReceivingGoodsOrderPresenter(new cancelorderPresent());
        applyAfterSalePresenter = new ApplyAfterSalePresenter(new cancelorderPresent());
        xrvFragOrder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        orderListAdapter = new OrderListAdapter(getActivity());
        xrvFragOrder.setAdapter(orderListAdapter);
        xrvFragOrder.setLoadingMoreEnabled(true);
        xrvFragOrder.setPullRefreshEnabled(true);
        xrvFragOrder.refresh();
    }


    @Override
    public void onLazyLoad() {
        //按订单类型加载第一页订单数据
        showLoading();
        // Page 1 is fetched, but orderPage and the adapter are left alone, so any caller that
        // reloads must clear the list first or the rows are appended twice.
        queryOrderListPresenter.reqeust(type, 1);
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();

        // Already-evaluated orders open the evaluation view with the order ID; the evaluate button
        // below opens the publish screen the same way.
        orderListAdapter.setOnAlreadyListAdapter(new OrderListAdapter.OnAlreadyClickListener() {
            @Override
            public void onAlreadyClick(int orderId) {
                Intent intent = new Intent(getActivity(), SeeOrderEvaluateActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }
        });

        orderListAdapter.setOnEvaluateListAdapter(new OrderListAdapter.OnEvaluateClickListener() {
            @Override
            public void onEvaluateClick(int orderId) {
                Intent intent = new Intent(getActivity(), PublishEvaluateActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }
        });

        //点击某一项item进入订单详情
        orderListAdapter.setOnChoiceClickListener(new OrderListAdapter.OnChoiceClickListener() {
            @Override
            public void OnChoiceClick(int orderDetailsId, String statusName) {
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                intent.putExtra("orderDetailsId", orderDetailsId);
                intent.putExtra("statusName", statusName);
                startActivity(intent);
            }
        });

        //取消订单
        orderListAdapter.setOnItemClickListener(new OrderListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int id) {
                // Cancels by order ID; the outcome arrives in cancelorderPresent.
                cancelOrderPresenter.reqeust(id);
            }
        });


        //确认收货
        orderListAdapter.setOnReceivingClickListener(new OrderListAdapter.OnReceivingClickListener() {
            @Override
            public void onReceivingClick(int id) {
                receivingGoodsOrderPresenter.reqeust(id);
            }
        });

        //申请售后
        orderListAdapter.setOnRefundListAdapter(new OrderListAdapter.OnRefundClickListener() {
            @Override
            public void onRefundClick(final int orderId) {
                // A refund first asks for confirmation. Only the confirm button sends the
                // after-sale request, and both buttons dismiss the dialog.
                NiceDialog.init().setLayoutId(R.layout.dialog_judge_layout)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                holder.setText(R.id.tv_dialog_count, "您是否确认退款");
                                holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        applyAfterSalePresenter.reqeust(orderId);
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }).setDimAmount(0.4f)
                        .setWidth(280)
                        .setGravity(Gravity.CENTER)
                        .show(getFragmentManager());
            }
        });

        xrvFragOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // If a query is still running, the spinner is stopped and no page-1 request is
                // sent.
                if (queryOrderListPresenter.isRunning()) {
                    xrvFragOrder.refreshComplete();
                    return;
                }
                showLoading();
                // The page counter and the list are reset together, so the page-1 response becomes
                // the only content.
                orderPage = 1;
                orderListAdapter.clearList();
                orderListAdapter.notifyDataSetChanged();
                queryOrderListPresenter.reqeust(type, orderPage);
            }

            @Override
            public void onLoadMore() {
                // Same guard as refresh: while a query runs, the spinner stops and orderPage is
                // not advanced, so no page number is skipped.
                if (queryOrderListPresenter.isRunning()) {
                    xrvFragOrder.loadMoreComplete();
                    return;
                }
                // The counter is advanced before the request, so after page 1 the first load-more
                // asks for page 2 and the next one for page 3.
                orderPage++;
                queryOrderListPresenter.reqeust(type, orderPage);
            }
        });
    }

    public int getType() {
        return type;
    }

    //得到订单数据
    private class getOrderlistPresent implements DataCall<Result<List<OrderListBean>>> {

        @Override
        public void onSuccess(Result<List<OrderListBean>> result) {
            // A 200 code with null data counts as a failure like any other code: nothing is added
            // and a no-orders toast is shown.
            if (result.getStatus_code() == 200 && result.getData() != null) {
                // Server rows pass through OrderDataHelperUtil and are then appended after the
                // rows already shown.
                orderListAdapter.addAll(OrderDataHelperUtil.getDataAfterHandle(result.getData()));
                orderListAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show("无订单~");
            }
            // Both spinners and the loading dialog are stopped whichever branch ran, because this
            // one callback serves refresh and load-more alike.
            xrvFragOrder.refreshComplete();
            xrvFragOrder.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable throwable) {
            // Errors stop the same indicators as success does, then show the exception's message.
            xrvFragOrder.refreshComplete();
            xrvFragOrder.loadMoreComplete();
            closeLoading();
            ToastUtils.show(throwable.getMessage());
        }
    }

    //取消订单，确定收货，申请退款
    private class cancelorderPresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result result) {
            // On success the list is rebuilt from page 1 so the changed order shows its new state.
            // Any other code shows the server's message and leaves the list as it is.
            if (result.getStatus_code() == 200) {
                orderListAdapter.clearList();
                orderListAdapter.notifyDataSetChanged();
                orderPage = 1;
                onLazyLoad();
                ToastUtils.show("操作成功");
            } else {
                ToastUtils.show(result.getMessage());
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
        // Each presenter is unbound only if it was created; initData creates all four.
        if (queryOrderListPresenter != null) {
            queryOrderListPresenter.unBind();
        }
        if (cancelOrderPresenter != null) {
            cancelOrderPresenter.unBind();
        }
        if (receivingGoodsOrderPresenter != null) {
            receivingGoodsOrderPresenter.unBind();
        }
        if (applyAfterSalePresenter != null) {
            applyAfterSalePresenter.unBind();
        }
    }
}
