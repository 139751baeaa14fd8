/*
 * Lists the user's service orders for one tab, chosen by type, and opens an order's details when
 * it is tapped. newInstance stores the type as a string argument. initData reads it back, builds
 * the presenter, the list and the adapter, and starts a refresh. onLazyLoad sends one request
 * whose second argument depends on type, and the inner callback appends the reply to the adapter
 * and ends the refresh and loading states. A pull-to-refresh clears the adapter before asking
 * again, which keeps replies from piling up.
 */
package com.lanrirex.smartpark.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.activity.ServiceOrderDetailsActivity;
import com.lanrirex.smartpark.adapter.ServiceListOrderAdapter;
import com.lanrirex.smartpark.base.BaseLazyFragment;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.ServiceListBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.ServiceListPresenter;

import java.util.List;

public class ServiceListFragment extends BaseLazyFragment {
    private ServiceListPresenter serviceListPresenter;
    @BindView(R.id.xrv_frag_give_water_order)
    XRecyclerView xrvFragOrder;
    private ServiceListOrderAdapter serviceListOrderAdapter;
    /**
     * The tab index read from the arguments. It stays 0 when no arguments were set.
     */
    private int type;
    private int orderPage = 1;

    public static ServiceListFragment newInstance(int title) {
        Bundle args = new Bundle();
        // The value is stored as a string and parsed back with Integer.valueOf in initData, so it
        // comes back unchanged: for example 3 becomes "3" and then 3 again.
        args.putString("type", String.valueOf(title));
        Log.e("type", title + "type***************");

        ServiceListFragment fragment = new ServiceListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_service_list;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = Integer.valueOf(arguments.getString("type"));
        }
        // The callback below uses the adapter created a few lines further on, so that adapter must
        // exist before any reply arrives.
        serviceListPresenter = new ServiceListPresenter(new ServiceListFragment.getServiceListPresenter());
        xrvFragOrder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        serviceListOrderAdapter = new ServiceListOrderAdapter(getActivity());
        xrvFragOrder.setAdapter(serviceListOrderAdapter);
        xrvFragOrder.setLoadingMoreEnabled(true);
        xrvFragOrder.setPullRefreshEnabled(true);

        // Asks the list to start a refresh as it opens. refreshComplete in the callback ends that
        // state.
        xrvFragOrder.refresh();
    }

    @Override
    public void onLazyLoad() {
        showLoading();
        // The first argument is the same comma-separated string on every tab, and only the second
        // argument changes. Types 0 to 4 pass their own value, while type 5 passes 6, so the tab
        // built with newInstance(5) sends 6.
        if (type == 0) {
            serviceListPresenter.reqeust("items.serve,store.store_cate,staff_items.staff,staff_items.staff_cate,items.serve_sku", 0);

        } else if (type == 1) {
            serviceListPresenter.reqeust("items.serve,store.store_cate,staff_items.staff,staff_items.staff_cate,items.serve_sku", 1);

        } else if (type == 2) {
            serviceListPresenter.reqeust("items.serve,store.store_cate,staff_items.staff,staff_items.staff_cate,items.serve_sku", 2);

        } else if (type == 3) {
            serviceListPresenter.reqeust("items.serve,store.store_cate,staff_items.staff,staff_items.staff_cate,items.serve_sku", 3);

        } else if (type == 4) {
            serviceListPresenter.reqeust("items.serve,store.store_cate,staff_items.staff,staff_items.staff_cate,items.serve_sku", 4);

        } else if (type == 5) {
            serviceListPresenter.reqeust("items.serve,store.store_cate,staff_items.staff,staff_items.staff_cate,items.serve_sku", 6);

        }
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        // The whole list comes in one reply: a pull asks for it again, and there is no more to
        // load at the end.
        xrvFragOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The adapter is cleared before the request because onSuccess only appends.
                // Without this step each refresh would add the whole list again.
                serviceListOrderAdapter.clearList();
                serviceListOrderAdapter.notifyDataSetChanged();
                onLazyLoad();
            }

            @Override
            public void onLoadMore() {
                // There is no next page, so the load-more footer is closed at once.
                xrvFragOrder.loadMoreComplete();
            }
        });
        serviceListOrderAdapter.setOnItemClickListener(new ServiceListOrderAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int orderId, String img, String price, int num, String allprice,String name,String status,String twoName) {
                // The order's displayed values travel as extras along with type 1, so the detail
                // screen can show them straight from the intent.
                Intent intent = new Intent(getActivity(), ServiceOrderDetailsActivity.class);
                intent.putExtra("orderDetailsId", orderId);
                intent.putExtra("type", 1);
                intent.putExtra("img",img);
                intent.putExtra("price",price);
                intent.putExtra("num",num);
                intent.putExtra("allprice",allprice);
                intent.putExtra("name",name);
                intent.putExtra("status",status);
                intent.putExtra("twoName",twoName);
                Log.e("price",price);
                startActivity(intent);
            }
        });
    }

    private class getServiceListPresenter implements DataCall<Result<List<ServiceListBean>>> {
        @Override
        public void onSuccess(Result<List<ServiceListBean>> data) {
            // A 200 reply with data is appended, since onRefresh has already emptied the adapter.
            // Otherwise the server's message is shown as a toast and the list is left as it was.
            if (data.getStatus_code() == 200 && data.getData() != null) {
                serviceListOrderAdapter.addAll(data.getData());
                serviceListOrderAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(data.getMessage());
            }
            // Both states are ended on every reply, so neither the header nor the footer keeps
            // spinning.
            xrvFragOrder.refreshComplete();
            xrvFragOrder.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            xrvFragOrder.refreshComplete();
            xrvFragOrder.loadMoreComplete();
            closeLoading();
            ToastUtils.show(e.getMessage());
            Log.e("tag", String.valueOf(e.getMessage()), e);

        }
    }

    public int getType() {
        return type;
    }

    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        // This relies on initData having created the presenter, because there is no null check
        // here.
        serviceListPresenter.unBind();
    }
}
