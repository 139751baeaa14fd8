/*
 * Lists coupons usable for a checkout and returns the one the user picks. initData reads the
 * price, store id and product data from the intent. initApi then builds the request map and asks
 * AvailableCouponPresenter for coupons, and getCouponCorePresent appends the results to the
 * adapter. Pull-to-refresh clears the list and repeats initApi. Picking a coupon whose minimum
 * exceeds the price shows a toast; otherwise its id, minimum, value and scale flag go back with
 * result code 400 and the screen closes.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.AvailableCouponAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.CouponCoreBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.SettProdctBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.AvailableCouponPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SettlementCouponActivity extends BaseActivity {

    @BindView(R.id.xrv_settlement_coupon)
    XRecyclerView xrvSettlementCoupon;
    @BindView(R.id.settlement_coupon_titleBar)
    TitleBar settlementCouponTitleBar;
    private AvailableCouponAdapter availableCouponAdapter;
    private double mPrice;
    private int storeId;
    private String[] productStr;
    private int[] productIdArr;
    private AvailableCouponPresenter availableCouponPresenter;
    private ArrayList<SettProdctBean> settProdctBeans;

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        // Defaults to 0 when absent, so only coupons with a minimum of 0 or less can then pass the
        // check in OnItemClick.
        mPrice = getIntent().getDoubleExtra("mPrice", 0);
        // Defaults to 0 when absent, and initApi then leaves store_id out of the request.
        storeId = getIntent().getIntExtra("storeId", 0);
        productIdArr = getIntent().getIntArrayExtra("product_id");
        productStr = getIntent().getStringArrayExtra("productStr");
        // Null when the extra is absent; Gson then serializes it as the text "null" in product_id.
        settProdctBeans = getIntent().getParcelableArrayListExtra("settproduct");
        availableCouponPresenter = new AvailableCouponPresenter(new getCouponCorePresent());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        xrvSettlementCoupon.setLayoutManager(layoutManager);
        availableCouponAdapter = new AvailableCouponAdapter(this);
        xrvSettlementCoupon.setAdapter(availableCouponAdapter);
        xrvSettlementCoupon.setLoadingMoreEnabled(false);
        xrvSettlementCoupon.refresh();
        initApi();
    }

    /**
     * Rebuilds the whole request from the fields on each call. store_id is sent only for a
     * positive id, and product_id carries settProdctBeans as a JSON string.
     */
    private void initApi() {
        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("product_amount", mPrice);
        if (storeId > 0) mHashMap.put("store_id", storeId);
        Arrays.toString(productStr);
        String s = new Gson().toJson(settProdctBeans);
        Log.d("CouponLog", s);

        mHashMap.put("product_id", s);
        availableCouponPresenter.reqeust(mHashMap);
    }

    @Override
    protected void initListener() {
        super.initListener();
        settlementCouponTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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

        xrvSettlementCoupon.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (availableCouponPresenter.isRunning()) {//如果正在请求
                    xrvSettlementCoupon.refreshComplete();
                    return;
                }
                // Clearing here matters because onSuccess appends without clearing; without it
                // each refresh would duplicate the rows.
                availableCouponAdapter.clearList();
                initApi();
            }

            @Override
            public void onLoadMore() {

            }
        });

        availableCouponAdapter.setOnItemClickListener(new AvailableCouponAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int couponId, String minAmount, String value, int position, boolean isScale) {
                // minAmount must be a numeric string, since parseDouble throws on anything else.
                double minAmou = Double.parseDouble(minAmount);
                // The negated >= also rejects a NaN minimum. With a price of 80 and minimum "100"
                // the toast shows; with a price of 100 and minimum "100.00" the coupon passes,
                // since equal amounts qualify.
                if (!(mPrice >= minAmou)) {
                    ToastUtils.show("不满足要求");
                    return;
                }
                Intent data = new Intent();
                data.putExtra("couponId", couponId);
                data.putExtra("min_amount", minAmount);
                data.putExtra("mValue", value);
                data.putExtra("isScale", isScale);
                // The caller must match result code 400 and read the four extras above from this
                // intent.
                SettlementCouponActivity.this.setResult(400, data);
                SettlementCouponActivity.this.destoryData();
            }
        });
    }

    @Override
    protected void destoryData() {
        if (availableCouponPresenter != null) {
            availableCouponPresenter.unBind();
        }
        finish();
    }

    private class getCouponCorePresent implements DataCall<Result<List<CouponCoreBean>>> {
        @Override
        public void onSuccess(Result<List<CouponCoreBean>> data) {
            if (data.getStatus_code() == 200) {
                // Rows are appended to what is already shown; onRefresh clears the list before
                // each new request.
                availableCouponAdapter.addAll(data.getData());
                availableCouponAdapter.notifyDataSetChanged();
            } else {
                if (!TextUtils.isEmpty(data.getMessage())) {
                    // For a status other than 200, the server's own message is shown when present.
                    ToastUtils.show(data.getMessage());
                } else {
                    ToastUtils.show("暂无可用优惠券");
                }
            }
            xrvSettlementCoupon.refreshComplete();
            xrvSettlementCoupon.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            // Unlike onSuccess, this ends only the refresh state and shows the exception message.
            xrvSettlementCoupon.refreshComplete();
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settlement_coupon_page;
    }
}
