/*
 * Settings screen with two actions. The version item opens VersionUpgradeActivity. The logout item
 * shows a loading indicator and asks DeleteTokenPresenter to delete the token on the server. The
 * presenter reports back through the inner deleteTokenPresent callback, which decides whether
 * logout runs. destoryData unbinds the presenter before finishing, and logout also ends by calling
 * it.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.DeleteTokenPresenter;

/**
 * 设置: 版本更新, 退出登录
 */
public class MySetUpActivity extends BaseActivity {

    @BindView(R.id.set_up_titleBar)
    TitleBar setUpTitleBar;

    /**
     * Unbound in destoryData; the null check there covers a screen closed before initData created
     * it.
     */
    private DeleteTokenPresenter deleteTokenPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_set_up;
    }

    @Override
    protected void initData() {
        super.initData();
        deleteTokenPresenter = new DeleteTokenPresenter(new deleteTokenPresent());
    }

    @Override
    protected void initListener() {
        super.initListener();
        setUpTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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

    @OnClick({R.id.tv_version, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_version:
                startActivity(new Intent(this, VersionUpgradeActivity.class));
                break;
            case R.id.tv_logout:
                showLoading();
                deleteTokenPresenter.reqeust();
                break;
        }
    }

    /*清除本地登录信息, 回到登录页*/
    private void logout() {
        // clear removes every entry in the app's shared preferences, not only the login keys, and
        // commit writes the change synchronously before the login screen opens.
        App.getShare().edit().clear().commit();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK discards every activity in the current task, so
        // pressing back on the login screen cannot return to settings.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        destoryData();
    }

    @Override
    protected void destoryData() {
        if (deleteTokenPresenter != null) {
            deleteTokenPresenter.unBind();
        }
        finish();
    }

    private class deleteTokenPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result result) {
            closeLoading();
            // Only status 200 logs out; any other code leaves the user signed in and shows the
            // server's message.
            if (result.getStatus_code() == 200) {
                logout();
            } else {
                ToastUtils.show(result.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
            // 注销请求失败时本地登录信息也清除
            logout();
        }
    }
}
