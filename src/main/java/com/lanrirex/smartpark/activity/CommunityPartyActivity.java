/*
 * Lists the activities of the user's current residential area and opens a detail screen for the
 * one tapped. initData sets up the list and adapter, then initApi sends a query through the
 * presenter; the activityListPresent callback appends the returned items and ends both the loading
 * dialog and the pull-to-refresh spinner. A pull to refresh clears the adapter and repeats the
 * same query, and leaving the screen unbinds the presenter before finishing.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.MoveAboutListAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.MoveAboutListBean;
import com.lanrirex.smartpark.bean.PropertySortTimeBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.QueryActivityListPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 社区活动: 当前小区的活动 (Activity 表), 点击进入活动详情报名
 */
public class CommunityPartyActivity extends BaseActivity {
    @BindView(R.id.tb_community_party)
    TitleBar tbCommunityParty;
    @BindView(R.id.xrv_community_party_list)
    XRecyclerView xrvCommunityPartyList;

    private QueryActivityListPresenter queryActivityListPresenter;
    private MoveAboutListAdapter moveAboutListAdapter;
    private SharedPreferences share;
    /**
     * Columns the query asks the server to return for each row of the Activity table.
     */
    private String[] activityColumns = {"name", "place", "thumb", "time", "dueTime", "detail"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_party;
    }

    @Override
    protected void initData() {
        super.initData();
        share = App.getShare();
        queryActivityListPresenter = new QueryActivityListPresenter(new activityListPresent());
        xrvCommunityPartyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        moveAboutListAdapter = new MoveAboutListAdapter(this);
        xrvCommunityPartyList.setAdapter(moveAboutListAdapter);
        // Only pull to refresh is enabled, because initApi always asks for the whole list and has
        // no page parameter.
        xrvCommunityPartyList.setLoadingMoreEnabled(false);
        showLoading();
        initApi();
    }

    /**
     * Builds the query map. With regionId "12" stored, filter becomes {"regionId": {"eq": "12"}},
     * order sorts by createTime descending, and table is "Activity". If no regionId has been
     * stored, the empty string is sent as the filter value.
     */
    private void initApi() {
        String regionId = share.getString("regionId", "");
        Map<String, Object> eq = new HashMap<>();
        eq.put("eq", regionId);
        Map<String, Object> filter = new HashMap<>();
        filter.put("regionId", eq);
        PropertySortTimeBean sortTimeBean = new PropertySortTimeBean();
        sortTimeBean.setCreateTime("desc");
        Map<String, Object> params = new HashMap<>();
        params.put("columns", activityColumns);
        params.put("filter", filter);
        params.put("order", sortTimeBean);
        params.put("table", "Activity");
        params.put("token", "YOUR_API_TOKEN");
        queryActivityListPresenter.reqeust(params);
    }

    @Override
    protected void initListener() {
        super.initListener();
        tbCommunityParty.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        xrvCommunityPartyList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // While a request is still running, a second one is not started; the spinner is
                // just stopped so the list is not filled twice.
                if (queryActivityListPresenter.isRunning()) {
                    xrvCommunityPartyList.refreshComplete();
                    return;
                }
                // Clearing before the new request makes the result replace the old rows instead of
                // being appended after them.
                moveAboutListAdapter.clearList();
                initApi();
            }

            @Override
            public void onLoadMore() {

            }
        });
        moveAboutListAdapter.setOnItemClickListener(new MoveAboutListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String id, String detail, MoveAboutListBean.ListBean listBean) {
                // isMy false tells the detail screen the activity was opened from the community
                // list, and the whole list item goes along as dataBean next to its id and detail
                // text.
                Intent intent = new Intent(CommunityPartyActivity.this, MoveAboutDetailsActivity.class);
                intent.putExtra("moveAboutId", id);
                intent.putExtra("detail", detail);
                intent.putExtra("isMy", false);
                intent.putExtra("dataBean", listBean);
                startActivity(intent);
            }
        });
    }

    private class activityListPresent implements DataCall<Result<MoveAboutListBean>> {

        @Override
        public void onSuccess(Result<MoveAboutListBean> data) {
            // Rows are only added when the result type is "success"; otherwise the server's
            // content text is shown. An empty list still counts as success and shows a toast.
            if (data.getType().equals("success")) {
                moveAboutListAdapter.addAll(data.getData().getList());
                moveAboutListAdapter.notifyDataSetChanged();
                if (data.getData().getList().isEmpty()) {
                    ToastUtils.show("暂无活动");
                }
            } else {
                ToastUtils.show(data.getContent());
            }
            // Both outcomes stop the refresh spinner and the loading dialog, since either may have
            // started this request.
            xrvCommunityPartyList.refreshComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            xrvCommunityPartyList.refreshComplete();
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    @Override
    protected void destoryData() {
        // The presenter is released before finish so no callback reaches this activity after it
        // closes.
        if (queryActivityListPresenter != null) {
            queryActivityListPresenter.unBind();
        }
        finish();
    }
}
