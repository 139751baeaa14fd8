/*
 * Shows the user's balance and links to the recharge, sharing and change-record screens. initData
 * loads the user data through PersonalCenterPresenter, and the callback writes the balance into
 * tvBalance. The title bar's right button opens the change record list. The three action views
 * share one click handler that picks the screen to open by view id.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.UserDataBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.PersonalCenterPresenter;

public class BalanceMainActivity extends BaseActivity {

    @BindView(R.id.change_record_titleBar)
    TitleBar changeRecordTitleBar;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_giveyou)
    TextView tvGiveyou;
    @BindView(R.id.tv_giveme)
    TextView tvGiveme;
    /**
     * Created in initData and unbound in destoryData.
     */
    private PersonalCenterPresenter personalCenterPresenter;

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        personalCenterPresenter = new PersonalCenterPresenter(new userDataPresent());
        personalCenterPresenter.reqeust();
    }

    /**
     * The loading dialog is closed first on both paths, so it disappears even when the status is
     * not 200 or the request fails.
     */
    private class userDataPresent implements DataCall<Result<UserDataBean>> {
        @Override
        public void onSuccess(Result<UserDataBean> data) {
            closeLoading();
            // On any other status code the balance text is left unchanged and no message is shown.
            if (data.getStatus_code() == 200) {
                tvBalance.setText(data.getData().getBalance());
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        changeRecordTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // The right title-bar button opens the balance change record list.
                startActivity(new Intent(BalanceMainActivity.this, BalanceChangeRecordActivity.class));
            }
        });
    }

    @Override
    protected void destoryData() {
        if (personalCenterPresenter != null) {
            personalCenterPresenter.unBind();
        }
        finish();
    }

    /**
     * All three ids come here from the binding's click listeners; an id not in the switch leaves
     * intent null, so nothing is started.
     */
    @OnClick({R.id.tv_recharge, R.id.tv_giveyou, R.id.tv_giveme})
    public void onViewClicked(View view) {
        Bundle bundle = null;
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_recharge:
                intent = new Intent(this, RechargeCenterActivity.class);
                break;
            case R.id.tv_giveyou:
                bundle = new Bundle();
                bundle.putBoolean("my", true);
                intent = new Intent(this, BalanceShareActivity.class);
                // Both sharing buttons open BalanceShareActivity. Only this one adds the extra
                // "my" set to true; tv_giveme sends no extra at all.
                intent.putExtra("my", true);
                break;
            case R.id.tv_giveme:
                intent = new Intent(this, BalanceShareActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_main;
    }
}
