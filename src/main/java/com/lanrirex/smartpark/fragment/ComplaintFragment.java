/*
 * Shows one tab of the member's complaint and suggestion list, filtered by the type passed to
 * newInstance. onLazyLoad builds the query map from the region and member ids in shared
 * preferences, adds a status filter for types 1 and 2, and hands the map to the presenter. The
 * complaintListPresent callback appends the rows and ends the refresh spinner. Pull-to-refresh
 * clears the adapter and reloads, and tapping a row opens the detail screen with its id. Load-more
 * is off, so one request returns the whole list.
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
import com.lanrirex.smartpark.activity.ComplaintDetailsActivity;
import com.lanrirex.smartpark.adapter.ComplaintListAdapter;
import com.lanrirex.smartpark.base.BaseLazyFragment;
import com.lanrirex.smartpark.bean.PropertyFilterComplaintBean;
import com.lanrirex.smartpark.bean.PropertyFilterRegionIdBean;
import com.lanrirex.smartpark.bean.PropertyNoticeBean;
import com.lanrirex.smartpark.bean.PropertySortTimeBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.QueryComplaintListPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 我的投诉建议列表(Suggest 表), type: 0 全部, 1 未回复, 2 已回复; 点击打开详情
 */
public class ComplaintFragment extends BaseLazyFragment {

    @BindView(R.id.xrv_frag_complaint)
    XRecyclerView xrvFragComplaint;

    /**
     * Column names requested from the Suggest table, sent as the columns entry of the query.
     */
    private String[] mComplaint = {"content", "createTime", "phone", "type", "status", "remarks"};
    /**
     * Indexed by type: 1 gives "unreplied" and 2 gives "replied". Entry 0 is never read, because
     * type 0 takes the other filter branch. A type above 2 would fail the index.
     */
    private String[] mStatus = {null, "unreplied", "replied"};

    private ComplaintListAdapter complaintListAdapter;
    private QueryComplaintListPresenter queryComplaintListPresenter;
    private SharedPreferences share;
    private int type = 0;

    public static ComplaintFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        ComplaintFragment fragment = new ComplaintFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_complaint;
    }

    @Override
    protected void initData() {
        super.initData();
        share = App.getShare();
        if (getArguments() != null) {
            // Without arguments, type stays 0, so the tab lists every entry.
            type = getArguments().getInt("type");
        }
        queryComplaintListPresenter = new QueryComplaintListPresenter(new complaintListPresent());
        xrvFragComplaint.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Load-more is off because each request fetches the full list, so no page counter is kept.
        xrvFragComplaint.setLoadingMoreEnabled(false);
        complaintListAdapter = new ComplaintListAdapter(getActivity());
        xrvFragComplaint.setAdapter(complaintListAdapter);
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        complaintListAdapter.setOnItemClickListener(new ComplaintListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String id, String content, String phone) {
                Intent intent = new Intent(getActivity(), ComplaintDetailsActivity.class);
                intent.putExtra("complaintId", id);
                startActivity(intent);
            }
        });
        xrvFragComplaint.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // While a request is still running, only end the spinner. Clearing and reloading
                // now would let both the pending answer and the new one append, duplicating rows.
                if (queryComplaintListPresenter.isRunning()) {
                    xrvFragComplaint.refreshComplete();
                    return;
                }
                // onLazyLoad never clears the adapter itself, so the refresh path clears it first.
                complaintListAdapter.clearList();
                onLazyLoad();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    public void onLazyLoad() {
        // Both ids default to an empty string if they were never saved, and the request still goes
        // out with them.
        String regionId = share.getString("regionId", "");
        String memberId = share.getString("memberId", "");
        Map<String, Object> map = new HashMap<>();
        // Type 0 filters only by region and member. Types 1 and 2 add a status filter; for
        // example, type 2 sends status "replied".
        if (type == 0) {
            PropertyFilterRegionIdBean regionIdBean = new PropertyFilterRegionIdBean();
            regionIdBean.setRegionId(new PropertyFilterRegionIdBean.Databean(regionId));
            regionIdBean.setMemberId(new PropertyFilterRegionIdBean.DatabeanY(memberId));
            map.put("filter", regionIdBean);
        } else {
            PropertyFilterComplaintBean complaintBean = new PropertyFilterComplaintBean();
            complaintBean.setStatus(new PropertyFilterComplaintBean.Databean(mStatus[type]));
            complaintBean.setRegionId(new PropertyFilterComplaintBean.DatabeanX(regionId));
            complaintBean.setMemberId(new PropertyFilterComplaintBean.DatabeanY(memberId));
            map.put("filter", complaintBean);
        }
        // Rows come newest first through a createTime desc order.
        PropertySortTimeBean sortTimeBean = new PropertySortTimeBean();
        sortTimeBean.setCreateTime("desc");
        map.put("columns", mComplaint);
        map.put("order", sortTimeBean);
        map.put("table", "Suggest");
        map.put("token", "YOUR_API_TOKEN");
        queryComplaintListPresenter.reqeust(map);
    }

    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        // Guarded so the unbind is skipped if the presenter was never created.
        if (queryComplaintListPresenter != null) {
            queryComplaintListPresenter.unBind();
        }
    }

    private class complaintListPresent implements DataCall<Result<PropertyNoticeBean>> {

        @Override
        public void onSuccess(Result<PropertyNoticeBean> data) {
            // Success is judged by the type text being "success"; otherwise a failure toast shows.
            // Either way, the refresh spinner is stopped below.
            if (data.getType().equals("success")) {
                complaintListAdapter.addAll(data.getData().getList());
                complaintListAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show("失败!");
            }
            xrvFragComplaint.refreshComplete();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            xrvFragComplaint.refreshComplete();
        }
    }
}
