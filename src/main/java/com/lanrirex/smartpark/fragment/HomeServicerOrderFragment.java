/*
 * Shows a paged list of orders for one order type, with pull to refresh, load more and actions on
 * each item. initData reads the type from the arguments, creates three presenters with their
 * callbacks, attaches the adapter and starts a refresh. The refresh and load-more listeners call
 * HomeServiceOrderPresenter with the type and a page number, and getOrderlistPresent adds each
 * returned page to the adapter and ends both loading indicators. Adapter clicks pass an index to
 * CancelAboutPresenter, to ConfirmCollectServicePresenter or to ServiceOrderDetailsActivity.
 * unDestroyView unbinds all three presenters.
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
import com.lanrirex.smartpark.presenter.HomeServiceOrderPresenter;

import java.util.List;

public class HomeServicerOrderFragment extends BaseLazyFragment {

    /**
     * Filled by HomeServicerOrderFragment_ViewBinding, so the field cannot be private.
     */
    @BindView(R.id.xrv_frag_give_water_order)
    XRecyclerView xrvFragOrder;
    private GiveWaterOrderAdapter orderListAdapter;
    private HomeServiceOrderPresenter queryOrderListPresenter;
    private CancelAboutPresenter cancelAboutPresenter;
    /**
     * Page counter for load more: refresh resets it to 1, and each load more adds 1 before
     * requesting, so a refresh followed by two load mores asks for pages 1, 2 and 3.
     */
    private int orderPage = 1;
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int type;
    private ConfirmCollectServicePresenter confirmCollectServicePresenter;
    @Override
    protected void initData() {
        super.initData();
        Bundle mBundle=getArguments();
        if(mBundle!=null){
            // newInstance stores the type as a decimal string, so parsing it gives the original
            // value back; for example, newInstance(3) stores "3" and this line yields 3.
            type = Integer.valueOf(mBundle.getString("type"));
        }
        queryOrderListPresenter = new HomeServiceOrderPresenter(new getOrderlistPresent());
        cancelAboutPresenter = new CancelAboutPresenter(new cancelorderPresent());
        // Both action presenters share one callback class, so both report their result with the
        // same toast.
        confirmCollectServicePresenter = new ConfirmCollectServicePresenter(new cancelorderPresent());
        xrvFragOrder.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        orderListAdapter = new GiveWaterOrderAdapter(getActivity());
        xrvFragOrder.setAdapter(orderListAdapter);
        xrvFragOrder.setLoadingMoreEnabled(true);
        xrvFragOrder.setPullRefreshEnabled(true);
        xrvFragOrder.refresh();
    }

    @Override
    public void onLazyLoad() {
        // Requests page 1 for this type; the rows are appended by getOrderlistPresent like any
        // other page.
        queryOrderListPresenter.reqeust(type,1);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_give_water_order;
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        orderListAdapter.setOnChoiceClickListener(new GiveWaterOrderAdapter.OnChoiceClickListener() {
            @Override
            public void OnChoiceClick(int index) {
                // The adapter's index is sent to the presenter unchanged.
                confirmCollectServicePresenter.reqeust(index);
            }
        });
        orderListAdapter.setOnItemClickListener(new GiveWaterOrderAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int index) {
                // The details screen receives the adapter's index under the "orderDetailsId"
                // extra.
                Intent intent=new Intent(getActivity(),ServiceOrderDetailsActivity.class);
                intent.putExtra("orderDetailsId",index);
                startActivity(intent);
            }
        });
        orderListAdapter.setOnReceivingClickListener(new GiveWaterOrderAdapter.OnReceivingClickListener() {
            @Override
            public void OnChoiceClick(int index) {
                // This handler forwards its index to CancelAboutPresenter, not to the confirm
                // presenter used above.
                cancelAboutPresenter.reqeust(index);
            }
        });
        xrvFragOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // While a list request is in flight, a new refresh only ends the indicator, so the
                // list is not cleared while results are still arriving.
                if (queryOrderListPresenter.isRunning()) {
                    xrvFragOrder.refreshComplete();
                    return;
                }
                orderPage = 1;
                // The adapter is emptied before page 1 is requested, so refreshed rows replace the
                // old ones instead of being added after them.
                orderListAdapter.clearList();
                orderListAdapter.notifyDataSetChanged();
                queryOrderListPresenter.reqeust(type,1);
            }

            @Override
            public void onLoadMore() {
                // Same guard as refresh: a busy presenter causes the load-more footer to stop and
                // no page to be requested.
                if (queryOrderListPresenter.isRunning()) {
                    xrvFragOrder.loadMoreComplete();
                    return;
                }
                // The counter is raised before the request, so the number sent is the page after
                // the last one requested.
                orderPage++;
                queryOrderListPresenter.reqeust(type,orderPage);
            }
        });
    }

    /**
     * Handles results for both refresh and load more; the rows are appended either way, because
     * refresh has already cleared the adapter.
     */
    private class getOrderlistPresent implements DataCall<Result<List<GiveWaterOrderBean>>>{
        @Override
        public void onSuccess(Result<List<GiveWaterOrderBean>> data) {
            // Rows are added only when the status code is 200 and the data is not null; otherwise
            // the server's message is shown.
            if (data.getStatus_code()==200&&data.getData()!=null) {
                orderListAdapter.addAll(data.getData());
                orderListAdapter.notifyDataSetChanged();
            }else{
                ToastUtils.show(data.getMessage());
            }
            //暂无数据也显示为加载成功
            xrvFragOrder.refreshComplete();
            // The callback cannot tell whether a refresh or a load more started the request, so it
            // ends both indicators.
            xrvFragOrder.loadMoreComplete();
        }

        @Override
        public void onError(Throwable throwable) {
            ToastUtils.show(throwable.getMessage());
            // On failure both indicators are also ended, so the list does not stay in its loading
            // state.
            xrvFragOrder.refreshComplete();
            xrvFragOrder.loadMoreComplete();
        }
    }

    /**
     * Shared by both action presenters; it only reports the outcome and does not reload the list.
     */
    private class cancelorderPresent implements DataCall<Result>{
        @Override
        public void onSuccess(Result data) {
            if (data.getStatus_code()==200) {
                ToastUtils.show("操作成功");
            }else{
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            ToastUtils.show(throwable.getMessage());
        }
    }

    /**
     * The type travels as a string in the arguments Bundle and is parsed back in initData.
     */
    public static HomeServicerOrderFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putString("type", String.valueOf(type));
        HomeServicerOrderFragment fragment = new HomeServicerOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public int getType() {
        return type;
    }

    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        // All three presenters created in initData are unbound together when the view is torn
        // down.
        queryOrderListPresenter.unBind();
        cancelAboutPresenter.unBind();
        confirmCollectServicePresenter.unBind();
    }
}
