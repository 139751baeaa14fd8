/*
 * Shows the signed-in user's households for the current region in a pull-to-refresh list. The
 * phone number and region id are read from the app's SharedPreferences. QueryPropertyUserPresenter
 * fetches the holder records, and the inner callback keeps only the entries whose region id
 * matches the stored one. Every reply, success or error, ends the refresh animation and hides the
 * loading indicator. Tapping an item opens FamilyNewsDetailsActivity only when the item's liveType
 * is "dwellers".
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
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
import com.lanrirex.smartpark.adapter.FamilyNewsAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.PropertyUserBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.QueryPropertyUserPresenter;

import java.util.HashMap;

public class FamilyNewsActivity extends BaseActivity {

    @BindView(R.id.titleBar_family_news)
    TitleBar titleBarFamilyNews;
    @BindView(R.id.rv_family_news_list)
    XRecyclerView rvFamilyNews;

    /**
     * Supplies the "phone" used in the query and the "regionId" used to filter the reply.
     */
    private SharedPreferences share;

    private QueryPropertyUserPresenter queryPropertyUserPresenter;

    private FamilyNewsAdapter familyNewsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_news;
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        share = App.getShare();

        // The presenter delivers its result to getPropertyUserPresent, which fills
        // familyNewsAdapter.
        queryPropertyUserPresenter = new QueryPropertyUserPresenter(new getPropertyUserPresent());
        rvFamilyNews.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        familyNewsAdapter = new FamilyNewsAdapter(this);
        rvFamilyNews.setAdapter(familyNewsAdapter);
        // Load-more is disabled, so only pull-to-refresh can trigger a reload.
        rvFamilyNews.setLoadingMoreEnabled(false);//设置是否能够加载更多
        //自动进行下拉刷新操作
        rvFamilyNews.refresh();
        // Sends the first query immediately, without waiting on the refresh listener.
        initApi();
    }

    private void initApi() {
        // If no phone is stored, the query is sent with an empty mobile value.
        String mPhone = share.getString("phone", "");
        HashMap<String, String> userMap = new HashMap<>();
        userMap.put("mobile", mPhone);
        userMap.put("token", "YOUR_API_TOKEN");
        queryPropertyUserPresenter.reqeust(userMap);
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleBarFamilyNews.setOnTitleBarListener(new OnTitleBarListener() {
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

        //下拉刷新
        rvFamilyNews.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                /**
                 * 数据更新前需要先进行初始化并清除数据，不然会累加上已经显示的数据
                 */
                if (queryPropertyUserPresenter.isRunning()) {
                    // If a query is still in flight, the pull is simply ended, which prevents
                    // duplicate requests and rows being added twice.
                    rvFamilyNews.refreshComplete();
                    return;
                }
                // The list is cleared before re-querying, because the callback only appends rows.
                familyNewsAdapter.clearList();
                initApi();
            }

            @Override
            public void onLoadMore() {

            }
        });

        familyNewsAdapter.setOnItemClickListener(new FamilyNewsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String estateId, String estateType, String roomName, String liveType
                    , String residentType, String buildingId, String unit, String locationId, String parentIds) {
                // Only items whose liveType is "dwellers" go on to the details screen, with all
                // nine values forwarded. Any other value only shows a toast.
                if (liveType.equals("dwellers")) {
                    //是房主
                    Intent intent = new Intent(FamilyNewsActivity.this, FamilyNewsDetailsActivity.class);
                    intent.putExtra("estateId", estateId);
                    intent.putExtra("estateType", estateType);
                    intent.putExtra("roomName", roomName);
                    intent.putExtra("liveType", liveType);
                    intent.putExtra("residentType", residentType);
                    intent.putExtra("buildingId", buildingId);
                    intent.putExtra("unit", unit);
                    intent.putExtra("locationId", locationId);
                    intent.putExtra("parentIds", parentIds);
                    startActivity(intent);
                } else {
                    ToastUtils.show("不是房主身份");
                }
            }
        });
    }

    //业户列表回调
    private class getPropertyUserPresent implements DataCall<Result<PropertyUserBean>> {
        @Override
        public void onSuccess(Result<PropertyUserBean> data) {
            // A non-success reply or an empty list shows a failure toast. A non-empty list with no
            // matching region adds nothing and shows no toast.
            if (data.getType().equals("success") && data.getData().getList().size() > 0) {
                String regionId = share.getString("regionId", "");
                for (int i = 0; i < data.getData().getList().size(); i++) {
                    // Each region entry is compared with the stored regionId. For example, if
                    // three regions come back and only the second one matches, only the second
                    // one's rows are appended, labelled with its region name.
                    if (regionId.equals(data.getData().getList().get(i).getRegionId())) {
                        familyNewsAdapter.addAll(data.getData().getList().get(i).getLi(), data.getData().getList().get(i).getRegionName());
                        familyNewsAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                ToastUtils.show("失败!");
            }
            // This cleanup runs on every success path, so the pull indicator and the loading
            // overlay never stay on screen.
            rvFamilyNews.refreshComplete();
            rvFamilyNews.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            // Errors are only logged, then the same indicators are cleared as on success, leaving
            // the list unchanged.
            Log.d("TAG", "" + e.getMessage());
            rvFamilyNews.refreshComplete();
            rvFamilyNews.loadMoreComplete();
            closeLoading();
        }
    }

    @Override
    protected void destoryData() {
        if (queryPropertyUserPresenter != null) {
            queryPropertyUserPresenter.unBind();
        }
        finish();
    }
}
