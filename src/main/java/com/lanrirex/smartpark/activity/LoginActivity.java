/*
 * Implements phone-and-password login: it validates the input, sends the credentials through
 * LoginPresenter, and on success stores the session in the app's shared preferences before opening
 * the home screen. If a token is already saved, getLayoutId starts the home screen and finishes
 * this one straight away. One click handler also routes to registration, password reset and the
 * agreement pages. The password field's length sets the login button's background, and the
 * agreement checkbox sets a flag that login requires.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.LoginBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.LoginPresenter;
import com.lanrirex.smartpark.util.FileUtil;
import com.lanrirex.smartpark.util.JudgeUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登陆界面
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_authCode)
    EditText etAuthCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.rbtn_agreement)
    CheckBox ckboxAgreement;

    private LoginPresenter loginPresenter;
    /**
     * Shared preferences from App. After a successful login they hold token, phone, password,
     * loginId and name, and the token's presence alone decides whether this screen is skipped.
     */
    private SharedPreferences mUserSp = App.getShare();
    private String mPhone;
    private String mPass;
    /**
     * Mirrors the agreement checkbox; login is refused while this is false.
     */
    private boolean isAgreement = false;

    @Override
    protected int getLayoutId() {
        // finish() does not stop this method, so the layout ID is still returned even when the
        // home screen has been started.
        if (mUserSp.getString("token", null) != null) {
            //已经登陆过的可以初始化进入首页面去登陆
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }

        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        super.initData();

        // Requests storage and camera permissions at runtime. Both result actions are empty, so
        // login proceeds whether or not they are granted.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {

                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {

                    }
                })
                .start();

        loginPresenter = new LoginPresenter(new loginProgram());
    }

    @Override
    protected void initListener() {
        super.initListener();

        // All three TextWatcher hooks recheck the length, so the button background changes with
        // each edit.
        etAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String text = s.toString();

                isTextLength(text);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                isTextLength(text);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                isTextLength(text);
            }
        });

        ckboxAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    //勾选协议按钮
                    isAgreement = true;
                } else {
                    isAgreement = false;
                }
            }
        });
    }

    /**
     * 判断密码长度是否达标
     *
     * @param text
     */
    private void isTextLength(String text) {
        // Example: "abc12" has length 5 and gets bg_red_login_corner_4; "abc123" has length 6 and
        // gets bg_red_corner_4. Only the look changes: the button stays clickable and
        // onViewClicked does its own checks.
        if (text.length() >= 6) {
            btnLogin.setBackgroundResource(R.drawable.bg_red_corner_4);
        } else {
            btnLogin.setBackgroundResource(R.drawable.bg_red_login_corner_4);
        }
    }

    @OnClick({R.id.btn_register, R.id.btn_login, R.id.tv_agreement, R.id.tv_forget_pass, R.id.tv_privacy})
    public void onViewClicked(View view) {

        // Applies to every view routed here, on top of the debouncing in the binding; a rejected
        // tap only shows a toast.
        if (isFastClick()) {
            ToastUtils.show("请勿连续点击");
            return;
        }

        switch (view.getId()) {
            //登录
            case R.id.btn_login:
                // The checks run in order and stop at the first failure: empty phone, malformed
                // phone, empty password, the JudgeUtil.isPass check, then the agreement box. The
                // request is sent only when all of them pass.
                mPhone = etPhone.getText().toString().trim();
                mPass = etAuthCode.getText().toString().trim();
                if (JudgeUtil.isEmpty(mPhone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }

                //判断是否是手机号
                if (!JudgeUtil.isPhone(mPhone)) {
                    ToastUtils.show("请输入正确手机号");
                    return;
                }

                //判断密码是否为空
                if (JudgeUtil.isEmpty(mPass)) {
                    ToastUtils.show("请输入密码");
                    return;
                }

                if (JudgeUtil.isPass(mPass)) {
                    ToastUtils.show("密码不能少于6位");
                    return;
                }

                if (isAgreement == false) {
                    ToastUtils.show("请勾选用户协议");
                    return;
                }

                ToastUtils.show("登陆中,请稍后..");

                // The password is sent Base64-encoded through FileUtil, and type is fixed at 1.
                // mPhone and mPass keep the entered values for the success callback to store.
                Map<String, Object> map = new HashMap<>();
                map.put("username", mPhone);
                map.put("password", FileUtil.getBase64String(mPass));
                map.put("type", 1);

                loginPresenter.reqeust(map);

                break;
            //忘记密码
            case R.id.tv_forget_pass:
                startActivity(new Intent(LoginActivity.this, UpdataPasswordActivity.class));
                break;
            //注册
            case R.id.btn_register:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.tv_agreement:
                //用户协议,二级页面跳转
                Intent userIntent = new Intent(LoginActivity.this, UserAgreementActivity.class);
                // isAgree true marks the agreement entry; the privacy link opens the same activity
                // without this extra.
                userIntent.putExtra("isAgree", true);
                startActivity(userIntent);
                break;
            case R.id.tv_privacy:
                startActivity(new Intent(LoginActivity.this, UserAgreementActivity.class));
                break;
        }
    }

    @Override
    protected void destoryData() {

        if (loginPresenter != null) {
            loginPresenter.unBind();
        }

        finish();
    }

    /**
     * Handles the presenter's login result. It reads mPhone and mPass from the activity, so those
     * must still hold the submitted values when the response arrives.
     */
    private class loginProgram implements DataCall<Result<LoginBean>> {
        @Override
        public void onSuccess(Result<LoginBean> result) {

            if (result.getStatus_code() == 200) {
                // Any status other than 200 shows the server's message instead.
                String token = result.getMeta().getAccess_token();

                SharedPreferences.Editor edit = mUserSp.edit();
                edit.putString("token", token);
                edit.putString("phone", mPhone);
                edit.putString("password", mPass);
                edit.putInt("loginId", result.getData().getId());
                edit.putString("name", result.getData().getName());
                // commit() writes synchronously, so the token is saved before HomeActivity starts,
                // and a later launch of this screen skips straight to home.
                edit.commit();

                startActivity(new Intent(LoginActivity.this, HomeActivity.class));

                // destoryData releases the presenter and finishes this screen.
                destoryData();
            } else {
                ToastUtils.show(result.getMessage());

                // Code "102" sends the user to the password reset screen after the message toast.
                if (result.getCode().equals("102")) {
                    //说明还未重置密码
                    startActivity(new Intent(LoginActivity.this, UpdataPasswordActivity.class));
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }
}
