/*
 * Shows a paged, pull-to-refresh list of posts for the community id saved as "regionId" in the
 * app's shared preferences, filtered by the type argument, which is sent as cate_id. initData
 * reads both values and sets up the presenter and the adapter. The loading listener turns pulls
 * and scroll-ends into page changes and calls onLazyLoad. dynamicListPresent then appends each
 * returned page and closes the indicators, and tapping an item opens the detail screen with its
 * id.
 */
package com.lanrirex.smartpark.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.activity.NeighborhoodCircleDetailsActivity;
import com.lanrirex.smartpark.adapter.DynamicListAdapter;
import com.lanrirex.smartpark.base.BaseLazyFragment;
import com.lanrirex.smartpark.bean.NeighborhoodCircleBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.DynamicListPresenter;

import java.util.HashMap;
import java.util.List;

public class NeighborhoodCircleFragment extends BaseLazyFragment {


    @BindView(R.id.xrv_frag_give_water_order)
    XRecyclerView xrvFragOrder;

    private int pageNum = 1;

    private DynamicListPresenter dynamicListPresenter;
    private DynamicListAdapter dynamicListAdapter;
    private SharedPreferences share;
    /**
     * Read once in initData with "" as the default, so a later change in preferences is not seen
     * until initData runs again.
     */
    private String regionId;
    /**
     * Sent as cate_id; it stays 0 when the fragment has no arguments.
     */
    private int type;


    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            String type = bundle.getString("type");
            // Parses the string that newInstance stored; a missing or non-numeric value makes
            // Integer.valueOf throw NumberFormatException.
            this.type = Integer.valueOf(type);
        }
        share = App.getShare();
        regionId = share.getString("regionId", "");

        dynamicListPresenter = new DynamicListPresenter(new dynamicListPresent());
        xrvFragOrder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        dynamicListAdapter = new DynamicListAdapter(getActivity());
        xrvFragOrder.setAdapter(dynamicListAdapter);
        xrvFragOrder.setLoadingMoreEnabled(true);
        xrvFragOrder.setPullRefreshEnabled(true);
        // Triggers the first load through onRefresh, which resets the page to 1.
        xrvFragOrder.refresh();
    }

    @Override
    public void onLazyLoad() {
        showLoading();
        // Example: for type 2 after one load-more, the map holds community_id=regionId,
        // include=user, cate_id=2 and page=2.
        HashMap params = new HashMap<>();
        params.put("community_id", regionId);
        params.put("include", "user");
        params.put("cate_id", type);
        params.put("page", pageNum);
        dynamicListPresenter.reqeust(params);
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        xrvFragOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // While a request is running, the header is closed and no new request is sent.
                if (dynamicListPresenter.isRunning()) {
                    xrvFragOrder.refreshComplete();
                    return;
                }
                showLoading();
                pageNum = 1;
                // onSuccess appends, so the old rows are cleared here before page 1 is requested.
                dynamicListAdapter.clearList();
                dynamicListAdapter.notifyDataSetChanged();
                onLazyLoad();
            }

            @Override
            public void onLoadMore() {
                if (dynamicListPresenter.isRunning()) {
                    xrvFragOrder.loadMoreComplete();
                    return;
                }
                // The page moves forward before the request and is not rolled back on error, so
                // the next load-more skips a page that failed.
                pageNum++;
                onLazyLoad();
            }
        });
        dynamicListAdapter.setOnItemClickListener(new DynamicListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int id) {
                Intent intent = new Intent(getActivity(), NeighborhoodCircleDetailsActivity.class);
                intent.putExtra("dynamicId", id);
                startActivity(intent);
            }
        });
    }

    public static NeighborhoodCircleFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putString("type", String.valueOf(type));
        NeighborhoodCircleFragment fragment = new NeighborhoodCircleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public int getType() {
        return type;
    }

    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        dynamicListPresenter.unBind();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_neighborhood_circle;
    }

    private class dynamicListPresent implements DataCall<Result<List<NeighborhoodCircleBean>>> {

        @Override
        public void onSuccess(Result<List<NeighborhoodCircleBean>> data) {
            // Only status 200 adds rows; other codes still reach the lines below, so the
            // indicators and the loading view close on every reply.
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
            // Shows the message and closes the indicators and loading view.
            ToastUtils.show(e.getMessage());
            xrvFragOrder.refreshComplete();
            xrvFragOrder.loadMoreComplete();
            closeLoading();
        }


    }
}
