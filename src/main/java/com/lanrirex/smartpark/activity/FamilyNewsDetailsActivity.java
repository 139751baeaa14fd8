/*
 * Shows the family members and residents recorded for one estate, and lets the user remove one or
 * switch whether a member may view payments. Each load clears the adapter, then initApi asks
 * FamilyNewsPresenter for MemberResident rows filtered by estateId and residentType; the answer
 * fills the adapter in getPropertyUserPresent. Resuming, pull-to-refresh, a successful delete and
 * a refused or failed flag update all trigger that same clear-and-reload. The Intent extras read
 * in initData are passed on unchanged to FamilyBindingActivity when the title bar's right button
 * is tapped. destoryData unbinds the three presenters before finishing.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.FamilyNewsDetailsAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.PropertyFamilyBean;
import com.lanrirex.smartpark.bean.PropertyFilterEstateIdBean;
import com.lanrirex.smartpark.bean.PropertyFilterResidentTypeBean;
import com.lanrirex.smartpark.bean.PropertyMemberIdBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.FamilyNewsPresenter;
import com.lanrirex.smartpark.presenter.FamliyFlagPresenter;
import com.lanrirex.smartpark.presenter.PostPropertyDeletePresenter;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FamilyNewsDetailsActivity extends BaseActivity {
    @BindView(R.id.titleBar_family_news_details)
    TitleBar titleBarFamilyNewsDetails;
    @BindView(R.id.rv_family_news_details)
    XRecyclerView rvFamilyNewsDetails;
    private SharedPreferences share;
    /**
     * Filled from the Intent in initData. Only estateId and mResidentType feed the list query;
     * every one of these values is forwarded as an extra of the same name when the add screen
     * opens.
     */
    private String estateId;
    private String estateType;
    private String roomName;
    private String mLiveType;
    private String mResidentType;
    private String mBuildingId;
    private String mUnit;
    private String mLocationId;
    private String mParentIds;

    private PostPropertyDeletePresenter postPropertyDeletePresenter;//删除关系人信息
    private FamilyNewsPresenter familyNewsPresenter;
    private FamilyNewsDetailsAdapter familyNewsDetailsAdapter;
    /**
     * The last list response, kept so that onRightClick can check how many entries the estate
     * holds. It stays null until the first answer arrives.
     */
    private PropertyFamilyBean propertyFamilyBean;
    private FamliyFlagPresenter famliyFlagPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_news_details;
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        Intent intent = getIntent();
        estateId = intent.getStringExtra("estateId");
        estateType = intent.getStringExtra("estateType");
        roomName = intent.getStringExtra("roomName");
        mLiveType = intent.getStringExtra("liveType");
        mResidentType = intent.getStringExtra("residentType");
        mBuildingId = intent.getStringExtra("buildingId");
        mUnit = intent.getStringExtra("unit");
        mLocationId = intent.getStringExtra("locationId");
        mParentIds = intent.getStringExtra("parentIds");
        // Each presenter reports to its own DataCall inner class below. Each of those callbacks
        // closes the loading indicator, on success and on error.
        familyNewsPresenter = new FamilyNewsPresenter(new getPropertyUserPresent());
        postPropertyDeletePresenter = new PostPropertyDeletePresenter(new postPropertyDeletePresent());
        famliyFlagPresenter = new FamliyFlagPresenter(new famliyFlagPresente());
        rvFamilyNewsDetails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        familyNewsDetailsAdapter = new FamilyNewsDetailsAdapter(this);
        rvFamilyNewsDetails.setAdapter(familyNewsDetailsAdapter);
        // initApi sends no page parameters, so there is nothing more to load. Only pull-to-refresh
        // and the reload paths refill the list.
        rvFamilyNewsDetails.setLoadingMoreEnabled(false);
        rvFamilyNewsDetails.refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again whenever this screen comes back to the front, for example after
        // FamilyBindingActivity closes. The old rows are dropped first so that the list is rebuilt
        // only from the new response.
        familyNewsDetailsAdapter.clearList();
        initApi();
    }

    /**
     * Handles the member list response. Whatever the outcome, it ends the refresh and load-more
     * indicators and the loading dialog, so a later pull-to-refresh can start.
     */
    private class getPropertyUserPresent implements DataCall<Result<PropertyFamilyBean>> {

        @Override
        public void onSuccess(Result<PropertyFamilyBean> result) {
            // Stored before the type check, so a refused answer still replaces the count that the
            // add button's limit check uses.
            propertyFamilyBean = result.getData();
            // A success with an empty list is treated like a refusal: nothing is added and the
            // server's content text is shown.
            if (result.getType().equals("success") && propertyFamilyBean.getList().size() > 0) {
                familyNewsDetailsAdapter.addAll(propertyFamilyBean.getList());
                familyNewsDetailsAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(result.getContent());
            }
            rvFamilyNewsDetails.refreshComplete();
            rvFamilyNewsDetails.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            rvFamilyNewsDetails.refreshComplete();
            closeLoading();
            ToastUtils.show("请刷新页面");
        }
    }

    /**
     * Handles the delete answer. On success, the list is cleared and fetched again, so the removed
     * member disappears only once the server confirms.
     */
    private class postPropertyDeletePresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result result) {
            if (result.getType().equals("success")) {
                familyNewsDetailsAdapter.clearList();
                initApi();
                ToastUtils.show("删除成功");
            } else {
                ToastUtils.show(result.getContent());
            }

            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show("失败");
        }
    }

    /**
     * Answers the isCanViewPay update. Both paths hide the loading shown in OnPowerSwitch; a
     * refused or failed update shows a message and reloads the list to show the saved state.
     */
    private class famliyFlagPresente implements DataCall<Result> {

        /**
         * A success leaves the list untouched, so the switch keeps the position the user gave it
         * without a new fetch.
         */
        @Override
        public void onSuccess(Result result) {
            if (!result.getType().equals("success")) {
                ToastUtils.show(result.getContent());
                familyNewsDetailsAdapter.clearList();
                initApi();
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show("失败");
            familyNewsDetailsAdapter.clearList();
            initApi();
        }
    }

    //请求数据
    private void initApi() {

        // Builds the query. The columns list mixes plain column names with a PropertyMemberIdBean
        // that carries name and mobile under memberId. The filter nests an "eq" map per field. For
        // estateId "12" and residentType "owner", it becomes
        // {"estateId":{"eq":"12"},"residentType":{"eq":"owner"}}.
        String[] memberColumns = new String[]{"name", "mobile"};
        PropertyMemberIdBean propertyMemberIdBean = new PropertyMemberIdBean();
        propertyMemberIdBean.setMemberId(memberColumns);
        Object[] columns = new Object[]{"familyType", "estateId", propertyMemberIdBean, "liveType", "isCanViewPay"};

        PropertyFilterEstateIdBean propertyFilterEstateIdBean = new PropertyFilterEstateIdBean();
        PropertyFilterEstateIdBean.Databean databean = new PropertyFilterEstateIdBean.Databean(estateId);
        propertyFilterEstateIdBean.setEstateId(databean);

        PropertyFilterResidentTypeBean propertyFilterResidentTypeBean = new PropertyFilterResidentTypeBean();
        PropertyFilterResidentTypeBean.Databean databeanResident = new PropertyFilterResidentTypeBean.Databean(mResidentType);
        propertyFilterResidentTypeBean.setResidentType(databeanResident);

        Map<String, Object> estateIdFilter = new HashMap<>();
        Map<String, Object> filter = new HashMap<>();
        estateIdFilter.put("eq", estateId);
        filter.put("estateId", estateIdFilter);
        Map<String, Object> residentType2 = new HashMap<>();
        residentType2.put("eq", mResidentType);
        filter.put("residentType", residentType2);
        // The final body holds columns, filter, table and token. Any code reading MemberResident
        // rows elsewhere must keep this same shape for the presenter's request.
        Map<String, Object> params = new HashMap<>();
        params.put("columns", columns);
        params.put("filter", filter);
        params.put("table", "MemberResident");
        params.put("token", "YOUR_API_TOKEN");
        familyNewsPresenter.reqeust(params);
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleBarFamilyNewsDetails.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                // The add screen opens unless the last loaded list has more than six entries.
                // Before any response has arrived, propertyFamilyBean is null and the check is
                // skipped.
                if (propertyFamilyBean != null && propertyFamilyBean.getList().size() > 6) {
                    ToastUtils.show("每个房间只能添加6名家属");
                    return;
                }
                //添加
                Intent intent = new Intent(FamilyNewsDetailsActivity.this, FamilyBindingActivity.class);
                intent.putExtra("estateId", estateId);
                intent.putExtra("estateType", estateType);
                intent.putExtra("roomName", roomName);
                intent.putExtra("liveType", mLiveType);
                intent.putExtra("residentType", mResidentType);
                intent.putExtra("buildingId", mBuildingId);
                intent.putExtra("unit", mUnit);
                intent.putExtra("locationId", mLocationId);
                intent.putExtra("parentIds", mParentIds);
                startActivity(intent);
            }
        });
        rvFamilyNewsDetails.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh is ignored while a list request is still running. The indicator
                // is ended at once so that the two responses do not both append to the adapter.
                if (familyNewsPresenter.isRunning()) {
                    rvFamilyNewsDetails.refreshComplete();
                    return;
                }
                familyNewsDetailsAdapter.clearList();
                initApi();
            }

            @Override
            public void onLoadMore() {

            }
        });
        //删除点击事件
        familyNewsDetailsAdapter.setOnItemClickListener(new FamilyNewsDetailsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String memberId, String type) {
                // Rows of type "dwellers" are rejected before the dialog is built, so no delete
                // request is ever sent for them.
                if (type.equals("dwellers")) {
                    ToastUtils.show("该信息无法删除");
                    return;
                }
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_judge_layout)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                holder.setText(R.id.tv_dialog_count, "您是否确认删除");
                                holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The delete body lists the single memberId under "data",
                                        // for example {"data":["m1"],"table":"MemberResident"}.
                                        // The dialog closes right away, and the result is handled
                                        // by postPropertyDeletePresent.
                                        List<String> list = new ArrayList<>();
                                        list.add(memberId);
                                        Map<String, Object> reqMap = new HashMap<>();
                                        reqMap.put("data", list);
                                        reqMap.put("table", "MemberResident");
                                        reqMap.put("token", "YOUR_API_TOKEN");
                                        postPropertyDeletePresenter.reqeust(reqMap);
                                        dialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setDimAmount(0.4f)
                        .setWidth(280)
                        .setGravity(Gravity.CENTER)
                        .show(getSupportFragmentManager());
            }

            @Override
            public void OnPowerSwitch(String id, String value) {
                // Sends an update for one MemberResident row that changes only isCanViewPay. For
                // id "7" and value "yes", data is [{"id":"7","fields":{"isCanViewPay":"yes"}}].
                // The loading shown here is closed by famliyFlagPresente.
                showLoading();
                Map<String, Object> requestMap = new HashMap<>();
                requestMap.put("token", "YOUR_API_TOKEN");
                requestMap.put("table", "MemberResident");

                List<Map<String, Object>> list = new ArrayList<>();
                Map<String, Object> dataMap = new HashMap<>();
                dataMap.put("id", id);

                Map<String, Object> fields = new HashMap<>();
                fields.put("isCanViewPay", value);
                dataMap.put("fields", fields);

                list.add(dataMap);
                requestMap.put("data", list);
                famliyFlagPresenter.reqeust(requestMap);
            }

        });
    }

    /**
     * Reached from the title bar's back arrow. Each presenter is unbound only if it was created,
     * so a call that comes before initData has run does not fail.
     */
    @Override
    protected void destoryData() {
        if (familyNewsPresenter != null) {
            familyNewsPresenter.unBind();
        }

        if (postPropertyDeletePresenter != null) {
            postPropertyDeletePresenter.unBind();
        }
        if (famliyFlagPresenter != null) {
            famliyFlagPresenter.unBind();
        }
        finish();
    }
}
