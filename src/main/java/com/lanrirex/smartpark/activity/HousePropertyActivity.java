/*
 * Lists the property entries of the signed-in user for the stored region. initData shows a loading
 * indicator, sets up a vertical XRecyclerView with HousePropertyAdapter, and sends a query keyed
 * by the stored phone number through QueryPropertyUserPresenter. The getPropertyUserPresent
 * callback adds only the entries whose regionId equals the stored "regionId". Pull-to-refresh
 * clears the adapter and queries again unless a request is still running, and load-more is turned
 * off.
 */
package com.lanrirex.smartpark.activity;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.HousePropertyAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.PropertyUserBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.QueryPropertyUserPresenter;

import java.util.HashMap;

public class HousePropertyActivity extends BaseActivity {


    @BindView(R.id.house_property_titleBar)
    TitleBar housePropertyTitleBar;
    @BindView(R.id.xrv_house_property)
    XRecyclerView xrvHouseProperty;

    private HousePropertyAdapter housePropertyAdapter;
    private QueryPropertyUserPresenter queryPropertyUserPresenter;
    /**
     * Assigned in initApi and read again in onSuccess, so the reply handling relies on initApi
     * having run first.
     */
    private SharedPreferences share;

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        // Must be created before initApi, and before a refresh can call isRunning on it.
        queryPropertyUserPresenter = new QueryPropertyUserPresenter(new getPropertyUserPresent());

        xrvHouseProperty.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        housePropertyAdapter = new HousePropertyAdapter(this);
        xrvHouseProperty.setAdapter(housePropertyAdapter);
        // Load-more is off, which matches the empty onLoadMore below.
        xrvHouseProperty.setLoadingMoreEnabled(false);

        initApi();
    }

    private void initApi() {
        share = App.getShare();
        // An empty phone is sent when none is stored.
        String phone = share.getString("phone", "");
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("token", "YOUR_API_TOKEN");
        queryPropertyUserPresenter.reqeust(map);
    }

    @Override
    protected void initListener() {
        super.initListener();
        housePropertyTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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

        xrvHouseProperty.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // Ends the spinner without sending a second request while one is still running.
                if (queryPropertyUserPresenter.isRunning()) {
                    xrvHouseProperty.refreshComplete();
                    return;
                }

                // The list is cleared before reloading so that rows are not added twice.
                housePropertyAdapter.clearList();
                initApi();
            }

            @Override
            public void onLoadMore() {

            }
        });

    }

    @Override
    protected void destoryData() {

        // A null check guards against the title bar being used before initData created the
        // presenter.
        if (queryPropertyUserPresenter != null) {
            queryPropertyUserPresenter.unBind();
        }

        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_property;
    }

    private class getPropertyUserPresent implements DataCall<Result<PropertyUserBean>> {

        @Override
        public void onSuccess(Result<PropertyUserBean> data) {

            if (data.getType().equals("success") && data.getData().getList().size() > 0) {

                // Default is empty, in which case only entries with an empty region id would
                // match.
                String region_id = share.getString("regionId", "");

                for (int i = 0; i < data.getData().getList().size(); i++) {


                    // For example, with a stored "3" and entries of region ids "1" and "3", only
                    // the second entry's items are added under its region name; each matching
                    // entry is added in turn.
                    if (region_id.equals(data.getData().getList().get(i).getRegionId())) {
                        housePropertyAdapter.addAll(data.getData().getList().get(i).getLi(),
                                data.getData().getList().get(i).getRegionName());
                        housePropertyAdapter.notifyDataSetChanged();
                    }


                }

            } else {
                ToastUtils.show("失败!");
            }

            // Both indicators are stopped because the reply may come from the first load or a
            // refresh, and closeLoading pairs with the showLoading in initData.
            xrvHouseProperty.refreshComplete();
            xrvHouseProperty.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            // Clears the same indicators as the success path, so the screen is not left loading
            // after a failure.
            closeLoading();
            xrvHouseProperty.refreshComplete();
            xrvHouseProperty.loadMoreComplete();
            // Concatenating with "" turns a null message into the text "null", so Log.d always
            // receives a string.
            Log.d("TAG", e.getMessage() + "");
        }
    }
}
