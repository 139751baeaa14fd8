/*
 * Lets a user set a balance payment password after phone verification. Tapping the code button
 * checks the phone, asks VerificationCodePresenter for a code and starts a 60-second countdown,
 * and keyPresent stores the returned key in keyCode. Submit checks the inputs in a fixed order and
 * stops with a toast at the first failure. It then sends the password through
 * FileUtil.getBase64String, type 1, the stored key and the typed code to BalancePasswordPresenter,
 * while registerPresenter closes the loading indicator and reports the result. destoryData unbinds
 * both presenters, calls the countdown button's onDestroy and finishes the screen.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.LoginBean;
import com.lanrirex.smartpark.bean.RegisterBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.BalancePasswordPresenter;
import com.lanrirex.smartpark.presenter.VerificationCodePresenter;
import com.lanrirex.smartpark.util.FileUtil;
import com.lanrirex.smartpark.util.JudgeUtil;
import com.lanrirex.smartpark.view.CountDownTimerButton;

import java.util.HashMap;

/***
 * 余额支付密码
 */
public class BalancePayPassActivity extends BaseActivity {

    /*返回按钮*/
    @BindView(R.id.tb_balance_pay_pass) TitleBar tbBalancePayPass;
    /*手机号码*/
    @BindView(R.id.et_balance_pass_phone) EditText etBalancePassPhone;
    /*验证码*/
    @BindView(R.id.et_balance_pass_verification_code) EditText etBalancePassVerificationCode;
    /*再次确认*/
    @BindView(R.id.et_balance_password) EditText etBalancePassword;
    /*支付密码*/
    @BindView(R.id.et_balance_pay_pass) EditText etBalancePayPass;
    /**
     * Bound as a field and also a click target, so the same view both triggers onViewClicked and
     * runs the countdown.
     */
    @BindView(R.id.cdtb_balance_pass_obtain_code) CountDownTimerButton cdtbBalancePassObtainCode;

    /*初始化*/
    private BalancePasswordPresenter balancePasswordPresenter;
    private VerificationCodePresenter keyCodePresenter;
    /**
     * Null until a code request returns status 200. Each later successful request overwrites it,
     * so submit always sends the latest key.
     */
    private String keyCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_pay_pass;
    }

    @Override
    protected void initData() {
        super.initData();

        /*初始化数据*/
        balancePasswordPresenter=new BalancePasswordPresenter(new registerPresenter());
        keyCodePresenter=new VerificationCodePresenter(new keyPresent());
    }

    @Override
    protected void initListener() {
        super.initListener();
        /*左退键*/
        tbBalancePayPass.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The back arrow runs the full teardown, not a bare finish, so the presenters are
                // unbound and the countdown button is released.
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
    @OnClick({R.id.btn_balance_pay_pass_comit, R.id.cdtb_balance_pass_obtain_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The checks run top to bottom and each failing one breaks out of the switch. For
            // example, an empty phone only shows the first toast, even if every other field is
            // empty too.
            case R.id.btn_balance_pay_pass_comit:
                 /*余额支付密码提交*/
                String phone = etBalancePassPhone.getText().toString().trim();
                String verificationCode = etBalancePassVerificationCode.getText().toString().trim();
                String payPass = etBalancePayPass.getText().toString().trim();
                String password = etBalancePassword.getText().toString().trim();
                if (JudgeUtil.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                    break;
                }
                if (!JudgeUtil.isPhone(phone)) {
                    ToastUtils.show("请输入正确手机号");
                    break;
                }
                if (JudgeUtil.isEmpty(verificationCode)) {
                    ToastUtils.show("请填写验证码");
                    break;
                }
                // A code typed before any successful code request is refused here, because there
                // is no server key to pair it with.
                if (JudgeUtil.isEmpty(keyCode)) {
                    ToastUtils.show("验证码无效");
                    break;
                }
                if (JudgeUtil.isEmpty(payPass)) {
                    ToastUtils.show("请输入密码");
                    break;
                }
                // A true result from JudgeUtil.isPass rejects the password, with the same message
                // used for the confirmation field below.
                if (JudgeUtil.isPass(payPass)) {
                    ToastUtils.show("密码不能少于6位");
                    break;
                }
                if (JudgeUtil.isEmpty(password)) {
                    ToastUtils.show("请再次输入密码");
                    break;
                }
                if (JudgeUtil.isPass(password)) {
                    ToastUtils.show("密码不能少于6位");
                    break;
                }
                // The comparison is case-sensitive and runs on trimmed text, so padding spaces in
                // either field do not cause a mismatch.
                if (!payPass.equals(password)) {
                    ToastUtils.show("输入密码不一致");
                    break;
                }
                HashMap<String, Object> map = new HashMap<>();
                // Only payPass is sent. The confirmation field serves only for the equality check
                // above.
                map.put("password", FileUtil.getBase64String(payPass));
                map.put("type", 1);
                map.put("verification_key", keyCode);
                map.put("verification_code", verificationCode);
                balancePasswordPresenter.reqeust(map);
                // This loading indicator is closed by registerPresenter in both onSuccess and
                // onError.
                showLoading();
                break;
            case R.id.cdtb_balance_pass_obtain_code:
                /*获取手机验证码*/
                String phoneNumber = etBalancePassPhone.getText().toString().trim();
                if (JudgeUtil.isEmpty(phoneNumber)) {
                    ToastUtils.show("请输入手机号");
                    break;
                }
                if (!JudgeUtil.isPhone(phoneNumber)) {
                    ToastUtils.show("请输入正确手机号");
                    break;
                }
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("phone", phoneNumber);
                keyCodePresenter.reqeust(map1);
                // The countdown starts as soon as the request is issued, whatever its outcome:
                // 60000 ms in 1000 ms steps gives 60 ticks.
                cdtbBalancePassObtainCode.startCountDownTimer(60000L, 1000L);
                break;
        }
    }

    @Override
    protected void destoryData() {
        if (balancePasswordPresenter!=null){
            balancePasswordPresenter.unBind();
        }

        if (keyCodePresenter!=null){
            keyCodePresenter.unBind();
        }
        // This call is not guarded by a null check, unlike the presenters above.
        cdtbBalancePassObtainCode.onDestroy();

        finish();
    }

    /*获取密钥*/
    private class keyPresent implements DataCall<Result<LoginBean>> {

        @Override
        public void onSuccess(Result<LoginBean> data) {
            // Any status other than 200 is ignored, so keyCode keeps whatever value it had before.
            if (data.getStatus_code() == 200) {
                keyCode = data.getKey();
            }
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
        }
    }
    /*设置余额支付密码*/
    private class registerPresenter implements DataCall<Result<RegisterBean>> {
        @Override
        public void onSuccess(Result<RegisterBean> data) {
            closeLoading();
            // On a non-200 status the loading closes with no toast.
            if (data.getStatus_code() == 200) {
                ToastUtils.show("设置成功");
            }
        }

        @Override
        public void onError(Throwable error) {
            closeLoading();
            ToastUtils.show(error.getMessage());
        }
    }
}
