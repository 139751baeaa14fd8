/*
 * Shows one bookable service, such as water delivery, dry cleaning or housekeeping, and sends a
 * booking for it. initData reads the service id and type from the intent and requests the details;
 * the result fills the image, name, price, description and the booking view's SKU choices. The
 * book button gathers the form from ServeBookView and posts it. A successful booking shows a
 * toast, opens the dry-cleaning orders screen when serviceType is 3, and then closes this screen.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.ServiceBean;
import com.lanrirex.smartpark.bean.ServiceOrderDetailsBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.PostGiveWaterPresenter;
import com.lanrirex.smartpark.presenter.ServiceDetailsPresenter;
import com.lanrirex.smartpark.view.ServeBookView;

import java.util.HashMap;

/**
 * 功能说明：送水/干洗/家政服务详情: 图片, 名称, 价格, 说明和预约表单; 预约成功后干洗 (serviceType 3)
 * 打开干洗订单
 */
public class DeliverWaterDetailsActivity extends BaseActivity {
    @BindView(R.id.deliver_water_details_titleBar)
    TitleBar deliverWaterDetailsTitleBar;
    @BindView(R.id.iv_deliver_water_details)
    ImageView ivDeliverWater;
    @BindView(R.id.tv_deliver_water_details_name)
    TextView tvName;
    @BindView(R.id.tv_deliver_water_details_price)
    TextView tvPrice;
    @BindView(R.id.tv_deliver_water_details_description)
    TextView tvDescription;
    @BindView(R.id.serve_book_view)
    ServeBookView serveBookView;
    /**
     * Both values come from the intent in initData; giveWaterId is used for the detail request and
     * for the booking form, and serviceType only decides where a successful booking leads.
     */
    private int giveWaterId;
    private int serviceType;
    private ServiceDetailsPresenter serviceDetailsPresenter;
    private PostGiveWaterPresenter postGiveWaterPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deliver_water_details;
    }

    @Override
    protected void initData() {
        super.initData();
        giveWaterId = getIntent().getIntExtra("giveWaterId", 0);
        serviceType = getIntent().getIntExtra("serviceType", 0);
        serviceDetailsPresenter = new ServiceDetailsPresenter(new getServiceDetailsPresent());
        postGiveWaterPresenter = new PostGiveWaterPresenter(new postGiveWaterPresent());
        showLoading();
        serviceDetailsPresenter.reqeust(giveWaterId);
    }

    @Override
    protected void initListener() {
        super.initListener();
        deliverWaterDetailsTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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

    @OnClick(R.id.tv_deliver_water_book)
    public void onViewClicked() {
        // The booking view builds the request fields for this service; a null map means nothing is
        // sent and no loading indicator is shown.
        HashMap<String, String> params = serveBookView.params(giveWaterId);
        if (params != null) {
            showLoading();
            postGiveWaterPresenter.reqeust(params);
        }
    }

    @Override
    protected void destoryData() {
        // Both presenters are created together in initData, so checking one of them is enough to
        // unbind both.
        if (null != serviceDetailsPresenter) {
            serviceDetailsPresenter.unBind();
            postGiveWaterPresenter.unBind();
        }
        finish();
    }

    private class getServiceDetailsPresent implements DataCall<Result<ServiceBean>> {
        @Override
        public void onSuccess(Result<ServiceBean> data) {
            closeLoading();
            if (data.getStatus_code() == 200) {
                ServiceBean bean = data.getData();
                // Glide loads the service image into the header view, tied to this activity's
                // lifecycle.
                Glide.with(DeliverWaterDetailsActivity.this).load(bean.getImage()).into(ivDeliverWater);
                tvName.setText(bean.getName());
                tvPrice.setText("¥" + bean.getPrice());
                tvDescription.setText(bean.getDescription());
                // The SKUs from the details response become the options in the booking form, so
                // booking depends on this request having finished.
                serveBookView.setSkus(bean.getSkus());
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable error) {
            closeLoading();
            ToastUtils.show(error.getMessage());
        }
    }

    private class postGiveWaterPresent implements DataCall<Result<ServiceOrderDetailsBean>> {
        @Override
        public void onSuccess(Result<ServiceOrderDetailsBean> data) {
            closeLoading();
            if (data.getStatus_code() == 200) {
                ToastUtils.show("预约成功");
                // Only dry cleaning (type 3) goes on to its order list; other types just close
                // after booking.
                if (serviceType == 3) {
                    startActivity(new Intent(DeliverWaterDetailsActivity.this, DryCleaningOrderActivity.class));
                }
                // startActivity runs before finish, so the order screen opens on top as this one
                // closes.
                destoryData();
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable error) {
            closeLoading();
            ToastUtils.show(error.getMessage());
        }
    }
}
