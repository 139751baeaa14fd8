/*
 * Lets a user sign up for an activity whose id arrives in the launching intent. On start it asks
 * for the properties tied to the stored phone number. getPropertyUserPresent keeps the rooms of
 * the region whose id matches the stored regionId and fills roomNameList for the picker. Picking a
 * room in showAddress sets mHousePropertyId, which onViewClicked requires along with name, phone
 * and headcount before it posts one ActivitySign record through postActivitySignUpPresenter. A
 * successful post, or the back button, unbinds both presenters and closes the screen through
 * destoryData.
 */
package com.lanrirex.smartpark.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.PropertyUserBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.PostActivitySignUpPresenter;
import com.lanrirex.smartpark.presenter.QueryPropertyUserPresenter;
import com.lanrirex.smartpark.util.JudgeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoveAboutSignUpActivity extends BaseActivity {


    /**
     * Bound by id from the layout; the room TextView and the submit TextView also send their
     * clicks to onViewClicked.
     */
    @BindView(R.id.activity_sign_up_titleBar)
    TitleBar activitySignUpTitleBar;
    @BindView(R.id.tv_sign_up_room)
    TextView tvSignUpRoom;
    @BindView(R.id.et_sign_up_name)
    EditText etSignUpName;
    @BindView(R.id.et_sign_up_phone)
    EditText etSignUpPhone;
    @BindView(R.id.et_sign_up_num)
    EditText etSignUpNum;
    @BindView(R.id.tv_activity_sign_up)
    TextView tvActivitySignUp;

    private QueryPropertyUserPresenter queryPropertyUserPresenter;

    private SharedPreferences share;
    private String activityId;

    /**
     * Names shown in the picker, kept in the same order as roomBeans, so one picker index selects
     * the matching entry in both lists.
     */
    private List<String> roomNameList = new ArrayList<>();
    /**
     * Rooms of the matching region; it stays null until the property query succeeds with a match,
     * and the room click checks it before opening the picker.
     */
    private List<PropertyUserBean.ListBean.LiBean> roomBeans;
    /**
     * Set only by a picker selection; submission is refused while it is empty.
     */
    private String mHousePropertyId;
    private String mLocationType;
    private String mBuildingName;
    private String mUnits, mRoomName;

    private PostActivitySignUpPresenter postActivitySignUpPresenter;


    @Override
    protected void initData() {
        super.initData();
        // The loading indicator shown here is closed by the property query's callback, on success
        // or on error.
        showLoading();

        // Supplies the stored phone, memberId and regionId read later on this screen.
        share = App.getShare();

        //获取传递过来的活动id
        activityId = getIntent().getStringExtra("moveAboutId");

        postActivitySignUpPresenter = new PostActivitySignUpPresenter(new activityDetailsPresent());
        //当前,用户拥有多个房间 固 做一个房间选择
        queryPropertyUserPresenter = new QueryPropertyUserPresenter(new getPropertyUserPresent());
        initApi();
    }

    /**
     * Requests the properties registered to the stored phone; an empty string is sent when no
     * phone was saved.
     */
    private void initApi() {
        String userPhone = share.getString("phone", "");
        Map<String, String> params = new HashMap<>();
        params.put("mobile", userPhone);
        params.put("token", "YOUR_API_TOKEN");
        queryPropertyUserPresenter.reqeust(params);
    }


    @Override
    protected void initListener() {
        super.initListener();
        // Only the left button acts: it releases the presenters and closes the screen.
        activitySignUpTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                destoryData();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }

    @OnClick({R.id.tv_sign_up_room, R.id.tv_activity_sign_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sign_up_room://选择房间
                // roomBeans is null before the query answers or when no region matched, so the
                // picker opens only once rooms exist.
                if (roomBeans != null && roomBeans.size() > 0){
                    showAddress();
                }else {
                    ToastUtils.show("没有房间");
                }

                break;
            case R.id.tv_activity_sign_up://提交报名

                // Each input is trimmed before the checks below.
                String signUpName = etSignUpName.getText().toString().trim();
                String signUpPhone = etSignUpPhone.getText().toString().trim();
                String signUpNum = etSignUpNum.getText().toString().trim();
                // 非空判断
                if (JudgeUtil.isEmpty(mHousePropertyId)) {
                    ToastUtils.show("请选择房间");
                    return;
                }
                if (JudgeUtil.isEmpty(signUpName)) {
                    ToastUtils.show("请填写姓名");
                    return;
                }
                if (JudgeUtil.isEmpty(signUpPhone)) {
                    ToastUtils.show("请填写手机号");
                    return;
                }
                if (JudgeUtil.isEmpty(signUpNum)) {
                    ToastUtils.show("请填写参加人数");
                    return;
                }

                // memberId falls back to an empty string when nothing is stored.
                String id = share.getString("memberId", "");

                Map<String,Object> activityIdFilter = new HashMap<>();
                activityIdFilter.put("eq", activityId);
                Map<String,Object> eq = new HashMap<>();
                eq.put("activity", activityIdFilter);
                // The request carries a table name and a data list holding a single sign-up
                // record; signNum is sent as the typed string, not as a number.
                Map<String, Object> params = new HashMap<>();
                Map<String, Object> signUp = new HashMap<>();
                signUp.put("phone",signUpPhone);
                signUp.put("memberId", id);
                signUp.put("name", signUpName);
                signUp.put("signNum", signUpNum);
                signUp.put("activity", activityId);
                List<Map<String, Object>> list = new ArrayList<>();
                list.add(signUp);


                params.put("data", list);
                params.put("table", "ActivitySign");
                params.put("token", "YOUR_API_TOKEN");

                postActivitySignUpPresenter.reqeust(params);
                // activityDetailsPresent closes this indicator in both of its callbacks.
                showLoading();

                break;

        }
    }

    private void showAddress() {

        // options1 is the chosen index in roomNameList, which also indexes roomBeans because both
        // were filled in the same loop.
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                String roomName="";
                if(roomNameList.size()>0){
                    roomName = roomNameList.get(options1);
                }
                PropertyUserBean.ListBean.LiBean houseProperty = roomBeans.get(options1);
                mHousePropertyId = houseProperty.getEstateId();
                mLocationType = houseProperty.getEstateType();
                // Building and unit are copied only when present, so a room without them keeps the
                // values from an earlier selection.
                if (houseProperty.getBuildingName()!=null){
                    mBuildingName = houseProperty.getBuildingName().getName();
                }
                if (houseProperty.getUnit()!=null){
                    mUnits = houseProperty.getUnit();
                }
                mRoomName = roomName;
                tvSignUpRoom.setText(roomName);
            }
        }).setTitleText("房间选择")
                .setDividerColor(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        // Single-level picker over the room names only.
        pickerView.setPicker(roomNameList);
        pickerView.show();

    }

    @Override
    protected void destoryData() {
        if (postActivitySignUpPresenter != null) {
            postActivitySignUpPresenter.unBind();
        }
        if (queryPropertyUserPresenter != null) {
            queryPropertyUserPresenter.unBind();
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_move_about_sign_up;
    }

    /**
     * Handles the sign-up reply: a type of "success" closes the screen, and any other type shows
     * the server's content text.
     */
    private class activityDetailsPresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            if (data.getType().equals("success")) {
                ToastUtils.show("报名成功");
                destoryData();

            } else {
                ToastUtils.show(data.getContent());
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
     * Handles the property query by taking the first list entry whose regionId equals the stored
     * regionId and loading its rooms.
     */
    private class getPropertyUserPresent implements DataCall<Result<PropertyUserBean>> {

        @Override
        public void onSuccess(Result<PropertyUserBean> result) {
            // A failure type shows the server's message, and so does a success whose list is
            // empty.
            if (result.getType().equals("success") && result.getData().getList().size()>0){
                String regionId =share.getString("regionId","");
                for (int i = 0; i < result.getData().getList().size(); i++) {
                    //对应id的小区
                    if(regionId.equals(result.getData().getList().get(i).getRegionId())){
                        roomBeans = result.getData().getList().get(i).getLi();
                        //房间 名 装载
                        for (int j = 0; j < roomBeans.size(); j++) {
                            PropertyUserBean.ListBean.LiBean liBean = roomBeans.get(j);
                            roomNameList.add(liBean.getRoomName());
                        }
                        break;
                    }
                }
            }else {
                ToastUtils.show(result.getContent());
            }
            closeLoading();
        }
        @Override
        public void onError(Throwable e) {
            // Errors are only logged, so roomBeans stays null and a later tap on the room field
            // shows the no-rooms toast.
            closeLoading();
            Log.d("TAG", "onError:" + e.getMessage());

        }
    }


}
