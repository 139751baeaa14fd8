/*
 * Shows an event's details. The description HTML passed in the Intent is rendered in a WebView,
 * and the start time, deadline and place are read from a list item serialized into the same
 * Intent. Once the deadline has passed, the sign-up button is disabled. The button is hidden when
 * the isMy extra is true, and tapping it opens MoveAboutSignUpActivity with the event id. initData
 * relies on initView having already read dataBean and configured the WebView. Back in the title
 * bar unbinds the presenter, tears down the WebView and finishes.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.MoveAboutDetailsBean;
import com.lanrirex.smartpark.bean.MoveAboutListBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.QueryActivityDetailsPresenter;
import com.lanrirex.smartpark.util.DateUtils;
import com.lanrirex.smartpark.util.WebViewUtils;
import com.lanrirex.smartpark.view.CustomWebView;

import java.util.HashMap;
import java.util.Map;

public class MoveAboutDetailsActivity extends BaseActivity {
    @BindView(R.id.move_about_details_titleBar)
    TitleBar moveAboutDetailsTitleBar;
    @BindView(R.id.webview)
    CustomWebView webDetail;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_move_about_sign_up)
    TextView tvMoveAboutSignUp;

    private String activityId;


    private QueryActivityDetailsPresenter queryActivityDetailsPresenter;
    private String detail;
    private SharedPreferences share;

    private MoveAboutListBean.ListBean dataBean;

    @Override
    protected void initView() {
        super.initView();
        activityId = getIntent().getStringExtra("moveAboutId");
        detail = getIntent().getStringExtra("detail");
        isMy = getIntent().getBooleanExtra("isMy", false);
        // dataBean must be present, because initData reads it without a null check.
        dataBean = (MoveAboutListBean.ListBean) getIntent().getSerializableExtra("dataBean");
        initWebView();
    }

    private boolean isMy;

    @Override
    protected void initData() {
        super.initData();
        share = App.getShare();
        // These re-read the same extras as initView, so the values do not change.
        activityId = getIntent().getStringExtra("moveAboutId");
        detail = getIntent().getStringExtra("detail");
        queryActivityDetailsPresenter = new QueryActivityDetailsPresenter(new activityDetailsPresent());
        // The body comes from the Intent's detail extra, not from the presenter's callback.
        String html = WebViewUtils.initHtml(detail);
        webDetail.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

        // Times are numeric strings, and a non-numeric value makes parseLong throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(dataBean.getTime())) {
            String startTime = DateUtils.timeStamp2Date(Long.parseLong(dataBean.getTime()), "yyyy-MM-dd HH:mm");
            tvTime.setText(startTime);
        }
        if (!TextUtils.isEmpty(dataBean.getDueTime())) {
            long endTimeLong = Long.parseLong(dataBean.getDueTime());
            String endTime = DateUtils.timeStamp2Date(endTimeLong, "yyyy-MM-dd HH:mm");
            tvEndtime.setText(endTime);
            // The due time is compared against System.currentTimeMillis, so it is treated as
            // milliseconds. A due time of 1000 is past once the clock reads 1001.
            if (System.currentTimeMillis() > endTimeLong) {
                tvMoveAboutSignUp.setText("报名已结束");
                tvMoveAboutSignUp.setEnabled(false);
            }
        }
        tvAddress.setText(dataBean.getPlace());

        // Hiding for isMy applies whatever the deadline check above decided.
        if (isMy) {
            tvMoveAboutSignUp.setVisibility(View.GONE);
        }
    }

    private void initApi() {

        share.getString("memberId", "");

        Map<String, String> eq = new HashMap<>();
        eq.put("eq", activityId);

        Map<String, Object> activity = new HashMap<>();
        activity.put("activity", activity);

        HashMap<String, Object> params = new HashMap<>();
        params.put("columns", new String[]{"name"});
        params.put("table", "Activity");
        params.put("token", "YOUR_API_TOKEN");
        queryActivityDetailsPresenter.reqeust(params);
    }

    @Override
    protected void initListener() {
        super.initListener();
        moveAboutDetailsTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
    }

    /**
     * This is wired by MoveAboutDetailsActivity_ViewBinding, and only the sign-up view routes
     * here.
     */
    @OnClick(R.id.tv_move_about_sign_up)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_move_about_sign_up:
                Intent intent = new Intent(MoveAboutDetailsActivity.this, MoveAboutSignUpActivity.class);
                intent.putExtra("moveAboutId", activityId);
                startActivity(intent);
                break;
        }
    }

    /**
     * The WebView is torn down here before finish, rather than in onDestroy as on the merchant
     * page.
     */
    @Override
    protected void destoryData() {
        if (queryActivityDetailsPresenter != null) {
            queryActivityDetailsPresenter.unBind();
        }
        webDetail.getSettings().setJavaScriptEnabled(false);
        webDetail.clearCache(true);
        webDetail.removeAllViews();
        webDetail.destroy();
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_move_about_details;
    }


    private class activityDetailsPresent implements DataCall<Result<MoveAboutDetailsBean>> {

        @Override
        public void onSuccess(Result<MoveAboutDetailsBean> data) {
            // The loader is closed on both branches and on error.
            if (data.getType().equals("success")) {
                MoveAboutDetailsBean detailsBean = data.getData();

            } else {
                ToastUtils.show("暂无详情!");
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable error) {
            closeLoading();
        }
    }

    /**
     * Uses the same settings as the merchant detail page except that the on-screen zoom buttons
     * are hidden. No WebViewClient is set here.
     */
    private void initWebView() {
        //声明WebSettings子类
        WebSettings webSettings = webDetail.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //设置内置的缩放控件
        webSettings.setBuiltInZoomControls(true);
        //隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);
        //支持DOM存储
        webSettings.setDomStorageEnabled(true);
        //设置webview为该页面链接图片适应大小显示
        webSettings.setUseWideViewPort(true);
        // Together with the wide viewport, this zooms the page out so its width fits the screen.
        webSettings.setLoadWithOverviewMode(true);
        // 是否阻塞加载网络图片  协议http or https
        webSettings.setBlockNetworkImage(false);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //滚动条覆盖在内容之上
        webDetail.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
    }
}
