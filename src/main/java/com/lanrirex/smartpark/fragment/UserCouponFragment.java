/*
 * Shows one category of the user's coupons in a pull-to-refresh list, chosen by an integer type
 * passed through the fragment arguments. initData parses that type, wires a UserCouponPresenter to
 * the inner callback class and attaches the adapter. onLazyLoad and onRefresh both send the
 * request for that same type, and the callback appends the results to the adapter and ends every
 * loading indicator. Item clicks open coupon details. Button clicks route by a per-coupon type to
 * the home tab, a category or a product, then finish the host activity. A code click shows a
 * dialog whose QR image is built off the main thread.
 */
package com.lanrirex.smartpark.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.activity.CouponDetailsActivity;
import com.lanrirex.smartpark.activity.ProductsDetailsActivity;
import com.lanrirex.smartpark.activity.ShopTwoLevelActivity;
import com.lanrirex.smartpark.adapter.UserCorePageAdapter;
import com.lanrirex.smartpark.base.BaseLazyFragment;
import com.lanrirex.smartpark.bean.CouponCoreBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.RxHome;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.UserCouponPresenter;
import com.lanrirex.smartpark.util.DensityUtil;
import com.lanrirex.smartpark.util.RxBus;
import com.luck.picture.lib.tools.ScreenUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.List;

public class UserCouponFragment extends BaseLazyFragment {
    private UserCouponPresenter userCouponPresenter;
    private UserCorePageAdapter userCorePageAdapter;
    /**
     * Coupon category for this page, parsed from the "type" argument; stays 0 when no arguments
     * are set. It is sent with every request and handed to the adapter to pick the card style.
     */
    private int type;

    @BindView(R.id.xrv_frag_user_coupon)
    XRecyclerView xrvFragUserCoupon;

    @Override
    protected void initData() {
        super.initData();
        Bundle arguments = getArguments();
        if(arguments != null){
            // newInstance stores the type as a decimal string, so this turns "2" back into 2; the
            // key must hold a numeric string for the parse to succeed.
            type = Integer.valueOf(arguments.getString("type"));
        }

        userCouponPresenter = new UserCouponPresenter(new getCouponCorePresent());

        xrvFragUserCoupon.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        userCorePageAdapter = new UserCorePageAdapter(getActivity());
        xrvFragUserCoupon.setAdapter(userCorePageAdapter);
        //初始化XRecyclerView配置
        xrvFragUserCoupon.setLoadingMoreEnabled(false);
        // Puts the list into its refreshing state; refreshComplete in either callback is what ends
        // it.
        xrvFragUserCoupon.refresh();
    }

    @Override
    public void onLazyLoad() {
        // This showLoading is matched by closeLoading in both onSuccess and onError, so the
        // loading view closes whether the request succeeds or fails.
        showLoading();
        userCouponPresenter.reqeust(type);
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        userCorePageAdapter.setOnItemClickListener(new UserCorePageAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int couponPivotId, String couponName, String couponDesc, int couponId) {
                Intent intent = new Intent(getActivity(), CouponDetailsActivity.class);
                intent.putExtra("couponId", couponId);
                intent.putExtra("couponPivotId", couponPivotId);
                startActivity(intent);
            }
        });
        userCorePageAdapter.setOnButtonClickListener(new UserCorePageAdapter.OnButtonClickListener() {
            @Override
            public void OnButtonClick(int type, String categoryId, String categoryName, int productsId, String couponId) {
                // 0 posts RxHome(0) on the RxBus, 1 opens the category only when categoryId is
                // non-empty, and 2 opens the product page; any other value opens nothing.
                switch (type){
                    case 0:
                        //跳转到首页
                        RxBus.getDefault().post(new RxHome(0));

                        break;
                    //类型（type）：1分类 2字段：categories_id:分类ID
                    case 1:
                        if(!TextUtils.isEmpty(categoryId)){
                            Intent intent = new Intent(getContext(), ShopTwoLevelActivity.class);
                            intent.putExtra("categoryName",categoryName);
                            // categoryId arrives as a String and is parsed to int for the extra; a
                            // non-numeric value throws NumberFormatException.
                            intent.putExtra("categoryId", Integer.parseInt(categoryId));
                            startActivity(intent);
                        }
                        break;
                    //类型（type）：2产品
                    case 2:
                        Intent products = new Intent(getContext(), ProductsDetailsActivity.class);
                        products.putExtra("productsID", productsId);
                        startActivity(products);
                        break;
                }

                // Runs after every branch, including an unmatched type or an empty categoryId, so
                // the hosting screen closes on any button click; getActivity is null once the
                // fragment is detached.
                if(getActivity() != null){
                    getActivity().finish();
                }
            }

            @Override
            public void onCodeClick(int position, String id) {
                // Payload encoded in the QR image; for example, id "15" gives
                // "coupon_id=15&type=1".
                String codeStr = "coupon_id="+ id + "&type=1";
                int screenHeight = ScreenUtils.getScreenHeight(getContext());
                // Screen height in pixels, converted by px2dip, becomes the value passed to
                // setHeight for the dialog.
                int i = DensityUtil.px2dip(getContext(), screenHeight);
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_coupon_code)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                final ImageView ivCode = holder.getView(R.id.iv_code);
                                LinearLayout llCode = holder.getView(R.id.ll_code);

                                // Encoding runs on a worker thread so building the bitmap does not
                                // block the main thread; the result is posted back with
                                // runOnUiThread because the ImageView may only be changed on the
                                // UI thread.
                                new Thread(new Runnable() {

                                    @Override
                                    public void run() {
                                        final Activity activity = getActivity();
                                        // The fragment may be detached by the time this thread
                                        // runs; with no activity there is nothing to size the code
                                        // against or post to, so it stops.
                                        if (activity == null) {
                                            return;
                                        }
                                        // Side length is 280 dp converted to pixels for this
                                        // activity's screen density.
                                        final Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(codeStr, ScreenUtils.dip2px(activity, 280f));
                                        // On a null bitmap the image view is left unchanged.
                                        if (bitmap == null) {
                                            return;
                                        }
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ivCode.setImageBitmap(bitmap);
                                            }
                                        });
                                    }
                                }).start();
                                // Tapping the ll_code container closes the dialog.
                                llCode.setOnClickListener(view -> dialog.dismiss());
                            }
                        })
                        .setTheme(R.style.WhiteNiceDialogStyle)
                        .setDimAmount(0.4f)
                        .setHeight(i)
                        .setGravity(Gravity.CENTER).show(getChildFragmentManager());

            }
        });
        xrvFragUserCoupon.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // While a request is still in flight, a new pull ends at once instead of sending a
                // second request, so the indicator does not keep spinning.
                if(userCouponPresenter.isRunning()) {
                    xrvFragUserCoupon.refreshComplete();
                    return;
                }
                // Cleared first because onSuccess appends with addAll; without this, each refresh
                // would duplicate the rows.
                userCorePageAdapter.clearList();
                userCouponPresenter.reqeust(type);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_user_coupon;
    }

    /**
     * 回调
     */
    private class getCouponCorePresent implements DataCall<Result<List<CouponCoreBean>>> {
        /**
         * Only a status code of 200 changes the list. Any other code still ends refresh, load-more
         * and the loading view, and leaves the current rows in place.
         */
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onSuccess(Result<List<CouponCoreBean>> data) {
            if (data.getStatus_code() == 200) {
                //设置是什么样式的卡片
                userCorePageAdapter.setType(type);
                // The type is set before the rows are added and redrawn, so they are drawn with
                // this tab's card style.
                userCorePageAdapter.addAll(data.getData());
                userCorePageAdapter.notifyDataSetChanged();
            }
            xrvFragUserCoupon.refreshComplete();
            xrvFragUserCoupon.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            // Ends the same indicators as onSuccess and shows the throwable's message as a toast;
            // the list itself is not changed here.
            xrvFragUserCoupon.refreshComplete();
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Stores type as a string under "type", which initData parses back to an int.
     */
    public static UserCouponFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putString("type", String.valueOf(type));
        UserCouponFragment fragment = new UserCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public int getType() {
        return type;
    }

    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        // Guards the case where the view is torn down before initData created the presenter.
        if (userCouponPresenter != null) {
            userCouponPresenter.unBind();
        }
    }
}
