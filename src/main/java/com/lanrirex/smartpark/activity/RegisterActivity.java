/*
 * Registers an account from a phone number, an SMS verification code and a password typed twice.
 * Both the get-code button and the submit button lead to onViewClicked, which validates the phone
 * number first and then switches on the clicked view. keyPresent stores the server's key from the
 * code request in keyCode, and submit refuses to proceed until that key exists. registerPresent
 * closes the loading dialog and, on status 200, finishes the screen. destoryData unbinds both
 * presenters and stops the countdown button.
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
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.RegisterPresenter;
import com.lanrirex.smartpark.presenter.VerificationCodePresenter;
import com.lanrirex.smartpark.util.FileUtil;
import com.lanrirex.smartpark.util.JudgeUtil;
import com.lanrirex.smartpark.view.CountDownTimerButton;

import java.util.HashMap;

/**
 * 注册界面: 手机号 + 验证码 + 密码, 成功后返回登录
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.register_titleBar)
    TitleBar registerTitleBar;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.cdtb_register_obtain_code)
    CountDownTimerButton cdtbRegisterObtainCode;
    @BindView(R.id.et_register_verification_code)
    EditText etRegisterVerificationCode;
    @BindView(R.id.et_register_pass)
    EditText etRegisterPass;
    @BindView(R.id.et_register_confirm_pass)
    EditText etRegisterConfirmPass;

    private VerificationCodePresenter keyCodePresenter;
    private RegisterPresenter registerPresenter;
    /**
     * Server key from the last successful code request. It is null until then and is sent as
     * verification_key alongside the typed code.
     */
    private String keyCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        super.initData();
        registerPresenter = new RegisterPresenter(new registerPresent());
        keyCodePresenter = new VerificationCodePresenter(new keyPresent());
    }

    @Override
    protected void initListener() {
        super.initListener();
        registerTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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

    @Override
    protected void destoryData() {
        if (registerPresenter != null) {
            registerPresenter.unBind();
        }
        if (keyCodePresenter != null) {
            keyCodePresenter.unBind();
        }
        if (cdtbRegisterObtainCode != null) {
            cdtbRegisterObtainCode.onDestroy();
        }
        finish();
    }

    @OnClick({R.id.cdtb_register_obtain_code, R.id.btn_register_comit})
    public void onViewClicked(View view) {
        String phone = etRegisterPhone.getText().toString().trim();
        // Checked before the switch, so both buttons require a well-formed phone number.
        if (JudgeUtil.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        if (!JudgeUtil.isPhone(phone)) {
            ToastUtils.show("请输入正确手机号");
            return;
        }
        switch (view.getId()) {
            case R.id.cdtb_register_obtain_code:
                HashMap val = new HashMap();
                val.put("phone", phone);
                keyCodePresenter.reqeust(val);
                // The countdown starts as soon as the request is sent, whether or not it succeeds;
                // 60000 ms in 1000 ms steps gives 60 ticks.
                cdtbRegisterObtainCode.startCountDownTimer(60000, 1000);
                break;
            case R.id.btn_register_comit:
                String code = etRegisterVerificationCode.getText().toString().trim();
                String pass = etRegisterPass.getText().toString().trim();
                String pass2 = etRegisterConfirmPass.getText().toString().trim();
                // Both the typed code and a stored key are required. A user who types a code
                // before any code request has succeeded is told to fill in the code.
                if (JudgeUtil.isEmpty(code) || JudgeUtil.isEmpty(keyCode)) {
                    ToastUtils.show("请填写验证码");
                    return;
                }
                if (JudgeUtil.isEmpty(pass) || JudgeUtil.isPass(pass)) {
                    ToastUtils.show("密码不能少于6位");
                    return;
                }
                // Both values are trimmed first, so leading or trailing spaces in either field do
                // not cause a mismatch.
                if (!pass.equals(pass2)) {
                    ToastUtils.show("输入密码不一致");
                    return;
                }
                HashMap val2 = new HashMap();
                val2.put("phone", phone);
                // The password is passed through FileUtil.getBase64String before sending, and the
                // confirmation field is used only in the comparison above.
                val2.put("password", FileUtil.getBase64String(pass));
                val2.put("type", 1);
                val2.put("verification_key", keyCode);
                val2.put("verification_code", code);
                registerPresenter.reqeust(val2);
                // Both registerPresent callbacks close the loading dialog shown here.
                showLoading();
                break;
            default:
        }
    }

    private class keyPresent implements DataCall<Result<LoginBean>> {
        @Override
        public void onSuccess(Result<LoginBean> result) {
            // A later successful request overwrites the stored key, and a failed one leaves the
            // previous key in place.
            if (result.getStatus_code() == 200) {
                keyCode = result.getKey();
            } else {
                ToastUtils.show(result.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    private class registerPresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result result) {
            closeLoading();
            if (result.getStatus_code() == 200) {
                ToastUtils.show("注册成功");
                // destoryData unbinds everything and finishes, returning to the screen that opened
                // this one.
                destoryData();
            } else {
                ToastUtils.show(result.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }
}
