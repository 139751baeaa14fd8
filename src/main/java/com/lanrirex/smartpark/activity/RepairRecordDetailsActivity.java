/*
 * Shows one repair work order, whose id arrives as the RepairWorkId intent extra. initData builds
 * two presenters and the log list, then initApi sends two queries with that id. One asks the
 * ReportList table for the order itself and the other asks ReportLog for its history. Each answer
 * comes back through its own DataCall inner class, which either fills the header fields and image
 * strip or appends rows to the log adapter. Tapping a log row offers to dial the phone number it
 * carries, and destoryData unbinds both presenters before finishing.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.RepairRecordLogAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.PropertyFilterIdBean;
import com.lanrirex.smartpark.bean.PropertyFilterReportIdBean;
import com.lanrirex.smartpark.bean.PropertyOperatorIdBean;
import com.lanrirex.smartpark.bean.PropertyRepairIdBean;
import com.lanrirex.smartpark.bean.PropertyRepairLogBean;
import com.lanrirex.smartpark.bean.PropertyRepairRecordBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.QueryRepairLogPresenter;
import com.lanrirex.smartpark.presenter.QueryRepairRecordPresenter;
import com.lanrirex.smartpark.util.JudgeUtil;
import com.lanrirex.smartpark.view.MultiImageView;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RepairRecordDetailsActivity extends BaseActivity {
    @BindView(R.id.work_order_details_titleBar)
    TitleBar workOrderDetailsTitleBar;
    @BindView(R.id.work_order_details)
    LinearLayout workOrderDetails;
    @BindView(R.id.work_order_state)
    LinearLayout workOrderState;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_work_order_num)
    TextView tvWorkOrderNum;
    @BindView(R.id.tv_repair_type)
    TextView tvRepairType;
    @BindView(R.id.tv_repair_describe)
    TextView tvRepairDescribe;
    @BindView(R.id.ll_repair_people_layout)
    LinearLayout llRepairPeopleLayout;
    @BindView(R.id.ll_repair_phone_layout)
    LinearLayout llRepairPhoneLayout;
    @BindView(R.id.tv_repair_people)
    TextView tvRepairPeople;
    @BindView(R.id.tv_repair_people_phone)
    TextView tvRepairPeoplePhone;
    @BindView(R.id.multiimageview_repair_details)
    MultiImageView multiimageviewRepairDetails;
    @BindView(R.id.rv_repair_log)
    RecyclerView rvRepairLog;

    /**
     * The work order id from the intent, used both as the displayed number and as the filter value
     * of both queries.
     */
    private String repairWorkId;
    private QueryRepairRecordPresenter queryRepairRecordPresenter;
    private QueryRepairLogPresenter queryRepairLogPresenter;
    private RepairRecordLogAdapter repairRecordLogAdapter;
    /**
     * Image URLs parsed from the order. The same list goes to MultiImageView and, cast to
     * ArrayList, to the gallery; the cast works because the list is created as an ArrayList here.
     */
    private List<String> mImageUrl = new ArrayList<>();



    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        repairWorkId = intent.getStringExtra("RepairWorkId");
        tvWorkOrderNum.setText(repairWorkId);

        // Both presenters must exist before initApi calls reqeust on them. repairRecordLogAdapter
        // must also exist before initListener registers its click listener.
        queryRepairRecordPresenter = new QueryRepairRecordPresenter(new repairRecordDetailsPresent());
        queryRepairLogPresenter = new QueryRepairLogPresenter(new repairRecordLogPresent());
        rvRepairLog.setLayoutManager(new LinearLayoutManager(RepairRecordDetailsActivity.this, LinearLayoutManager.VERTICAL, false));
        repairRecordLogAdapter = new RepairRecordLogAdapter(RepairRecordDetailsActivity.this);
        rvRepairLog.setAdapter(repairRecordLogAdapter);
        initApi();
    }

    @Override
    protected void initListener() {
        super.initListener();
        workOrderDetailsTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
        repairRecordLogAdapter.setOnItemClickListener(new RepairRecordLogAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String phone) {
                // Opens a bottom dialog for the phone number of the tapped log row. The inner
                // listeners capture that number, so each dialog dials the number it was opened
                // for.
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
                                        // in and the user still places the call, so no call
                                        // permission is used here.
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
     * Opens a bottom dialog for the urge panel; both of its buttons just dismiss it.
     */
    @OnClick({R.id.ll_work_urge_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_work_urge_layout:
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_repair_urge)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                holder.setOnClickListener(R.id.iv_urge_back, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                holder.setOnClickListener(R.id.btn_urge_count_post, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setDimAmount(0.2f)
                        .setMargin(1)
                        .setGravity(Gravity.BOTTOM)
                        .show(getSupportFragmentManager());
                break;
        }
    }

    //初始化接口
    private void initApi() {
        HashMap<String, Object> params = new HashMap<>();
        // The column list mixes plain field names with a PropertyRepairIdBean that lists the name
        // field under reportClassMain. onSuccess reads that field back through
        // getReportClassMain().getName().
        String[] reportClassMainNames = {"name"};
        PropertyRepairIdBean reportClassMain = new PropertyRepairIdBean();
        reportClassMain.setReportClassMain(reportClassMainNames);
        Object[] columns = new Object[]{"content", "reportType", "image", "phone", "contact", "status", reportClassMain};
        PropertyFilterIdBean filter = new PropertyFilterIdBean();
        // The filter matches the order by its id.
        filter.setId(new PropertyFilterIdBean.Databean(repairWorkId));
        params.put("columns", columns);
        params.put("filter", filter);
        params.put("table", "ReportList");
        params.put("token", "YOUR_API_TOKEN");
        queryRepairRecordPresenter.reqeust(params);


        // The second query asks for log rows whose reportId is this order, with the operator's
        // name and phone requested through operatorId.
        HashMap<String, Object> params1 = new HashMap<>();
        String[] ReportLogOperatorId = {"name", "phone"};
        PropertyOperatorIdBean operatorId = new PropertyOperatorIdBean();
        operatorId.setOperatorId(ReportLogOperatorId);
        PropertyFilterReportIdBean reportId = new PropertyFilterReportIdBean();
        reportId.setReportId(new PropertyFilterReportIdBean.Databean(repairWorkId));
        Object[] ReportLogColumns = new Object[]{"remark", "reportId", "status", "operatorId", "operatingType", "createTime", operatorId};
        params1.put("columns", ReportLogColumns);
        params1.put("filter", reportId);
        params1.put("table", "ReportLog");
        params1.put("token", "YOUR_API_TOKEN");
        queryRepairLogPresenter.reqeust(params1);
    }

    @Override
    protected void destoryData() {
        // The null checks keep destoryData from failing if it runs before initData has created the
        // presenters.
        if (queryRepairRecordPresenter != null) {
            queryRepairRecordPresenter.unBind();
        }
        if (queryRepairLogPresenter != null) {
            queryRepairLogPresenter.unBind();
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_record_details;
    }

    /**
     * Log callback: rows are added only when the type is "success" and the list is non-empty. Any
     * other type is ignored without a message.
     */
    private class repairRecordLogPresent implements DataCall<Result<PropertyRepairLogBean>> {

        @Override
        public void onSuccess(Result<PropertyRepairLogBean> result) {
            if (result.getType().equals("success")) {
                if (result.getData().getList().size() > 0) {
                    // notifyDataSetChanged redraws the whole list after the new rows are appended.
                    repairRecordLogAdapter.addAll(result.getData().getList());
                    repairRecordLogAdapter.notifyDataSetChanged();
                }
            }

        }

        @Override
        public void onError(Throwable e) {
            // A failed request shows the exception message as a toast.
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Order callback: only the first list element is shown. An empty list leaves the screen
     * unchanged, and a type other than "success" shows a failure toast.
     */
    private class repairRecordDetailsPresent implements DataCall<Result<PropertyRepairRecordBean>> {

        @Override
        public void onSuccess(Result<PropertyRepairRecordBean> result) {
            if (result.getType().equals("success")) {
                List<PropertyRepairRecordBean.ListBean> list = result.getData().getList();
                if (list.isEmpty()) {
                    return;
                }
                PropertyRepairRecordBean.ListBean listBean = list.get(0);
                tvRepairType.setText(listBean.getReportClassMain().getName());
                tvRepairDescribe.setText(listBean.getContent());
                // The contact and phone rows are hidden when JudgeUtil finds their value empty.
                // The text views are still set, so the values remain in the hidden rows.
                if (JudgeUtil.isEmpty(listBean.getContact())) {
                    llRepairPeopleLayout.setVisibility(View.GONE);
                }
                if (JudgeUtil.isEmpty(listBean.getPhone())) {
                    llRepairPhoneLayout.setVisibility(View.GONE);
                }
                tvRepairPeople.setText(listBean.getContact());
                tvRepairPeoplePhone.setText(listBean.getPhone());
                // The image field holds comma-separated URLs, so "a.jpg,b.jpg" yields two entries.
                // String.split drops any trailing empty pieces.
                String[] imageUrl = listBean.getImage().split("\\,");
                for (int position = 0; position < imageUrl.length; position++) {
                    mImageUrl.add(imageUrl[position]);
                }
                // mImageUrl is only appended to, so each successful answer adds its URLs after any
                // already held.
                multiimageviewRepairDetails.setList(mImageUrl);
                multiimageviewRepairDetails.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Opens the gallery over the full URL list, starting at the tapped index.
                        Intent intent = new Intent(RepairRecordDetailsActivity.this, GalleryActivity.class);
                        intent.putStringArrayListExtra("imagePath", (ArrayList<String>) mImageUrl);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                });
            } else {
                ToastUtils.show("失败!");
            }

        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }
}
