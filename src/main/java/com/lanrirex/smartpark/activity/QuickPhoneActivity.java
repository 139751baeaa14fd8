/*
 * Lists the property phone numbers for the community saved under regionId and lets the user open
 * the dialer on one of them. initData builds the presenter, the list and the adapter, then calls
 * initApi, which sends a filtered query on the Article table. The inner getQuickPhonePresent
 * callback appends the returned rows to the adapter and always ends the pull-to-refresh.
 * Pull-to-refresh clears the adapter and repeats the query unless one is already running, and
 * load-more is switched off. Tapping a row opens a bottom dialog whose call button hands the row's
 * number to the system dialer.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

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
import com.lanrirex.smartpark.util.JudgeUtil;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 快捷电话: 所选小区的物业电话(Article 表 articleType 为 Phone, 标题为名称, 内容为号码), 点击后拨号
 */
public class QuickPhoneActivity extends BaseActivity {
    @BindView(R.id.titleBar_quick_phone)
    TitleBar titleBarQuickPhone;
    @BindView(R.id.xrv_quick_phone)
    XRecyclerView xrvQuickPhone;

    /**
     * A generic notice presenter and adapter; only the filter built in initApi turns the query
     * into a list of phone entries.
     */
    private PropertyNoticePresenter quickPhonePresenter;
    private PropertyNoticeAdapter quickPhoneAdapter;
    /**
     * Sent as the columns parameter, so each returned Article row carries only these three fields.
     */
    private String[] mPhone = {"title", "content", "isRelease"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_phone;
    }

    @Override
    protected void initData() {
        super.initData();
        quickPhonePresenter = new PropertyNoticePresenter(new getQuickPhonePresent());
        xrvQuickPhone.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        quickPhoneAdapter = new PropertyNoticeAdapter(this);
        xrvQuickPhone.setAdapter(quickPhoneAdapter);
        // Only refresh is supported: initApi sends no page parameter, so every matching row
        // arrives in one response and there is no further page to load.
        xrvQuickPhone.setLoadingMoreEnabled(false);
        initApi();
    }

    /**
     * Builds and sends the query for the saved community. It is called from initData and from each
     * refresh, after the adapter has been cleared.
     */
    private void initApi() {
        String regionId = App.getShare().getString("regionId", "");
        // Without a saved region there is nothing to filter on, so no request is sent.
        // refreshComplete still runs so that a pull-to-refresh that reached this point stops its
        // spinner.
        if (JudgeUtil.isEmpty(regionId)) {
            ToastUtils.show("没有选择小区");
            xrvQuickPhone.refreshComplete();
            return;
        }
        PropertyFilterPhoneBean filterBean = new PropertyFilterPhoneBean();
        filterBean.setArticleType(new PropertyFilterPhoneBean.Databean("Phone"));
        // The region id is wrapped in percent signs before it goes into the filter; for example, a
        // saved id 12 becomes %12%.
        filterBean.setRegionId(new PropertyFilterPhoneBean.DatabeanX("%" + regionId + "%"));
        Map<String, Object> params = new HashMap<>();
        params.put("columns", mPhone);
        params.put("filter", filterBean);
        params.put("table", "Article");
        params.put("token", "YOUR_API_TOKEN");
        // The reply arrives in getQuickPhonePresent, which appends to the adapter's list rather
        // than replacing it.
        quickPhonePresenter.reqeust(params);
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleBarQuickPhone.setOnTitleBarListener(new OnTitleBarListener() {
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
        xrvQuickPhone.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A second query while one is running would append a second copy of the rows after
                // a single clear, so the refresh is ended without reloading.
                if (quickPhonePresenter.isRunning()) {
                    xrvQuickPhone.refreshComplete();
                    return;
                }
                // Clearing first is needed because onSuccess only appends.
                quickPhoneAdapter.clearList();
                initApi();
            }

            @Override
            public void onLoadMore() {
            }
        });
        quickPhoneAdapter.setOnItemClickListener(new PropertyNoticeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String id, final String phone, String title) {
                // The number is a final parameter so the dialog's click handlers can still read it
                // after this method returns.
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_quick_phone)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                TextView tvPhone = holder.getView(R.id.btn_call_up);
                                tvPhone.setText("拨打电话: " + phone);
                                holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                holder.setOnClickListener(R.id.btn_call_up, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // ACTION_DIAL only opens the dialer with the number filled
                                        // in, and the user places the call there. No call
                                        // permission is requested on this screen.
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        intent.setData(Uri.parse("tel:" + phone));
                                        startActivity(intent);
                                        dialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setDimAmount(0.2f)
                        .setWidth(350)
                        .setGravity(Gravity.BOTTOM)
                        .show(getSupportFragmentManager());
            }
        });
    }

    /**
     * The title bar's back button leads here. The presenter is unbound if it was created, then the
     * screen finishes.
     */
    @Override
    protected void destoryData() {
        if (quickPhonePresenter != null) {
            quickPhonePresenter.unBind();
        }
        finish();
    }

    private class getQuickPhonePresent implements DataCall<Result<PropertyNoticeBean>> {

        @Override
        public void onSuccess(Result<PropertyNoticeBean> data) {
            // Rows are added only when the reply's type equals "success", and the adapter is
            // notified explicitly after addAll. Any other type shows a failure toast and leaves
            // the list unchanged.
            if (data.getType().equals("success")) {
                quickPhoneAdapter.addAll(data.getData().getList());
                quickPhoneAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show("失败!");
            }
            // This runs on both branches, so the refresh indicator stops whatever the outcome.
            xrvQuickPhone.refreshComplete();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            // Errors also end the refresh, which leaves the list empty if the error followed a
            // pull-to-refresh.
            xrvQuickPhone.refreshComplete();
        }
    }
}
