/*
 * Shows a pull-to-refresh list of notice articles for the region saved in shared preferences.
 * initData connects a vertical list to the adapter and then calls initApi. initApi asks the
 * presenter for Article rows of type Notice whose regionId contains the saved one, newest first.
 * The inner callback appends the returned items or shows the server's message, and on success or
 * error it ends the refresh header and hides the loading view. Pulling down clears the adapter and
 * repeats the request unless one is running; tapping an item opens NoticeDetailsActivity with its
 * noticeCount.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.PropertyNoticeAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.PropertyFilterPhoneBean;
import com.lanrirex.smartpark.bean.PropertyNoticeBean;
import com.lanrirex.smartpark.bean.PropertySortTimeBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.PropertyNoticePresenter;

import java.util.HashMap;
import java.util.Map;

public class ParkNoticeActivity extends BaseActivity {

    @BindView(R.id.park_notice_page_titleBar)
    TitleBar parkNoticePageTitleBar;

    @BindView(R.id.xrv_park_notice_page)
    XRecyclerView xrvParkNoticePage;

    private PropertyNoticePresenter propertyNoticePresenter;
    private PropertyNoticeAdapter propertyNoticeAdapter;

    private SharedPreferences share;
    /**
     * Field names sent as the "columns" entry of every request, limiting which Article fields are
     * asked for.
     */
    private String[] mNotice = { "title","content","releaseTime", "titlePic","isRelease" };

    @Override
    protected void initData() {
        super.initData();
        // Closed again by closeLoading, either in the early return of initApi or in one of the
        // callbacks.
        showLoading();
        share = App.getShare();
        propertyNoticePresenter = new PropertyNoticePresenter(new propertyNoticePresent());
        xrvParkNoticePage.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        propertyNoticeAdapter = new PropertyNoticeAdapter(this);
        xrvParkNoticePage.setAdapter(propertyNoticeAdapter);
        // Only pull-to-refresh is used, so onLoadMore is left empty.
        xrvParkNoticePage.setLoadingMoreEnabled(false);
        // Starts the refresh header; refreshComplete in initApi or in the callbacks stops it.
        xrvParkNoticePage.refresh();
        initApi();
    }

    private void initApi() {
        /**
         * 获取保存的小区regionId
         */
       String regionId = share.getString("regionId","");

       // With no saved region no request is sent, so no callback will run; the header and loading
       // view must be closed here or they would stay visible.
       if (TextUtils.isEmpty(regionId)) {
           xrvParkNoticePage.refreshComplete();
           closeLoading();
           return;
       }

        PropertyFilterPhoneBean propertyFilterPhoneBean=new PropertyFilterPhoneBean();
        PropertySortTimeBean propertySortTimeBean=new PropertySortTimeBean();
        propertyFilterPhoneBean.setArticleType(new PropertyFilterPhoneBean.Databean("Notice"));
        // The id is wrapped in percent signs, e.g. "12" becomes "%12%", the SQL LIKE form of a
        // contains match.
        propertyFilterPhoneBean.setRegionId(new PropertyFilterPhoneBean.DatabeanX("%"+regionId+"%"));
        // Descending createTime puts the newest notices first.
        propertySortTimeBean.setCreateTime("desc");
        Map<String,Object> params = new HashMap<>();
        params.put("columns",mNotice);
        params.put("filter",propertyFilterPhoneBean);
        params.put("order",propertySortTimeBean);
        params.put("table","Article");
        params.put("token","YOUR_API_TOKEN");
        // Results come back through the propertyNoticePresent instance given to the presenter in
        // initData.
        propertyNoticePresenter.reqeust(params);
    }

    @Override
    protected void initListener() {
        super.initListener();
        parkNoticePageTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
        xrvParkNoticePage.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull while a request is in flight only closes the header, so the list is not
                // cleared and then filled twice.
                if (propertyNoticePresenter.isRunning()) {
                    xrvParkNoticePage.refreshComplete();
                    return;
                }
                // Clearing first is needed because onSuccess appends with addAll rather than
                // replacing the list.
                propertyNoticeAdapter.clearList();
                initApi();
            }

            @Override
            public void onLoadMore() {
            }
        });

        propertyNoticeAdapter.setOnItemClickListener(new PropertyNoticeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String content,String noticeCount,String time) {
                Intent intent = new Intent(ParkNoticeActivity.this, NoticeDetailsActivity.class);
                intent.putExtra("noticeCount", noticeCount);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void destoryData() {
        propertyNoticePresenter.unBind();
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_park_notice;
    }

    /**
     * Receives the notice request's result; both methods end the refresh header and hide the
     * loading view whatever the outcome.
     */
    private class propertyNoticePresent implements DataCall<Result<PropertyNoticeBean>> {
        @Override
        public void onSuccess(Result<PropertyNoticeBean> data) {

           // A type of "success" selects the append branch; any other type shows the server's
           // message and leaves the list unchanged.
           if (data.getType().equals("success")) {
               propertyNoticeAdapter.addAll(data.getData().getList());
               propertyNoticeAdapter.notifyDataSetChanged();
           }else {
               ToastUtils.show(data.getMessage());
           }
                xrvParkNoticePage.refreshComplete();

            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            xrvParkNoticePage.refreshComplete();
            closeLoading();
            ToastUtils.show("失败");
        }
    }
}
