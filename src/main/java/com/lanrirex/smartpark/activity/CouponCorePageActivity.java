/*
 * Lists coupons that can be claimed and claims one when an item is tapped. initData shows a
 * loading dialog, creates a list presenter and a claim presenter with their callbacks, sets up the
 * XRecyclerView with load-more off, and requests the list. Pull-to-refresh clears the adapter and
 * requests the list again. The list callback fills the adapter and ends the refresh and loading
 * states; the claim callback shows success or the server's message. destoryData unbinds both
 * presenters before finishing.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.CouponCorePageAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.CouponCoreBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.CouponCorePagePresenter;
import com.lanrirex.smartpark.presenter.ReceiveCouponPresenter;

import java.util.List;

public class CouponCorePageActivity extends BaseActivity {
    @BindView(R.id.coupon_core_page_titleBar)
    TitleBar couponCorePageTitleBar;
    @BindView(R.id.xrv_coupon_core_page)
    XRecyclerView  xrvCouponCorePage;

    /**
     * All three are created in initData; initListener dereferences the adapter and uses both
     * presenters, so it depends on initData having run first.
     */
    private CouponCorePagePresenter couponCorePagePresenter;
    private CouponCorePageAdapter couponCorePageAdapter;
    private ReceiveCouponPresenter receiveCouponPresenter;

    @Override
    protected void initData() {
        super.initData();
        /** 显示加载进度框 */
        showLoading();

        couponCorePagePresenter = new CouponCorePagePresenter(new getCouponCorePresent());
        receiveCouponPresenter = new ReceiveCouponPresenter(new receiveCouponPresent());

        xrvCouponCorePage.setLayoutManager(new LinearLayoutManager(CouponCorePageActivity.this, LinearLayoutManager.VERTICAL,false));
        couponCorePageAdapter = new CouponCorePageAdapter(CouponCorePageActivity.this);
        xrvCouponCorePage.setAdapter(couponCorePageAdapter);
        // With load-more off, the list comes from one request and onLoadMore does nothing.
        xrvCouponCorePage.setLoadingMoreEnabled(false);
        /** 进入页面，自动刷新 */
        xrvCouponCorePage.refresh();
        couponCorePagePresenter.reqeust();
    }

    @Override
    protected void initListener() {
        super.initListener();

        couponCorePageTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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

        /** 领取页面点击事件 */
        couponCorePageAdapter.setOnItemClickListener(new CouponCorePageAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // The claim request is built from the tapped position alone.
                receiveCouponPresenter.reqeust(position);
                /** 显示加载弹框 */
                showLoading();
            }
        });

        /** 刷新 */
        xrvCouponCorePage.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                /** 请求进行中则直接结束刷新 */
                if (couponCorePagePresenter.isRunning()) {
                    xrvCouponCorePage.refreshComplete();
                    return;
                }
                // Clearing comes before the request because onSuccess appends with addAll; without
                // it, a refresh would repeat every coupon after the old ones.
                couponCorePageAdapter . clearList();
                couponCorePagePresenter . reqeust();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    protected void destoryData() {
        /** 销毁领取页面presenter数据 */
        if (couponCorePagePresenter != null) {
            couponCorePagePresenter.unBind();
        }
        /** 销毁领取优惠券presenter数据 */
        if (receiveCouponPresenter != null) {
            receiveCouponPresenter.unBind();
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_core_page;
    }

    /** 领取优惠券页面presenter */
    private class getCouponCorePresent implements DataCall<Result<List<CouponCoreBean>>> {

        @Override
        public void onSuccess(Result<List<CouponCoreBean>> data) {
            // Only status 200 adds items, so after a refresh any other code leaves the list empty.
            // The refresh and loading states still end.
            int status = data.getStatus_code();
            if (status == 200) {
                couponCorePageAdapter.addAll(data.getData());
                couponCorePageAdapter.notifyDataSetChanged();
            }
            // Both completion calls run on every successful reply whatever its status, so the
            // header and dialog close either way.
            xrvCouponCorePage.refreshComplete();
            xrvCouponCorePage.loadMoreComplete();
            /** 关闭加载进度框 */
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            xrvCouponCorePage.refreshComplete();
            /** 关闭加载进度框 */
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    /** 领取优惠券Presenter */
    private class receiveCouponPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            // Any code other than 200 shows the server's message instead of the success toast.
            int statusCode = data.getStatus_code();
            if (statusCode == 200) {
                ToastUtils.show("领取成功");
            } else {
                ToastUtils.show(data.getMessage());
            }
            /** 关闭加载进度框 */
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            /** 关闭加载进度框 */
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }
}
