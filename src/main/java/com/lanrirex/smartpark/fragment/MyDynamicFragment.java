/*
 * Shows a paged, pull-to-refresh list of posts from one of two presenters, picked by the type
 * argument: 0 uses MyDynamicPresenter and 1 uses MyLikeDynamicPresenter. initData reads the type
 * and builds the presenters and the adapter. The loading listener turns pulls and scroll-ends into
 * page changes and then calls onLazyLoad, which sends the request. dynamicListPresent appends each
 * returned page to the adapter and closes the indicators, and tapping an item opens the detail
 * screen with that item's id.
 */
package com.lanrirex.smartpark.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.activity.NeighborhoodCircleDetailsActivity;
import com.lanrirex.smartpark.adapter.DynamicListAdapter;
import com.lanrirex.smartpark.base.BaseLazyFragment;
import com.lanrirex.smartpark.bean.NeighborhoodCircleBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.MyDynamicPresenter;
import com.lanrirex.smartpark.presenter.MyLikeDynamicPresenter;

import java.util.HashMap;
import java.util.List;

public class MyDynamicFragment extends BaseLazyFragment {


    @BindView(R.id.xrv_frag_give_water_order)
    XRecyclerView xrvFragOrder;

    /**
     * One-based page index sent as "page"; a refresh resets it to 1 and each load-more adds one.
     */
    private int pageNum = 1;

    private MyLikeDynamicPresenter myLikeDynamicPresenter;
    private MyDynamicPresenter myDynamicPresenter;
    /**
     * Selects the presenter (0 is MyDynamicPresenter, 1 is MyLikeDynamicPresenter) and stays 0
     * when the fragment has no arguments.
     */
    private int type;
    private DynamicListAdapter dynamicListAdapter;


    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            String type = bundle.getString("type");
            // newInstance stores the type as a string, so it is parsed back here; a missing or
            // non-numeric value makes Integer.valueOf throw NumberFormatException.
            this.type = Integer.valueOf(type);
        }
        // Each presenter gets its own instance of the same callback, so results from either one
        // land in the single adapter.
        myLikeDynamicPresenter = new MyLikeDynamicPresenter(new dynamicListPresent());
        myDynamicPresenter = new MyDynamicPresenter(new dynamicListPresent());
        xrvFragOrder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        dynamicListAdapter = new DynamicListAdapter(getActivity());
        xrvFragOrder.setAdapter(dynamicListAdapter);
        xrvFragOrder.setLoadingMoreEnabled(true);
        xrvFragOrder.setPullRefreshEnabled(true);
        // Starts the first load through the refresh path, so the list begins at page 1.
        xrvFragOrder.refresh();
    }

    @Override
    public void onLazyLoad() {
        showLoading();
        // Example: after a refresh and two load-mores, the map holds page=3 and include=user.
        HashMap params = new HashMap<>();
        params.put("page", pageNum);
        params.put("include","user");
        // For a type other than 0 or 1 no request is sent, though the loading view has already
        // been shown.
        if (type == 0) {
            myDynamicPresenter.reqeust(params);
        } else if (type == 1) {
            myLikeDynamicPresenter.reqeust(params);
        }
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        xrvFragOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (type == 0) {
                    // While a request is still in flight, the header is closed and this pull is
                    // skipped, so a late page cannot land in the cleared list.
                    if (myDynamicPresenter.isRunning()) {
                        xrvFragOrder.refreshComplete();
                        return;
                    }
                } else if (type == 1) {
                    if (myLikeDynamicPresenter.isRunning()) {
                        xrvFragOrder.refreshComplete();
                        return;
                    }
                }
                // onSuccess appends rather than replaces, so the old rows must be cleared first;
                // otherwise the new page 1 would follow them.
                pageNum = 1;
                dynamicListAdapter.clearList();
                dynamicListAdapter.notifyDataSetChanged();
                onLazyLoad();
            }

            @Override
            public void onLoadMore() {
                if (type == 0) {
                    if (myDynamicPresenter.isRunning()) {
                        xrvFragOrder.loadMoreComplete();
                        return;
                    }
                } else if (type == 1) {
                    if (myLikeDynamicPresenter.isRunning()) {
                        xrvFragOrder.loadMoreComplete();
                        return;
                    }
                }
                // The page moves forward before the request and is not stepped back on error, so
                // after a failed page 2 the next load-more asks for page 3.
                pageNum++;
                onLazyLoad();
            }
        });
        // The adapter passes back the item's id, which the detail screen receives as the
        // "dynamicId" extra.
        dynamicListAdapter.setOnItemClickListener(new DynamicListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int id) {
                Intent intent = new Intent(getActivity(), NeighborhoodCircleDetailsActivity.class);
                intent.putExtra("dynamicId", id);
                startActivity(intent);
            }
        });
    }

    public static MyDynamicFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putString("type", String.valueOf(type));
        MyDynamicFragment fragment = new MyDynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public int getType() {
        return type;
    }

    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        // Both presenters were created in initData, so both are unbound here whichever type was in
        // use.
        myLikeDynamicPresenter.unBind();
        myDynamicPresenter.unBind();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_neighborhood_circle;
    }

    private class dynamicListPresent implements DataCall<Result<List<NeighborhoodCircleBean>>> {

        @Override
        public void onSuccess(Result<List<NeighborhoodCircleBean>> data) {
            // Only status 200 appends rows; any other code leaves the list unchanged but still
            // closes the indicators and the loading view.
            if (data.getStatus_code() == 200) {
                dynamicListAdapter.addAll(data.getData());
                dynamicListAdapter.notifyDataSetChanged();
            }
            xrvFragOrder.refreshComplete();
            xrvFragOrder.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            // Shows the message and closes the refresh and load-more indicators and the loading view.
            ToastUtils.show(e.getMessage());
            xrvFragOrder.refreshComplete();
            xrvFragOrder.loadMoreComplete();
            closeLoading();
        }


    }
}
