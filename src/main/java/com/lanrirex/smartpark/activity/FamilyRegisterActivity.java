/*
 * Registers a family member for an estate. The owner lookup, keyed by the phone and verification
 * codes passed in the Intent, prefills the name and ID number and locks them when the server has
 * them. The relation is chosen from a fixed picker list filled by initDataCreate. On submit, the
 * fields are checked in order and combined with regionId and memberId from App's shared
 * preferences into one PostFamilyRelationPresenter request. A successful answer unbinds both
 * presenters and finishes the screen; a refusal keeps it open with the server's message.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.ShowOwnerDataBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.PostFamilyRelationPresenter;
import com.lanrirex.smartpark.presenter.QueryOwnerDataPresenter;
import com.lanrirex.smartpark.util.DensityUtil;
import com.lanrirex.smartpark.util.JudgeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FamilyRegisterActivity extends BaseActivity {
    @BindView(R.id.titleBar_family_register)
    TitleBar titleBarFamilyRegister;
    @BindView(R.id.tv_family_relation)
    TextView tvFamilyRelation;
    @BindView(R.id.tv_family_phone)
    TextView tvFamilyPhone;
    @BindView(R.id.etv_card_uname)
    EditText etvCardUname;
    @BindView(R.id.etv_family_card_code)
    EditText etvFamilyCardCode;
    @BindView(R.id.btn_register_post)
    Button btnRegisterPost;

    private QueryOwnerDataPresenter queryOwnerDataPresenter;
    private PostFamilyRelationPresenter postFamilyRelationPresenter;
    private SharedPreferences share;
    private String estateId;
    private String estateType;
    private String mLiveType;
    private String mResidentType;
    private String mBuildingId;
    private String mUnit;
    private String mLocationId;
    private String mParentIds;
    /**
     * mVerificationCode, mRandomCode and mPhone come from the Intent extras "mVerificationCode",
     * "mRandomCode" and "mPhone". They are sent with both the owner lookup and the final submit.
     */
    private String mVerificationCode;
    private String mRandomCode;
    private String mPhone;
    private String roomName;

    private String mFamilyRelation;
    /**
     * Holds the full ID number: either the unmasked value from the owner lookup or, when the field
     * is editable, the text typed at submit time.
     */
    private String Id_number;
    private String residentType;
    /**
     * Picker choices, filled once by initDataCreate in initData. The selected entry's text itself
     * is sent as familyType.
     */
    private List<String> familyList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_register;
    }

    @Override
    protected void initData() {
        super.initData();
        // This loading is closed by both paths of QueryOwnerDataPresent, once the owner lookup
        // answers.
        showLoading();
        share = App.getShare();
        Intent intent = getIntent();
        estateId = intent.getStringExtra("estateId");
        estateType = intent.getStringExtra("estateType");
        mLiveType = intent.getStringExtra("liveType");
        mPhone = intent.getStringExtra("mPhone");
        mRandomCode = intent.getStringExtra("mRandomCode");
        mResidentType = intent.getStringExtra("residentType");
        mVerificationCode = intent.getStringExtra("mVerificationCode");
        tvFamilyPhone.setText(mPhone);
        postFamilyRelationPresenter = new PostFamilyRelationPresenter(new addfamilyPresent());
        queryOwnerDataPresenter = new QueryOwnerDataPresenter(new QueryOwnerDataPresent());
        // The relation list must be filled before the picker is opened. If it were empty, a
        // selection would set the relation to "" and the submit would stop at the relation check.
        initDataCreate();

        Map<String, Object> requestGet = new HashMap<>();
        requestGet.put("randomCode", mRandomCode);
        requestGet.put("verificationCode", mVerificationCode);
        requestGet.put("mobile", mPhone);
        requestGet.put("token", "YOUR_API_TOKEN");
        queryOwnerDataPresenter.reqeust(requestGet);
    }

    private class QueryOwnerDataPresent implements DataCall<Result<ShowOwnerDataBean>> {

        @Override
        public void onSuccess(Result<ShowOwnerDataBean> result) {
            if (result.getType().equals("success")) {
                ShowOwnerDataBean data = result.getData();
                // A known name is shown and locked. An empty one clears the field and leaves it
                // editable for the user to type.
                if (!JudgeUtil.isEmpty(data.getName())) {
                    etvCardUname.setText(data.getName());
                    etvCardUname.setFocusable(false);
                    etvCardUname.setFocusableInTouchMode(false);
                } else {
                    etvCardUname.setText("");
                }
                if (!JudgeUtil.isEmpty(data.getIdentityNum())) {
                    // Only the masked form goes into the field; the full number is kept in
                    // Id_number. Locking the field makes isFocusable false, which the submit
                    // handler relies on.
                    String s = DensityUtil.idCardHide(data.getIdentityNum());
                    etvFamilyCardCode.setText(s);
                    etvFamilyCardCode.setFocusable(false);
                    etvFamilyCardCode.setFocusableInTouchMode(false);
                    Id_number = data.getIdentityNum();
                } else {
                    etvFamilyCardCode.setText("");
                }

            } else {
                ToastUtils.show(result.getContent());
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            // A failed lookup is only logged. The name and ID fields stay editable and empty.
            Log.d("ownerData", String.valueOf(e.getMessage()));
        }
    }

    private class addfamilyPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result result) {
            // On success, destoryData unbinds both presenters and finishes the screen.
            // closeLoading still runs after it.
            if (result.getType().equals("success")) {

                ToastUtils.show("添加成功~");
                destoryData();
            } else {
                ToastUtils.show(result.getContent());
            }

            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            Log.d("addfamily", String.valueOf(e.getMessage()));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleBarFamilyRegister.setOnTitleBarListener(new OnTitleBarListener() {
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

    @OnClick({R.id.tv_family_relation, R.id.btn_register_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_family_relation:
                showFamilyType();
                break;

            case R.id.btn_register_post:
                // Checks run in this order: relation, name, phone, then ID. The first empty value
                // shows its toast and returns before any request is built.
                String startingName = etvCardUname.getText().toString().trim();
                String familyPhone = tvFamilyPhone.getText().toString().trim();
                // The field is read only while it is editable, that is when no server ID was
                // stored. This keeps the masked display text out of the request.
                if (etvFamilyCardCode.isFocusable()) {
                    Id_number = etvFamilyCardCode.getText().toString().trim();
                }
                if (JudgeUtil.isEmpty(mFamilyRelation)) {
                    ToastUtils.show("请选择关系");
                    return;
                }
                if (JudgeUtil.isEmpty(startingName)) {
                    ToastUtils.show("请家属名称");
                    return;
                }
                if (JudgeUtil.isEmpty(familyPhone)) {
                    ToastUtils.show("请填写手机号");
                    return;
                }
                if (JudgeUtil.isEmpty(Id_number)) {
                    ToastUtils.show("请填写身份证号");
                    return;
                }

                // Both values default to "" when they are missing from the shared preferences, and
                // the request is still sent.
                String regionId = share.getString("regionId", "");
                String memberId = share.getString("memberId", "");
                Map<String, Object> requestMap = new HashMap<>();
                requestMap.put("regionId", regionId);
                requestMap.put("randomCode", mRandomCode);
                requestMap.put("mobile", familyPhone);
                requestMap.put("name", startingName);
                requestMap.put("verificationCode", mVerificationCode);
                requestMap.put("memberId", memberId);
                requestMap.put("estateId", estateId);
                requestMap.put("estateType", estateType);
                requestMap.put("residentType", mResidentType);
                requestMap.put("familyType", mFamilyRelation);
                // These values are fixed instead of coming from the Intent. liveType is always
                // "family" here, although a liveType extra was read. identityType, natureType,
                // giveKey and giveDoc are constant.
                requestMap.put("liveType", "family");
                requestMap.put("identityType", "idcard");
                requestMap.put("identityNum", Id_number);
                requestMap.put("natureType", "personal");
                requestMap.put("giveKey", "yes");
                requestMap.put("giveDoc", "no");
                requestMap.put("giveDoc", "no");
                requestMap.put("token", "YOUR_API_TOKEN");
                postFamilyRelationPresenter.reqeust(requestMap);
                // Loading is shown after the request goes out and is closed by addfamilyPresent on
                // either outcome.
                showLoading();
                break;
        }
    }

    private void showFamilyType() {
        // A new picker is built on every tap. options1 is the index into familyList, so index 0
        // selects the first entry. The chosen text becomes both mFamilyRelation and the label
        // shown in tvFamilyRelation.
        final OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                if (familyList.size() > 0) {
                    tx = familyList.get(options1);
                }
                mFamilyRelation = tx;
                tvFamilyRelation.setText(mFamilyRelation);
            }
        })
                .setTitleText("关系选择")
                .setDividerColor(
                        Color.BLACK)
                .setSubmitColor(
                        Color.RED)
                .setCancelColor(
                        Color.RED)
                .setTextColorCenter(
                        Color.BLACK)
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(familyList);//一级选择器
        pvOptions.show();
    }

    private void initDataCreate() {
        familyList.add("夫妻");
        familyList.add("父子(女)");
        familyList.add("母子(女)");
        familyList.add("兄弟(姐妹)");
        familyList.add("姐弟(兄妹)");
        familyList.add("祖孙");
        familyList.add("子女");

    }

    /**
     * Called by the back arrow and after a successful submit. Each presenter is unbound only if it
     * exists, then the activity finishes.
     */
    @Override
    protected void destoryData() {
        if (postFamilyRelationPresenter != null) {
            postFamilyRelationPresenter.unBind();
        }
        if (queryOwnerDataPresenter != null) {
            queryOwnerDataPresenter.unBind();
        }
        finish();
    }
}
