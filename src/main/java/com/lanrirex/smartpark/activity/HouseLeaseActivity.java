/*
 * Lists the rental and sale listings for the community saved in shared preferences. initData sets
 * up the list and calls initApi, which builds one query map and sends it through
 * PropertyNoticePresenter. The inner callback appends the rows and ends both the pull-to-refresh
 * and the loading indicator, whether the request succeeds or fails. Tapping a row opens its
 * details by id, the title bar's right button opens the publish screen, and destoryData unbinds
 * the presenter before finishing.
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
import com.lanrirex.smartpark.adapter.HouseLeaseListAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.PropertyNoticeBean;
import com.lanrirex.smartpark.bean.PropertySortTimeBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.PropertyNoticePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 房屋租售: 当前小区的租售信息 (RentalSale), 最新的在前; 点击进入详情, 标题栏右侧发布租售
 */
public class HouseLeaseActivity extends BaseActivity {
    @BindView(R.id.house_lease_titleBar)
    TitleBar houseLeaseTitleBar;
    @BindView(R.id.xrv_house_lease)
    XRecyclerView xrvHouseLease;

    private PropertyNoticePresenter houseLeasePresenter;
    private HouseLeaseListAdapter houseLeaseListAdapter;
    private SharedPreferences share;
    /**
     * Columns of a list row, as HouseLeaseListAdapter shows them.
     */
    private String[] mLease = {"title", "price", "area", "houseStructure", "region", "roomMode", "image"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_lease;
    }

    @Override
    protected void initData() {
        super.initData();
        share = App.getShare();
        houseLeaseTitleBar.setRightTitle("发布");
        houseLeasePresenter = new PropertyNoticePresenter(new houseLeasePresent());
        xrvHouseLease.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        houseLeaseListAdapter = new HouseLeaseListAdapter(this);
        xrvHouseLease.setAdapter(houseLeaseListAdapter);
        // Load-more is off because one request returns the whole list, with no page number.
        xrvHouseLease.setLoadingMoreEnabled(false);
        showLoading();
        initApi();
    }

    private void initApi() {
        // Listings are kept under the community's name, as LaunchHouseLeaseActivity posts them.
        String regionName = share.getString("regionName", "");
        // The filter has the shape {"region": {"eq": name}}, which matches rows whose region
        // equals the saved community name. An empty name is sent as it is.
        Map<String, Object> eq = new HashMap<>();
        eq.put("eq", regionName);
        Map<String, Object> filter = new HashMap<>();
        filter.put("region", eq);
        PropertySortTimeBean sortTimeBean = new PropertySortTimeBean();
        // Sorting by createTime descending puts the newest listings first.
        sortTimeBean.setCreateTime("desc");
        Map<String, Object> map = new HashMap<>();
        map.put("columns", mLease);
        map.put("filter", filter);
        map.put("order", sortTimeBean);
        map.put("table", "RentalSale");
        map.put("token", "YOUR_API_TOKEN");
        houseLeasePresenter.reqeust(map);
    }

    @Override
    protected void initListener() {
        super.initListener();
        houseLeaseTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                startActivity(new Intent(HouseLeaseActivity.this, LaunchHouseLeaseActivity.class));
            }
        });
        xrvHouseLease.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // While a request is running, a second refresh is dropped: the refresh indicator
                // is ended, and the list and request are left alone so rows are not appended
                // twice.
                if (houseLeasePresenter.isRunning()) {
                    xrvHouseLease.refreshComplete();
                    return;
                }
                // The success handler appends, so the old rows go first.
                houseLeaseListAdapter.clearList();
                initApi();
            }

            @Override
            public void onLoadMore() {

            }
        });
        houseLeaseListAdapter.setOnItemClickListener(new HouseLeaseListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String houseId) {
                Intent intent = new Intent(HouseLeaseActivity.this, HouseLeaseDetailsActivity.class);
                // The detail screen reads the id under the extra name "leaseHouseId".
                intent.putExtra("leaseHouseId", houseId);
                startActivity(intent);
            }
        });
    }

    private class houseLeasePresent implements DataCall<Result<PropertyNoticeBean>> {

        @Override
        public void onSuccess(Result<PropertyNoticeBean> data) {
            // A type of "success" means the reply's rows are appended. Any other type shows the
            // reply's content text instead.
            if (data.getType().equals("success")) {
                houseLeaseListAdapter.addAll(data.getData().getList());
                if (data.getData().getList().isEmpty()) {
                    ToastUtils.show("暂无租售信息");
                }
            } else {
                ToastUtils.show(data.getContent());
            }
            // The adapter is notified on both branches, after rows are added and after the refresh
            // step cleared them.
            houseLeaseListAdapter.notifyDataSetChanged();
            xrvHouseLease.refreshComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            xrvHouseLease.refreshComplete();
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    @Override
    protected void destoryData() {
        if (houseLeasePresenter != null) {
            houseLeasePresenter.unBind();
        }
        finish();
    }
}
