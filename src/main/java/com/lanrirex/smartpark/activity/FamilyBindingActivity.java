/*
 * Lets the user request an SMS verification code for a phone number, then passes the number, the
 * typed code and the server-issued random code on to FamilyRegisterActivity. Estate and resident
 * details come in through the launching Intent's extras in initData. The code button sends the
 * request through QueryVerificationCodePresenter, and the result reaches the inner callback, which
 * stores randomCode. The submit button only moves on when randomCode is non-empty, so a successful
 * code request has to come before submission.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.QueryVerificationCodePresenter;
import com.lanrirex.smartpark.util.JudgeUtil;
import com.lanrirex.smartpark.view.CountDownTimerButton;

import java.util.HashMap;

public class FamilyBindingActivity extends BaseActivity {

    @BindView(R.id.titleBar_family_binding)
    TitleBar titleBarFamilyBinding;
    @BindView(R.id.et_family_binding_phone)
    EditText etFamilyBindingPhone;
    @BindView(R.id.cdtb_family_binding_code)
    CountDownTimerButton cdtbFamilyBindingCode;
    @BindView(R.id.et_family_binding_verification_code)
    EditText etFamilyBindingVerificationCode;
    @BindView(R.id.btn_family_binding_post)
    Button btnFamilyBindingPost;

    /**
     * Created in initData with the inner callback, and released in destoryData.
     */
    private QueryVerificationCodePresenter verificationCodePresenter;

    private String estateId;
    private String estateType;
    private String roomName;
    private String mLiveType;
    private String mResidentType;
    private String mBuildingId;
    private String mUnit;
    private String mLocationId;
    private String mParentIds;

    /**
     * Stays null until the code request succeeds, and the submit handler refuses to continue while
     * it is empty.
     */
    private String randomCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_binding;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // Each extra may be absent, in which case getStringExtra leaves the field null. Only some
        // of these fields are forwarded on submit.
        estateId = intent.getStringExtra("estateId");
        estateType = intent.getStringExtra("estateType");
        roomName = intent.getStringExtra("roomName");
        mLiveType = intent.getStringExtra("liveType");
        mResidentType = intent.getStringExtra("residentType");
        mBuildingId = intent.getStringExtra("buildingId");
        mUnit = intent.getStringExtra("unit");
        mLocationId = intent.getStringExtra("locationId");
        mParentIds = intent.getStringExtra("parentIds");

        verificationCodePresenter = new QueryVerificationCodePresenter(new verificationCodePresent());
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleBarFamilyBinding.setOnTitleBarListener(new OnTitleBarListener() {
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

    @OnClick({R.id.cdtb_family_binding_code, R.id.btn_family_binding_post})
    public void onViewClicked(View view) {
        // Both click targets share this handler and it branches on the clicked view's id. Each
        // branch checks for an empty phone number before checking its format, and stops at the
        // first failure with a toast.
        switch (view.getId()) {
            case R.id.cdtb_family_binding_code:
                String phone = etFamilyBindingPhone.getText().toString().trim();
                if (JudgeUtil.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (!JudgeUtil.isPhone(phone)) {
                    ToastUtils.show("请输入正确手机号");
                    return;
                }
                HashMap<String, String> mMap = new HashMap<>();
                mMap.put("to", phone);
                mMap.put("token", "YOUR_API_TOKEN");
                // The request map holds the destination number under "to" plus a token entry, and
                // the reply arrives asynchronously in verificationCodePresent.
                verificationCodePresenter.reqeust(mMap);
                // The countdown starts as soon as the request is sent, without waiting for the
                // reply: 60 * 1000L = 60000 ms in total, ticking every 1000 ms, so 60 ticks.
                cdtbFamilyBindingCode.startCountDownTimer(60 * 1000L, 1000L);
                break;
            case R.id.btn_family_binding_post:
                String mPhone = etFamilyBindingPhone.getText().toString().trim();
                String mVerificationCode = etFamilyBindingVerificationCode.getText().toString().trim();
                if (JudgeUtil.isEmpty(mPhone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (!JudgeUtil.isPhone(mPhone)) {
                    ToastUtils.show("请输入正确手机号");
                    return;
                }
                if (JudgeUtil.isEmpty(mVerificationCode)) {
                    ToastUtils.show("请填写验证码");
                    return;
                }
                // A typed code is not enough on its own, because a code request must already have
                // succeeded and filled randomCode.
                if (JudgeUtil.isEmpty(randomCode)) {
                    ToastUtils.show("验证码无效");
                    return;
                }
                // The next screen receives the phone number, the server-issued random code, the
                // typed code and four of the estate extras read in initData.
                Intent intent = new Intent(FamilyBindingActivity.this, FamilyRegisterActivity.class);
                intent.putExtra("mPhone", mPhone);
                intent.putExtra("mRandomCode", randomCode);
                intent.putExtra("mVerificationCode", mVerificationCode);
                intent.putExtra("estateId", estateId);
                intent.putExtra("estateType", estateType);
                intent.putExtra("liveType", mLiveType);
                intent.putExtra("residentType", mResidentType);
                startActivity(intent);
                // The activity closes right after starting the register screen, so going back does
                // not return here.
                destoryData();
                break;
        }
    }

    @Override
    protected void destoryData() {
        // The presenter is released before finishing so that a late reply no longer reaches this
        // activity. The null check covers an exit before initData has created it.
        if (verificationCodePresenter != null) {
            verificationCodePresenter.unBind();
        }

        // The countdown button is shut down as well, because it may still be running from a recent
        // code request.
        cdtbFamilyBindingCode.onDestroy();
        finish();
    }

    private class verificationCodePresent implements DataCall<Result<String>> {
        @Override
        public void onSuccess(Result<String> data) {
            // Only a reply whose type is "success" fills randomCode, and any other reply shows the
            // server's content message as a toast.
            if (data.getType().equals("success")) {
                randomCode = data.getData();
            } else {
                ToastUtils.show(data.getContent());
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.d("verificationCode", "" + e.getMessage());
            ToastUtils.show("获取验证码失败，请检查网络后重试");
        }
    }
}
