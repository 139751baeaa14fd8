/*
 * Lists repair reports from the "ReportList" table in an XRecyclerView, filtered by a type that
 * newInstance stores as a string argument and initData parses back. initData builds the presenter
 * and adapter and starts a refresh. The listener set in setInitListener answers each pull by
 * clearing the adapter and calling onLazyLoad, which builds the query map and sends it through the
 * presenter. The inner callback appends the returned list and stops the refresh indicator on
 * success and on failure. Load-more is turned off, so one request fetches the whole list, and
 * tapping a row opens RepairRecordDetailsActivity for that row's id.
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
import com.lanrirex.smartpark.activity.RepairRecordDetailsActivity;
import com.lanrirex.smartpark.adapter.RepairRecordAdapter;
import com.lanrirex.smartpark.base.BaseLazyFragment;
import com.lanrirex.smartpark.bean.PropertyFilterComplaintBean;
import com.lanrirex.smartpark.bean.PropertyFilterRegionIdBean;
import com.lanrirex.smartpark.bean.PropertyNoticeBean;
import com.lanrirex.smartpark.bean.PropertySortTimeBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.PropertyNoticePresenter;

import java.util.HashMap;
import java.util.Map;

public class RepairRecordFragment extends BaseLazyFragment {

    @BindView(R.id.xrv_frag_repair_record)
    XRecyclerView xrvFragRepairRecord;

    /**
     * Column names sent as "columns" with every query; the same array is reused for each request.
     */
    private String[] mRecord = {"content", "createTime", "status", "contact", "phone", "reportClassSub", "reportType","reportClassMain","image"};

    private RepairRecordAdapter repairRecordAdapter;
    private PropertyNoticePresenter repairRecordPresenter;
    private SharedPreferences share;
    /**
     * Stays 0 when the fragment has no arguments, which selects the region and member filter.
     */
    private int type = 0;

    @Override
    protected void initData() {
        super.initData();
        share = App.getShare();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // newInstance always stores a decimal string here; a missing or non-numeric value
            // makes Integer.valueOf throw NumberFormatException.
            type = Integer.valueOf(arguments.getString("type"));
        }
        repairRecordPresenter = new PropertyNoticePresenter(new repairRecordPresent());
        xrvFragRepairRecord.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xrvFragRepairRecord.setPullRefreshEnabled(true);
        // With load-more off, onLoadMore stays empty and all rows come from the single request
        // made per refresh.
        xrvFragRepairRecord.setLoadingMoreEnabled(false);
        repairRecordAdapter = new RepairRecordAdapter(getActivity());
        xrvFragRepairRecord.setAdapter(repairRecordAdapter);
        xrvFragRepairRecord.refresh();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_repair_record;
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        repairRecordAdapter.setOnItemClickListener(new RepairRecordAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String repairWorkId) {
                Intent intent = new Intent(getActivity(), RepairRecordDetailsActivity.class);
                // The details screen receives the id under the key "RepairWorkId".
                intent.putExtra("RepairWorkId", repairWorkId);
                startActivity(intent);
            }
        });
        xrvFragRepairRecord.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // While a request is still running, a new pull only stops the indicator, so the
                // list is not cleared under a pending answer that would then append to it.
                if (repairRecordPresenter.isRunning()) {
                    xrvFragRepairRecord.refreshComplete();
                    return;
                }
                // The callback appends with addAll, so clearing first is what keeps a refresh from
                // repeating rows.
                repairRecordAdapter.clearList();
                onLazyLoad();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    public static RepairRecordFragment newInstance(int type) {
        Bundle args = new Bundle();
        // Type is stored as a string and parsed back in initData; for example newInstance(2)
        // stores "2" and later filters on status "assign".
        args.putString("type", String.valueOf(type));
        RepairRecordFragment fragment = new RepairRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public int getType() {
        return type;
    }

    /**
     * Type 0 filters by region and member only. Types 1, 2 and 3 also filter by status
     * "unProcessed", "assign" and "processed". Any other type sends no "filter" key.
     */
    @Override
    public void onLazyLoad() {
        // Read on every load, so new preference values take effect at the next refresh; a missing
        // key gives an empty string.
        String regionId = share.getString("regionId", "");
        String memberId = share.getString("memberId", "");
        Map<String, Object> map = new HashMap<>();
        map.put("columns", mRecord);
        PropertyFilterComplaintBean complaintBean = new PropertyFilterComplaintBean();
        PropertyFilterRegionIdBean regionIdBean = new PropertyFilterRegionIdBean();
        PropertySortTimeBean sortTimeBean = new PropertySortTimeBean();
        // Newest reports first, by createTime descending, whatever the type.
        sortTimeBean.setCreateTime("desc");
        if (type == 0) {
            regionIdBean.setRegionId(new PropertyFilterRegionIdBean.Databean(regionId));
            regionIdBean.setMemberId(new PropertyFilterRegionIdBean.DatabeanY(memberId));
            map.put("filter", regionIdBean);
        } else if (type == 1) {
            complaintBean.setStatus(new PropertyFilterComplaintBean.Databean("unProcessed"));
            complaintBean.setRegionId(new PropertyFilterComplaintBean.DatabeanX(regionId));
            complaintBean.setMemberId(new PropertyFilterComplaintBean.DatabeanY(memberId));
            map.put("filter", complaintBean);
        } else if (type == 2) {
            complaintBean.setStatus(new PropertyFilterComplaintBean.Databean("assign"));
            complaintBean.setRegionId(new PropertyFilterComplaintBean.DatabeanX(regionId));
            complaintBean.setMemberId(new PropertyFilterComplaintBean.DatabeanY(memberId));
            map.put("filter", complaintBean);
        } else if (type == 3) {
            complaintBean.setStatus(new PropertyFilterComplaintBean.Databean("processed"));
            complaintBean.setRegionId(new PropertyFilterComplaintBean.DatabeanX(regionId));
            complaintBean.setMemberId(new PropertyFilterComplaintBean.DatabeanY(memberId));
            map.put("filter", complaintBean);
        }
        map.put("order", sortTimeBean);
        map.put("table", "ReportList");
        map.put("token", "YOUR_TOKEN");
        repairRecordPresenter.reqeust(map);
    }

    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        // The presenter only exists after initData, hence the null check before unBind.
        if (repairRecordPresenter != null)
            repairRecordPresenter.unBind();
    }

    private class repairRecordPresent implements DataCall<Result<PropertyNoticeBean>> {

        @Override
        public void onSuccess(Result<PropertyNoticeBean> data) {
            // Any type other than "success" shows a toast and adds nothing to the list.
            if (data.getType().equals("success")) {
                repairRecordAdapter.addAll(data.getData().getList());
                repairRecordAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show("失败!");
            }
            // Both completion calls run on success and on error, so the indicator stops whatever
            // the outcome.
            xrvFragRepairRecord.loadMoreComplete();
            xrvFragRepairRecord.refreshComplete();
        }

        @Override
        public void onError(Throwable e) {
            // The exception's own message is shown, and the rows are left as they were before the
            // request.
            ToastUtils.show(e.getMessage());
            xrvFragRepairRecord.loadMoreComplete();
            xrvFragRepairRecord.refreshComplete();
        }
    }


}
