/*
 * Shows the card balance passed in the launching Intent's "card" extra and lets the user redeem a
 * code or open the recharge and log screens. A redeem goes to ShopCardBindPresenter. On success,
 * bindPresent clears the input, asks PersonalCenterPresenter for fresh user data and posts an
 * RxShopCard event, and userDataPresent then rewrites the balance text. Both presenters are
 * created in initData and unbound in destoryData, which the back button calls before finishing.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.RxShopCard;
import com.lanrirex.smartpark.bean.UserDataBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.PersonalCenterPresenter;
import com.lanrirex.smartpark.presenter.ShopCardBindPresenter;
import com.lanrirex.smartpark.util.JudgeUtil;
import com.lanrirex.smartpark.util.RxBus;

import java.util.HashMap;

/**
 * 购物卡: 卡内余额(个人中心传入的 card), 用兑换码绑定购物卡, 充值, 明细
 */
public class ShopCardMainActivity extends BaseActivity {

    @BindView(R.id.shop_card_titleBar)
    TitleBar shopCardTitleBar;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.et_card_code)
    EditText etCardCode;

    private ShopCardBindPresenter shopCardBindPresenter;
    private PersonalCenterPresenter personalCenterPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_card_main;
    }

    @Override
    protected void initView() {
        super.initView();
        shopCardTitleBar.setRightTitle("明细");
        String card = getIntent().getStringExtra("card");
        // An extra that JudgeUtil.isEmpty reports as empty is shown as "0.00" rather than as a
        // blank field.
        tvCard.setText(JudgeUtil.isEmpty(card) ? "0.00" : card);
    }

    @Override
    protected void initData() {
        super.initData();
        shopCardBindPresenter = new ShopCardBindPresenter(new bindPresent());
        personalCenterPresenter = new PersonalCenterPresenter(new userDataPresent());
    }

    @Override
    protected void initListener() {
        super.initListener();
        shopCardTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                // The right title, set in initView, opens the paged card log.
                startActivity(new Intent(ShopCardMainActivity.this, ShopCardDetailsActivity.class));
            }
        });
    }

    @OnClick({R.id.tv_bind, R.id.tv_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bind:
                // The code is trimmed first, so input made only of spaces counts as empty and
                // sends no request.
                String code = etCardCode.getText().toString().trim();
                if (JudgeUtil.isEmpty(code)) {
                    ToastUtils.show("请输入兑换码");
                    break;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("code", code);
                // Loading is shown only after validation passes; bindPresent closes it on either
                // outcome.
                showLoading();
                shopCardBindPresenter.reqeust(map);
                break;
            case R.id.tv_recharge:
                startActivity(new Intent(this, ShopCardRechargeActivity.class));
                break;
        }
    }

    @Override
    protected void destoryData() {
        if (shopCardBindPresenter != null) {
            shopCardBindPresenter.unBind();
        }
        if (personalCenterPresenter != null) {
            personalCenterPresenter.unBind();
        }
        finish();
    }

    /*绑定购物卡*/
    private class bindPresent implements DataCall<Result<Object>> {
        @Override
        public void onSuccess(Result<Object> data) {
            closeLoading();
            if (data.getStatus_code() == 200) {
                ToastUtils.show("绑定成功");
                // Clearing the field means a second tap hits the empty-code check instead of
                // resending the same code.
                etCardCode.setText("");
                // 刷新卡内余额, 个人中心随之刷新
                personalCenterPresenter.reqeust();
                RxBus.getDefault().post(new RxShopCard());
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    private class userDataPresent implements DataCall<Result<UserDataBean>> {
        @Override
        public void onSuccess(Result<UserDataBean> data) {
            // Only a 200 status updates the balance; failures and errors of this refresh are
            // ignored, so the earlier text stays.
            if (data.getStatus_code() == 200) {
                String card = data.getData().getCard();
                tvCard.setText(JudgeUtil.isEmpty(card) ? "0.00" : card);
            }
        }

        @Override
        public void onError(Throwable e) {
        }
    }
}
