/*
 * Looks up a user by phone number and, after confirmation, adds that user to balance sharing.
 * Tapping tvTest sends the typed phone, if it is not empty, to BalanceShareUserPresenter.
 * userPresent opens a confirm dialog when the nested user status is 200. Confirming sends the
 * returned user's phone to BalanceShareAddPresenter, and addPresent sets RESULT_OK, shows a toast
 * and tears the screen down. BalanceShareActivity, which starts this screen with request code 101,
 * reloads its list on return.
 */
package com.lanrirex.smartpark.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.BalanceUserBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.BalanceShareAddPresenter;
import com.lanrirex.smartpark.presenter.BalanceShareUserPresenter;

import java.util.HashMap;
import java.util.Map;

public class BalanceShareAddActivity extends BaseActivity {

    /*返回按钮*/
    @BindView(R.id.top_view) TitleBar topView;
    @BindView(R.id.phone) AppCompatTextView phone;
    /*电话号码*/
    @BindView(R.id.et_phone) EditText etPhone;
    /*测试*/
    @BindView(R.id.tv_test) AppCompatTextView tvTest;

    /*初始化*/
    private BalanceShareUserPresenter balanceShareUserPresenter;
    private BalanceShareAddPresenter balanceShareAddPresenter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_share_add;
    }


    @Override
    protected void initData() {
        super.initData();
        /*初始化*/
        balanceShareUserPresenter=new BalanceShareUserPresenter(new userPresent());
        balanceShareAddPresenter=new BalanceShareAddPresenter(new addPresent());
    }

    @Override
    protected void destoryData() {
        if (balanceShareUserPresenter!=null){
            balanceShareUserPresenter.unBind();
        }
        if (balanceShareAddPresenter!=null){
            balanceShareAddPresenter.unBind();
        }
        finish();
    }

    @OnClick(R.id.tv_test)
    public void onViewClicked() {
        /*按手机号查询用户*/
        String phone=etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)){
            ToastUtils.show("请输入手机号");
            return;
        }
        Map<String,Object> map=new HashMap<>();
        map.put("phone",phone);
        balanceShareUserPresenter.reqeust(map);
    }

    private class userPresent implements DataCall<Result<BalanceUserBean>>{
        @Override
        public void onSuccess(Result<BalanceUserBean> data) {
            // Success is read from the nested user's status, not the outer result. A null user
            // falls through to the outer message.
            if (data.getUser()!=null && data.getUser().getStatus_code()==200){
                new AlertDialog.Builder(BalanceShareAddActivity.this)
                        .setMessage("确定绑定此用户共享余额")
                        .setTitle("温馨提示")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Sends the phone from the server response, not the typed text.
                                balanceShareAddPresenter.reqeust(data.getUser().getPhone());
                            }
                        })
                        .setNegativeButton("取消",null)
                        .show();
            }else {
                ToastUtils.show(data.getMessage());

            }
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
        }
    }
    private class addPresent implements DataCall<Result<Object>>{

        @Override
        public void onSuccess(Result<Object> data) {
            if (data.getStatus_code()==200){
                // The result is set before destoryData calls finish, so the caller receives
                // RESULT_OK.
                setResult(Activity.RESULT_OK);
                ToastUtils.show("添加成功");
                // Unbinds both presenters and closes the screen after a successful add.
                destoryData();
            }else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
        }
    }
}
