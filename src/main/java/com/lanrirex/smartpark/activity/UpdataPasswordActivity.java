/*
 * Lets the user reset a password by phone in two steps: request a verification code, then submit
 * the code with a new password. Tapping the code button validates the phone, sends it through
 * VerificationCodePresenter and starts a 60-second countdown; keyPresent stores the key from a
 * successful reply in keyCode. Tapping submit validates every input and refuses to continue until
 * keyCode is set. It then sends the encoded password, the key and the typed code through
 * UpdataPassPresenter while a loading indicator shows. registerPresenter closes the indicator and,
 * on status 200, tears the screen down through destoryData, which the title bar's back button also
 * calls.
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
import com.lanrirex.smartpark.presenter.UpdataPassPresenter;
import com.lanrirex.smartpark.presenter.VerificationCodePresenter;
import com.lanrirex.smartpark.util.FileUtil;
import com.lanrirex.smartpark.util.JudgeUtil;
import com.lanrirex.smartpark.view.CountDownTimerButton;

import java.util.HashMap;

public class UpdataPasswordActivity extends BaseActivity {
    @BindView(R.id.updata_password_titleBar)
    TitleBar updataPasswordTitleBar;
    @BindView(R.id.et_updata_pass_phone)
    EditText etUpdataPassPhone;
    @BindView(R.id.cdtb_updata_pass_obtain_code)
    CountDownTimerButton cdtbUpdataPassObtainCode;
    @BindView(R.id.et_updata_pass_verification_code)
    EditText etUpdataPassVerificationCode;
    @BindView(R.id.et_updata_pass)
    EditText etUpdataPass;
    @BindView(R.id.et_updata_confirm_pass)
    EditText etUpdataConfirmPass;

    /**
     * keyCode stays null until a code request succeeds. Each later successful request replaces it,
     * and the submit path rejects an empty value.
     */
    private VerificationCodePresenter keyCodePresenter;
    private String keyCode;
    private UpdataPassPresenter updataPassPresenter;

    @Override
    protected void initData() {
        super.initData();
        // Both presenters report back through the inner DataCall classes below, which share
        // keyCode and the loading state with the activity.
        updataPassPresenter = new UpdataPassPresenter(new registerPresenter());
        keyCodePresenter = new VerificationCodePresenter(new keyPresent());
    }

    @Override
    protected void initListener() {
        super.initListener();
        updataPasswordTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
    protected int getLayoutId() {
        return R.layout.activity_updata_password;
    }

    @Override
    protected void destoryData() {
        if (updataPassPresenter != null) {
            updataPassPresenter.unBind();
        }
        if (keyCodePresenter != null) {
            keyCodePresenter.unBind();
        }
        cdtbUpdataPassObtainCode.onDestroy();
        finish();
    }

    @OnClick({R.id.cdtb_updata_pass_obtain_code, R.id.btn_updata_pass_comit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cdtb_updata_pass_obtain_code:
                // Input is trimmed before it is checked, so a field holding only spaces counts as
                // empty.
                String phone = etUpdataPassPhone.getText().toString().trim();
                if (JudgeUtil.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (!JudgeUtil.isPhone(phone)) {
                    ToastUtils.show("请输入正确手机号");
                    return;
                }
                //请求获取验证码
                HashMap val = new HashMap();
                val.put("phone", phone);
                keyCodePresenter.reqeust(val);
                //开始倒计时
                cdtbUpdataPassObtainCode.startCountDownTimer(60000, 1000);
                break;
            case R.id.btn_updata_pass_comit:
                String phone1 = etUpdataPassPhone.getText().toString().trim();
                String veritficatioCode = etUpdataPassVerificationCode.getText().toString().trim();
                String pass = etUpdataPass.getText().toString().trim();
                String pass2 = etUpdataConfirmPass.getText().toString().trim();
                if (JudgeUtil.isEmpty(phone1)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (!JudgeUtil.isPhone(phone1)) {
                    ToastUtils.show("请输入正确手机号");
                    return;
                }
                if (JudgeUtil.isEmpty(veritficatioCode)) {
                    ToastUtils.show("请填写验证码");
                    return;
                }
                // keyCode is set only by a successful code request. Submitting before requesting a
                // code, or after a failed request, stops here even if a code was typed.
                if (JudgeUtil.isEmpty(keyCode)) {
                    ToastUtils.show("验证码无效");
                    return;
                }
                if (JudgeUtil.isEmpty(pass)) {
                    ToastUtils.show("请输入密码");
                    return;
                }
                // When isPass returns true, the too-short message is shown and submission stops;
                // the same check runs again on the confirmation field.
                if (JudgeUtil.isPass(pass)) {
                    ToastUtils.show("密码不能少于6位");
                    return;
                }
                if (JudgeUtil.isEmpty(pass2)) {
                    ToastUtils.show("请再次输入密码");
                    return;
                }
                if (JudgeUtil.isPass(pass2)) {
                    ToastUtils.show("密码不能少于6位");
                    return;
                }
                // The comparison runs only after both entries pass the empty and length checks,
                // and String.equals needs an exact, case-sensitive match.
                if (!pass.equals(pass2)) {
                    ToastUtils.show("输入密码不一致");
                    return;
                }
                // The request map holds four entries: the password as a Base64 string from
                // FileUtil, type 1, the key from the code request and the typed code.
                HashMap val2 = new HashMap();
                val2.put("password", FileUtil.getBase64String(pass));
                val2.put("type", 1);
                val2.put("verification_key", keyCode);
                val2.put("verification_code", veritficatioCode);
                //请求修改密码
                updataPassPresenter.reqeust(val2);
                // The loading indicator opened here is closed in both callbacks of
                // registerPresenter.
                showLoading();
                break;
            default:
        }
    }

    /**
     * Handles the code-request reply: only status 200 stores the key. Any other status shows the
     * server message and leaves keyCode as it was.
     */
    private class keyPresent implements DataCall<Result<LoginBean>> {

        @Override
        public void onSuccess(Result<LoginBean> result) {
            int status_code = result.getStatus_code();
            if (status_code == 200) {
                keyCode = result.getKey();
            } else {
                ToastUtils.show(result.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            // A failed request shows the error message and leaves keyCode unchanged, so an earlier
            // key still allows submission.
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Handles the change-password reply; closeLoading runs first on both success and error.
     */
    private class registerPresenter implements DataCall<Result<RegisterBean>> {
        @Override
        public void onSuccess(Result<RegisterBean> result) {
            closeLoading();
            if (result.getStatus_code() == 200) {
                ToastUtils.show("修改成功");
                // Status 200 leaves the screen through destoryData, which unbinds the presenters
                // and finishes; any other status keeps the form open with the server message.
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
