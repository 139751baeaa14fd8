/*
 * Loads the saved user's payment records into a pull-to-refresh list. initView sets up the title
 * and list, initData reads the phone number from shared preferences and sends it through the
 * presenter, and the inner callback replaces the adapter's data or shows a no-data toast. A pull
 * clears the list and repeats the request unless one is already running.
 */
package com.lanrirex.smartpark.activity;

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
import com.lanrirex.smartpark.adapter.PayRecord2019Adapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.PayRecord2019Bean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.PayRecord2019Presenter;

import java.util.List;

public class PayRecord2019Activity extends BaseActivity {

    @BindView(R.id.pay_record_titleBar)
    TitleBar pay_record_titleBar;

    @BindView(R.id.xrv_park_notice_page)
    XRecyclerView xrvParkNoticePage;

    private PayRecord2019Adapter payRecord2019Adapter;
    /**
     * Read once in initData; every request, including each refresh, sends this same value.
     */
    private String phone;

    private PayRecord2019Presenter payRecord2019Presenter;

    @Override
    protected void initView() {
        super.initView();
        pay_record_titleBar.setTitle("19年缴费记录");
        payRecord2019Adapter = new PayRecord2019Adapter(this);
        xrvParkNoticePage.setLayoutManager(new LinearLayoutManager(this));
        xrvParkNoticePage.setAdapter(payRecord2019Adapter);
        // Only pull-to-refresh is used, so onLoadMore stays empty.
        xrvParkNoticePage.setLoadingMoreEnabled(false);
        xrvParkNoticePage.setPullRefreshEnabled(true);
        xrvParkNoticePage.refresh();
    }

    @Override
    protected void initData() {
        super.initData();
        // Closed again by closeLoading in either callback.
        showLoading();

        /*获取sp中的电话号码*/
        SharedPreferences share = App.getShare();
        // Defaults to an empty string when no phone number has been saved.
        phone = share.getString("phone", "");

        // The presenter reports back through the PayRecordPresent instance below.
        payRecord2019Presenter = new PayRecord2019Presenter(new PayRecordPresent());
        initApi();
    }

    private void initApi() {
        payRecord2019Presenter.reqeust(phone);
    }

    @Override
    protected void destoryData() {
        payRecord2019Presenter.unBind();
        finish();
    }

    @Override
    protected void initListener() {
        super.initListener();

        pay_record_titleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
                // Skipping while a request runs keeps the list from being cleared mid-request and
                // filled twice.
                if (payRecord2019Presenter.isRunning()) {
                    xrvParkNoticePage.refreshComplete();
                    return;
                }
                // The list is emptied here; setDataList in onSuccess fills it again.
                payRecord2019Adapter.clearData();
                initApi();
            }

            @Override
            public void onLoadMore() {

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_record_2019;
    }

    private class PayRecordPresent implements DataCall<Result<List<PayRecord2019Bean>>> {
        @Override
        public void onSuccess(Result<List<PayRecord2019Bean>> data) {
            // A null list and an empty list are handled the same way: the toast is shown and the
            // adapter keeps what it held, which is nothing after a refresh.
            if (data.getData() != null && !data.getData().isEmpty()) {
                payRecord2019Adapter.setDataList(data.getData());
            } else {
                ToastUtils.show("暂无数据");
            }
            // The header and loading view are closed whether or not data came back.
            xrvParkNoticePage.refreshComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            xrvParkNoticePage.refreshComplete();
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }
}
