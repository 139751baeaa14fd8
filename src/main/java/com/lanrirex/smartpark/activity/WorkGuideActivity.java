/*
 * Shows the work-guide articles for the user's region in a pull-to-refresh list. initData sets up
 * the list and presenter, then initApi builds a query map and hands it to PropertyNoticePresenter.
 * Results come back through the inner propertyNoticePresent callback, which appends rows to the
 * adapter and ends the refresh spinner. A pull to refresh clears the adapter and repeats the same
 * query, unless a request is still running. Tapping a row opens NoticeDetailsActivity, and the
 * title bar's left button unbinds the presenter before closing.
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
import com.lanrirex.smartpark.adapter.PropertyNoticeAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.PropertyFilterPhoneBean;
import com.lanrirex.smartpark.bean.PropertyNoticeBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.PropertyNoticePresenter;

import java.util.HashMap;
import java.util.Map;

public class WorkGuideActivity extends BaseActivity {
    @BindView(R.id.park_notice_page_titleBar)
    TitleBar parkNoticePageTitleBar;
    @BindView(R.id.xrv_park_notice_page)
    XRecyclerView xrvParkNoticePage;

    private PropertyNoticePresenter propertyNoticePresenter;
    private PropertyNoticeAdapter propertyNoticeAdapter;
    /**
     * Article fields requested in every query, sent under the "columns" key.
     */
    private String[] mNotice = {"title", "content", "releaseTime", "titlePic", "isRelease"};
    private SharedPreferences share;


    /**
     * Receives the presenter's result. Both methods call refreshComplete, so the header spinner
     * stops whether the request succeeded, was rejected or failed.
     */
    private class propertyNoticePresent implements DataCall<Result<PropertyNoticeBean>> {

        @Override
        public void onSuccess(Result<PropertyNoticeBean> data) {
            // Only a type of "success" counts. Any other type leaves the list as it was and shows
            // a failure toast.
            if (data.getType().equals("success")) {
                // 成功
                propertyNoticeAdapter.addAll(data.getData().getList());
                propertyNoticeAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show("失败!");
            }
            xrvParkNoticePage.refreshComplete();
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
            xrvParkNoticePage.refreshComplete();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_guide;
    }

    @Override
    protected void initData() {
        super.initData();
        // The preferences must be loaded before initApi runs, because initApi reads the region id
        // from them.
        share = App.getShare();
        propertyNoticePresenter = new PropertyNoticePresenter(new propertyNoticePresent());
        xrvParkNoticePage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        propertyNoticeAdapter = new PropertyNoticeAdapter(this);
        xrvParkNoticePage.setAdapter(propertyNoticeAdapter);
        // Load-more is disabled, so the list grows only through refresh and onLoadMore below stays
        // empty.
        xrvParkNoticePage.setLoadingMoreEnabled(false);
        // Shows the refresh header while the first request, sent by initApi just after, is in
        // flight. The callback's refreshComplete hides it.
        xrvParkNoticePage.refresh();
        initApi();
    }

    private void initApi() {
        String str  = share.getString("regionId","");
        //请求园区数据
        PropertyFilterPhoneBean filterBean = new PropertyFilterPhoneBean();
        // Restricts the query to articles of type "Guide".
        PropertyFilterPhoneBean.Databean databean = new PropertyFilterPhoneBean.Databean("Guide");
        filterBean.setArticleType(databean);
        // The region id is wrapped in percent signs, so a stored id of 12 is sent as "%12%".
        PropertyFilterPhoneBean.DatabeanX databeanX = new PropertyFilterPhoneBean.DatabeanX("%"+str+"%");
        filterBean.setRegionId(databeanX);
        Map<String, Object> propertyNoticeMap = new HashMap<>();
        propertyNoticeMap.put("columns", mNotice);
        propertyNoticeMap.put("filter", filterBean);
        propertyNoticeMap.put("table", "Article");
        propertyNoticeMap.put("token", "YOUR_API_TOKEN");
        // Sends the table, columns and filter as one map. The answer arrives in
        // propertyNoticePresent.
        propertyNoticePresenter.reqeust(propertyNoticeMap);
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
                // A refresh that arrives while a request is still running is dropped and its
                // spinner closed at once. This stops two responses from both appending to the same
                // cleared list.
                if (propertyNoticePresenter.isRunning()) {
                    xrvParkNoticePage.refreshComplete();
                    return;
                }
                // Clearing first keeps the new response from being appended after the old rows.
                propertyNoticeAdapter.clearList();
                initApi();
            }

            @Override
            public void onLoadMore() {

            }
        });

        propertyNoticeAdapter.setOnItemClickListener(new PropertyNoticeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String id, String cate, String title) {
                Intent intent = new Intent(WorkGuideActivity.this, NoticeDetailsActivity.class);
                intent.putExtra("noticeId", id);
                // The row's cate value is passed under the "noticeCount" key.
                intent.putExtra("noticeCount", cate);
                intent.putExtra("noticeTitle", title);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void destoryData() {
        // Unbinds the presenter before the activity finishes. The left title-bar button leads
        // here.
        propertyNoticePresenter.unBind();
        finish();
    }

}
