/*
 * Shows one coupon's face value, spending threshold, validity, scope and description, and lets the
 * user delete their copy of it. initData reads two ids from the intent and requests the details
 * with couponId; the right title action asks for confirmation and then sends a delete request with
 * couponPivotId. getCouponDetailsPresent fills the text views, and deleteUserCouponPresent closes
 * the screen when the delete succeeds. Both presenters are unbound in destoryData.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.CouponDetailsBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.DeleteUserCouponPresenter;
import com.lanrirex.smartpark.presenter.GetCouponDetailsPresenter;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

/**
 * 优惠券详情: 展示优惠券的面额、使用条件、有效期、适用范围和使用说明, 可删除这张用户优惠券
 */
public class CouponDetailsActivity extends BaseActivity {
    @BindView(R.id.coupon_details_titleBar)
    TitleBar couponDetailsTitleBar;
    @BindView(R.id.tv_coupon_details_price)
    TextView tvCouponDetailsPrice;
    @BindView(R.id.tv_coupon_details_name)
    TextView tvCouponDetailsName;
    @BindView(R.id.tv_coupon_details_condition)
    TextView tvCouponDetailsCondition;
    @BindView(R.id.tv_coupon_details_time)
    TextView tvCouponDetailsTime;
    @BindView(R.id.tv_coupon_details_scope)
    TextView tvCouponDetailsScope;
    @BindView(R.id.tv_coupon_details_desc)
    TextView tvCouponDetailsDesc;

    /** 优惠券id */
    private int couponId;
    /** 用户优惠券id(删除用) */
    private int couponPivotId;
    private GetCouponDetailsPresenter getCouponDetailsPresenter;
    private DeleteUserCouponPresenter deleteUserCouponPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_details;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // Both ids default to 0 when the caller leaves them out, and that 0 is then sent to the
        // server as is.
        couponId = intent.getIntExtra("couponId", 0);
        couponPivotId = intent.getIntExtra("couponPivotId", 0);
        // The right title action is added in code here, and onRightClick below handles it.
        couponDetailsTitleBar.setRightTitle("删除");

        getCouponDetailsPresenter = new GetCouponDetailsPresenter(new getCouponDetailsPresent());
        deleteUserCouponPresenter = new DeleteUserCouponPresenter(new deleteUserCouponPresent());
        showLoading();
        getCouponDetailsPresenter.reqeust(couponId);
    }

    @Override
    protected void initListener() {
        super.initListener();
        couponDetailsTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // A centred confirmation dialog with a 0.4 dim; cancel only dismisses it, so
                // nothing is sent unless the user confirms.
                NiceDialog.init().setLayoutId(R.layout.dialog_judge_layout).setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_count, "您是否确认删除");
                        holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is dismissed before the loading indicator appears,
                                // and the delete targets the user's coupon record (couponPivotId),
                                // not the coupon definition (couponId).
                                dialog.dismiss();
                                showLoading();
                                deleteUserCouponPresenter.reqeust(couponPivotId);
                            }
                        });
                    }
                }).setDimAmount(0.4f).setWidth(280).setGravity(Gravity.CENTER).show(getSupportFragmentManager());
            }
        });
    }

    @Override
    protected void destoryData() {
        if (getCouponDetailsPresenter != null) {
            getCouponDetailsPresenter.unBind();
        }
        if (deleteUserCouponPresenter != null) {
            deleteUserCouponPresenter.unBind();
        }
        finish();
    }

    /**
     * 优惠券详情回调
     */
    private class getCouponDetailsPresent implements DataCall<Result<CouponDetailsBean>> {

        @Override
        public void onSuccess(Result<CouponDetailsBean> data) {
            // Loading is closed first, so it ends on every outcome, including a rejected response.
            closeLoading();
            // The view is only filled when the status is 200 and a body is present; any other
            // response shows the server message and leaves the views empty.
            if (data.getStatus_code() == 200 && data.getData() != null) {
                CouponDetailsBean bean = data.getData();
                tvCouponDetailsName.setText(bean.getName());
                // 折扣券显示折扣, 其他显示金额
                if ("折扣券".equals(bean.getType())) {
                    // A discount coupon shows its rebate, for example rebate 8.5 gives "8.5折",
                    // while every other type shows the amount, for example value 10 gives "￥10".
                    tvCouponDetailsPrice.setText(bean.getRebate() + "折");
                } else {
                    tvCouponDetailsPrice.setText("￥" + bean.getValue());
                }
                // For example min_amount 100 gives "满100可用".
                tvCouponDetailsCondition.setText("满" + bean.getMin_amount() + "可用");
                // time_type 1 means a relative validity, for example day 7 gives "领取后7天内有效"; any
                // other value shows the fixed due_time followed by "失效".
                if (bean.getTime_type() == 1) {
                    tvCouponDetailsTime.setText("领取后" + bean.getDay() + "天内有效");
                } else {
                    tvCouponDetailsTime.setText(bean.getDue_time() + "失效");
                }
                // 适用范围: 0全场 1分类 2商品
                switch (bean.getScene()) {
                    case 1:
                        tvCouponDetailsScope.setText("限" + bean.getCategory_name() + "分类使用");
                        break;
                    case 2:
                        tvCouponDetailsScope.setText("限" + bean.getProduct_name() + "使用");
                        break;
                    // Scene 0 and any value other than 1 or 2 both show the store-wide text.
                    default:
                        tvCouponDetailsScope.setText("全场通用");
                        break;
                }
                tvCouponDetailsDesc.setText(bean.getDescription());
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

    /**
     * 删除优惠券回调
     */
    private class deleteUserCouponPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            closeLoading();
            // On success destoryData unbinds both presenters and finishes, so the screen closes
            // after the deletion.
            if (data.getStatus_code() == 200) {
                ToastUtils.show("删除成功");
                destoryData();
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
}
