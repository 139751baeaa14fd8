/*
 * Shows one complaint or suggestion record, fetched by the ID passed in the starting intent.
 * initData reads the ID, builds the presenter around the inner callback, then sends the query
 * through initApi. On success the callback fills the text fields from the first returned row and
 * loads the annex images into the grid. Tapping an image opens GalleryActivity with every URL and
 * the tapped index. The title bar's back button runs destoryData, which unbinds the presenter and
 * then finishes.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.PropertyFilterIdBean;
import com.lanrirex.smartpark.bean.PropertyNoticeBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.PropertyNoticePresenter;
import com.lanrirex.smartpark.util.DateUtils;
import com.lanrirex.smartpark.view.MultiImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ComplaintDetailsActivity extends BaseActivity {
    @BindView(R.id.titleBar_complaint_details)
    TitleBar titleBar_complaint_details;
    @BindView(R.id.tv_complaint_commit_time)
    TextView tvComplaintCommitTime;
    @BindView(R.id.tv_complaint_type)
    TextView tvComplaintType;
    @BindView(R.id.tv_complaint_people)
    TextView tvComplaintPeople;
    @BindView(R.id.tv_repair_complaint_phone)
    TextView tvRepairComplaintPhone;
    @BindView(R.id.tv_complaint_describe)
    TextView tvComplaintDescribe;
    @BindView(R.id.tv_complaint_reply_count)
    TextView tvComplaintReplyCount;
    @BindView(R.id.multiimageview_complaint_image)
    MultiImageView multiimageviewComplaintImage;

    private String complaintId;
    /**
     * Column names sent as the query's "columns" entry; the callback reads type, applicant, phone,
     * content, remarks, createTime and annex from the returned row.
     */
    private String[] mComplaint = {"phone", "type", "content", "remarks", "regionId", "createTime", "applicant", "annex"};
    private PropertyNoticePresenter complaintDetailsPresenter;
    /**
     * Image URLs split from the annex field, shared by the grid and the gallery intent; it is
     * created as an ArrayList, so the cast in the click handler holds.
     */
    private List<String> mImageUrl = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent; the value is passed unchanged into
        // the ID filter.
        complaintId = intent.getStringExtra("complaintId");

        // The presenter must exist before initApi runs, because initApi sends the request through
        // it.
        complaintDetailsPresenter = new PropertyNoticePresenter(new complaintDetailsPresent());

        initApi();
    }

    private void initApi() {
        /** 按 Id 查询 Suggest 表中的这条记录 */
        PropertyFilterIdBean filterIdBean = new PropertyFilterIdBean();
        PropertyFilterIdBean.Databean databean = new PropertyFilterIdBean.Databean(complaintId);
        filterIdBean.setId(databean);
        // The request asks the Suggest table for the listed columns, limited to the row whose id
        // equals complaintId, and carries a token entry.
        HashMap<String, Object> params = new HashMap<>();
        params.put("columns", mComplaint);
        params.put("filter", filterIdBean);
        params.put("table", "Suggest");
        params.put("token", "YOUR_API_TOKEN");
        // The reply arrives in complaintDetailsPresent.onSuccess or onError.
        complaintDetailsPresenter.reqeust(params);
    }

    @Override
    protected void initListener() {
        super.initListener();

        titleBar_complaint_details.setOnTitleBarListener(new OnTitleBarListener() {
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

    @Override
    protected void destoryData() {
        // Guards against the presenter not having been created yet.
        if (complaintDetailsPresenter != null) {
            complaintDetailsPresenter.unBind();
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint_details;
    }

    /**
     * Callback for the detail query; only the first row of the returned list is displayed.
     */
    private class complaintDetailsPresent implements DataCall<Result<PropertyNoticeBean>> {

        @Override
        public void onSuccess(Result<PropertyNoticeBean> data) {
            // Any type other than "success" is reported as no data.
            if (data.getType().equals("success")) {
                PropertyNoticeBean propertyNoticeBean = data.getData();
                List<PropertyNoticeBean.ListBean> listBeans = propertyNoticeBean.getList();
                if (listBeans.isEmpty()) {
                    ToastUtils.show("没有数据!");
                    return;
                }
                PropertyNoticeBean.ListBean listBean = listBeans.get(0);
                // Only "complaint" and "advice" are mapped to labels; any other type leaves the
                // field's existing text.
                if (listBean.getType().equals("complaint")) {
                    tvComplaintType.setText("投诉");
                } else if (listBean.getType().equals("advice")) {
                    tvComplaintType.setText("建议");
                }
                tvComplaintPeople.setText(listBean.getApplicant());
                tvRepairComplaintPhone.setText(listBean.getPhone());
                tvComplaintDescribe.setText(listBean.getContent());
                tvComplaintReplyCount.setText(listBean.getRemarks());
                String createTime = listBean.getCreateTime();
                // createTime arrives as a numeric string; Long.valueOf parses it and DateUtils
                // formats it as year-month-day hour:minute:second.
                String time = DateUtils.timeStamp2Date(Long.valueOf(createTime), "yyyy-MM-dd HH:mm:ss");
                tvComplaintCommitTime.setText(time);
                /** 附件是以逗号分隔的图片地址 */
                String url = listBean.getAnnex();
                // For example, an annex of "a.jpg,b.jpg" yields two URLs in order, so grid
                // positions 0 and 1 match list indexes 0 and 1. String.split drops trailing empty
                // pieces.
                String[] url1 = url.split("\\,");
                for (int i = 0; i < url1.length; i++) {
                    mImageUrl.add(url1[i]);
                }
                multiimageviewComplaintImage.setList(mImageUrl);
                multiimageviewComplaintImage.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(ComplaintDetailsActivity . this, GalleryActivity.class);
                        // The full URL list plus the tapped index lets the gallery open at the
                        // tapped image.
                        intent.putStringArrayListExtra("imagePath", (ArrayList<String>) mImageUrl);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                });
            }  else {
                ToastUtils.show("没有数据!");
            }
        }

        @Override
        public void onError(Throwable e) {
            // Only the error message is shown; the fields keep their layout defaults.
            ToastUtils.show(e . getMessage());
        }
    }
}
