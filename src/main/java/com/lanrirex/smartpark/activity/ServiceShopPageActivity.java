/*
 * Two-column booking page. The left list loads first; when it arrives, its first row is selected
 * and the right list is requested for the chosen store, category and community. Tapping a left row
 * re-selects it and reloads the right list. Tapping a service fetches its details and opens a
 * bottom booking dialog whose form builds the order request. A successful booking closes the
 * dialog and opens the cashier with the new order id. requestLeft and pickLeft are the hooks a
 * subclass overrides to change what the left column lists and which id a pick sets.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.GiveWaterClassAdapter;
import com.lanrirex.smartpark.adapter.GiveWaterListAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.base.BasePersenter;
import com.lanrirex.smartpark.bean.GiveWaterClassBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.ServiceDetailsBean;
import com.lanrirex.smartpark.bean.ServiceOrderBean;
import com.lanrirex.smartpark.bean.ServiceRightBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.PostServiceOrderPresenter;
import com.lanrirex.smartpark.presenter.ServiceLeftPresenter;
import com.lanrirex.smartpark.presenter.ServiceRightDetailsPresenter;
import com.lanrirex.smartpark.presenter.ServiceRightPresenter;
import com.lanrirex.smartpark.view.ServeBookView;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.HashMap;
import java.util.List;

/**
 * 功能说明：服务门店: 左边门店的服务分类, 右边分类下的服务; 点服务预约, 预约成功去收银台支付
 */
public class ServiceShopPageActivity extends BaseActivity {
    @BindView(R.id.service_shop_titleBar)
    TitleBar serviceShopTitleBar;
    @BindView(R.id.rv_service_left)
    RecyclerView rvServiceLeft;
    @BindView(R.id.iv_service_shop)
    ImageView ivServiceShop;
    @BindView(R.id.xrv_service_right)
    XRecyclerView xrvServiceRight;
    @BindView(R.id.ll_data_null_layout)
    LinearLayout llDataNullLayout;
    @BindView(R.id.ll_service_layout)
    LinearLayout llServiceLayout;
    /**
     * Taken from the intent, 0 when absent. This class keeps it fixed, while the type-one
     * subclass's pickLeft overwrites it.
     */
    protected int storeId;
    /**
     * Category id from the intent. This class's pickLeft replaces it on every left pick.
     */
    protected int cateId;
    /**
     * Read from the app's shared preferences, "" when not stored, and sent with every right-list
     * request.
     */
    protected String communityId;
    /**
     * Created inside requestLeft, so its concrete class depends on the subclass. It is kept as the
     * base type so destoryData can unbind whichever one was made.
     */
    protected BasePersenter leftPresenter;
    private ServiceRightPresenter serviceRightPresenter;
    private ServiceRightDetailsPresenter serviceRightDetailsPresenter;
    private PostServiceOrderPresenter postServiceOrderPresenter;
    private GiveWaterClassAdapter leftAdapter;
    private GiveWaterListAdapter rightAdapter;
    /**
     * Set when the dialog builds its view, so the booking callback can dismiss it. It holds only
     * the most recent dialog.
     */
    private BaseNiceDialog bookDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_shop_page;
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        storeId = getIntent().getIntExtra("storeId", 0);
        cateId = getIntent().getIntExtra("cateId", 0);
        communityId = App.getShare().getString("community_id", "");
        serviceRightPresenter = new ServiceRightPresenter(new getServiceRightPresent());
        serviceRightDetailsPresenter = new ServiceRightDetailsPresenter(new getServiceDetailsPresent());
        postServiceOrderPresenter = new PostServiceOrderPresenter(new postServiceOrderPresent());
        leftAdapter = new GiveWaterClassAdapter(this);
        rvServiceLeft.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvServiceLeft.setAdapter(leftAdapter);
        rightAdapter = new GiveWaterListAdapter(this);
        xrvServiceRight.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        xrvServiceRight.setAdapter(rightAdapter);
        // Pull refresh and load more are both off, so the right list changes only after a left
        // pick.
        xrvServiceRight.setPullRefreshEnabled(false);
        xrvServiceRight.setLoadingMoreEnabled(false);
        // Runs after the adapters and presenters exist, because its callback fills leftAdapter and
        // calls serviceRightPresenter.
        requestLeft(new getServiceLeftPresent());
    }

    /**
     * 左边: 门店的服务分类
     */
    protected void requestLeft(DataCall leftCall) {
        // An override replaces the presenter and its arguments. It still has to pass leftCall on
        // and store the presenter in leftPresenter so it gets unbound.
        leftPresenter = new ServiceLeftPresenter(leftCall);
        leftPresenter.reqeust(storeId);
    }

    /**
     * 选中左边一行: 分类
     */
    protected void pickLeft(int id) {
        // Receives the id of the tapped or first left row. Which field it fills is up to the
        // subclass.
        cateId = id;
    }

    @Override
    protected void initListener() {
        super.initListener();
        serviceShopTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
        leftAdapter.setOnItemClickListener(new GiveWaterClassAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position, String icon, int id) {
                // Records the new selection and redraws every row, so the previous highlight is
                // cleared.
                leftAdapter.setmPosition(position);
                leftAdapter.notifyDataSetChanged();
                Glide.with(ServiceShopPageActivity.this).load(icon).into(ivServiceShop);
                // pickLeft runs before the request, so the new id is already in storeId or cateId
                // when the arguments are read.
                pickLeft(id);
                showLoading();
                serviceRightPresenter.reqeust(storeId, cateId, communityId);
            }
        });
        rightAdapter.setOnItemClickListener(new GiveWaterListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int serviceId) {
                showLoading();
                // "skus" is sent with the service id; the dialog opened from the result hands the
                // service's SKUs to the booking form.
                serviceRightDetailsPresenter.reqeust(serviceId, "skus");
            }
        });
    }

    /**
     * 预约弹窗: 服务名称, 价格, 预约表单
     */
    private void showBookDialog(ServiceDetailsBean service) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_service_book)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        // Captured here because the dialog object is only reachable inside this
                        // callback.
                        bookDialog = dialog;
                        holder.setText(R.id.tv_service_book_name, service.getName());
                        holder.setText(R.id.tv_service_book_price, "¥" + service.getPrice());
                        ServeBookView serveBookView = holder.getView(R.id.serve_book_view);
                        serveBookView.setSkus(service.getSkus());
                        holder.setOnClickListener(R.id.tv_service_book_submit, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                HashMap<String, String> params = serveBookView.params(service.getId());
                                // A null result sends nothing and leaves the dialog open; the form
                                // itself decides when it returns null.
                                if (params != null) {
                                    showLoading();
                                    postServiceOrderPresenter.reqeust(params);
                                }
                            }
                        });
                    }
                })
                .setDimAmount(0.4f)
                .setGravity(Gravity.BOTTOM)
                .show(getSupportFragmentManager());
    }

    @Override
    protected void destoryData() {
        // leftPresenter gets its own check because a subclass creates it. The other three are
        // created together, so one check covers them.
        if (null != leftPresenter) {
            leftPresenter.unBind();
        }
        if (null != serviceRightPresenter) {
            serviceRightPresenter.unBind();
            serviceRightDetailsPresenter.unBind();
            postServiceOrderPresenter.unBind();
        }
        finish();
    }

    /**
     * 左边列表回调: 默认选中第一行并加载它的服务
     */
    private class getServiceLeftPresent implements DataCall<Result<List<GiveWaterClassBean>>> {
        @Override
        public void onSuccess(Result<List<GiveWaterClassBean>> data) {
            // A non-200 code, a null list or an empty list all switch to the empty-data layout.
            // Only that path closes the loading here; otherwise the right-list callback closes it.
            if (data.getStatus_code() == 200 && data.getData() != null && !data.getData().isEmpty()) {
                leftAdapter.addAll(data.getData());
                leftAdapter.notifyDataSetChanged();
                Glide.with(ServiceShopPageActivity.this).load(data.getData().get(0).getImage()).into(ivServiceShop);
                pickLeft(data.getData().get(0).getId());
                // storeId and cateId already reflect the first row, set by pickLeft just above.
                serviceRightPresenter.reqeust(storeId, cateId, communityId);
            } else {
                llServiceLayout.setVisibility(View.GONE);
                llDataNullLayout.setVisibility(View.VISIBLE);
                closeLoading();
            }
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
            closeLoading();
        }
    }

    private class getServiceRightPresent implements DataCall<Result<List<ServiceRightBean>>> {
        @Override
        public void onSuccess(Result<List<ServiceRightBean>> data) {
            if (data.getStatus_code() == 200) {
                // Clearing before adding makes the new pick's services replace the previous ones
                // instead of appending to them.
                rightAdapter.clearList();
                rightAdapter.addAll(data.getData());
                rightAdapter.notifyDataSetChanged();
            } else {
                // On a non-200 code the previous list stays on screen.
                ToastUtils.show(data.getMessage());
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable error) {
            // On failure the list is emptied, so the previous pick's services are not shown under
            // the new selection.
            rightAdapter.clearList();
            rightAdapter.notifyDataSetChanged();
            ToastUtils.show(error.getMessage());
            closeLoading();
        }
    }

    private class getServiceDetailsPresent implements DataCall<Result<ServiceDetailsBean>> {
        @Override
        public void onSuccess(Result<ServiceDetailsBean> data) {
            closeLoading();
            if (data.getStatus_code() == 200) {
                showBookDialog(data.getData());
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

    /**
     * 预约回调: 成功后生成待支付的服务订单, 去收银台
     */
    private class postServiceOrderPresent implements DataCall<Result<ServiceOrderBean>> {
        @Override
        public void onSuccess(Result<ServiceOrderBean> data) {
            closeLoading();
            if (data.getStatus_code() == 200) {
                ToastUtils.show("预约成功");
                // Closes the dialog stored in convertView, the one whose submit sent this request.
                bookDialog.dismiss();
                // CashierPageActivity by name until it is in this build (it waits for OrderModuleActivity); then CashierPageActivity.class
                Intent intent = new Intent().setClassName(ServiceShopPageActivity.this, "com.lanrirex.smartpark.activity.CashierPageActivity");
                // The new order's id becomes the cashier's settlement order id, with type 1 as on
                // the order details screen.
                intent.putExtra("settlementOrderId", data.getData().getId());
                intent.putExtra("type", 1);
                startActivity(intent);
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
