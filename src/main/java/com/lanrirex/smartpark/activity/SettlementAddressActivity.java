/*
 * Shows the user's delivery addresses in a pull-to-refresh list and, unless opened for a shop,
 * returns the chosen one to the caller. initData reads the launch extras and picks one of two
 * query forms. With a non-empty settle id, it queries addresses for that settlement, passing the
 * SKU id and quantity, puts the adapter in edit mode and shows the tip. Otherwise it runs the
 * plain query. The same choice is repeated on pull-to-refresh and after an edit or add screen
 * returns, and getAddressPresent refills the adapter from each response.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.AddressListAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.CollectGoodsAddressBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.RxCoupon;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.QueryAddressPresenter;
import com.lanrirex.smartpark.util.RxBus;
import com.lanrirex.smartpark.view.CellSelectDialog;

import java.util.List;

public class SettlementAddressActivity extends BaseActivity {

    @BindView(R.id.titleBar_collect_goods_address)
    TitleBar titleBarCollectGoodsAddress;
    @BindView(R.id.rv_collect_goods_address)
    XRecyclerView rvCollectGoodsAddress;
    private AddressListAdapter addressListAdapter;
    private QueryAddressPresenter queryAddressPresenter;
    /**
     * Set from the "isShop" extra; when true, tapping an address's choice control does nothing, so
     * the screen never returns a selection.
     */
    private boolean isShop;
    /**
     * Starts as "" but is replaced by the "settle" extra, which may be null; every branch tests it
     * with TextUtils.isEmpty, so null and "" both select the plain query.
     */
    private String settleId = "";
    private int addressSkuId;
    private int addressNum;
    @BindView(R.id.tv_tips)
    AppCompatTextView tvTips;
    private boolean issettle;

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            isShop = getIntent().getBooleanExtra("isShop", false);
            settleId = getIntent().getStringExtra("settle");
            // Both extras default to -1 when the launcher leaves them out, and are sent unchanged
            // with the settlement query.
            addressSkuId = getIntent().getIntExtra("addressSkuId", -1);
            addressNum = getIntent().getIntExtra("addressNum", -1);
        }
        // The loading indicator is closed in both callbacks of getAddressPresent, whichever way
        // the first request ends.
        showLoading();
        queryAddressPresenter = new QueryAddressPresenter(new getAddressPresent());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCollectGoodsAddress.setLayoutManager(layoutManager);
        addressListAdapter = new AddressListAdapter(this);
        if (!TextUtils.isEmpty(settleId)) {//结算调起 1
            // Edit mode and the tip are set only here, once; later reloads do not change them.
            addressListAdapter.setEdit(true);
            tvTips.setVisibility(View.VISIBLE);
            queryAddressPresenter.reqeust(settleId, addressSkuId, addressNum);
        } else {
            queryAddressPresenter.reqeust();
        }

        rvCollectGoodsAddress.setAdapter(addressListAdapter);
        rvCollectGoodsAddress.setLoadingMoreEnabled(false);
        // If this refresh reaches onRefresh while the request above is still running, the
        // isRunning check there ends the header without sending a second query.
        rvCollectGoodsAddress.refresh();
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleBarCollectGoodsAddress.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                CellSelectDialog cellSelectDialog = new CellSelectDialog(SettlementAddressActivity.this);
                cellSelectDialog.showBottomDialog();
            }
        });
        rvCollectGoodsAddress.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Skipping avoids two overlapping requests; the header is closed here because no
                // callback will close it for this refresh.
                if (queryAddressPresenter.isRunning()) {//如果正在请求
                    rvCollectGoodsAddress.refreshComplete();
                    return;
                }
                // The list empties at once; onSuccess clears again before adding, so a successful
                // reload never leaves stale rows.
                addressListAdapter.clearList();
                if (!TextUtils.isEmpty(settleId)) {//结算调起1
                    queryAddressPresenter.reqeust(settleId
                            , addressSkuId, addressNum);
                } else {
                    queryAddressPresenter.reqeust();
                }
            }

            @Override
            public void onLoadMore() {

            }
        });
        // isUpdate picks which screen edits the tapped address; the second one is also told it is
        // in edit mode.
        addressListAdapter.setOnItemClickListener(new AddressListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(boolean isUpdate, int addressId) {
                // Both targets use CellSelectDialog.REQUEST_CODE, and their result is handled in
                // onActivityResult.
                if (isUpdate) {
                    Intent intent = new Intent(SettlementAddressActivity.this, UpdataCollectGoodsAddressActivity.class);
                    intent.putExtra("addressId", addressId);
                    startActivityForResult(intent, CellSelectDialog.REQUEST_CODE);
                } else {
                    Intent intent = new Intent(SettlementAddressActivity.this, DeliveryAddressActivity.class);
                    intent.putExtra("addressId", addressId);
                    intent.putExtra("isEdit", true);
                    startActivityForResult(intent, CellSelectDialog.REQUEST_CODE);
                }
            }
        });

        addressListAdapter.setOnChoiceClickListener(new AddressListAdapter.OnChoiceClickListener() {
            @Override
            public void OnChoiceClick(int choice) {
                // In shop mode the tap is ignored and the screen stays open.
                if (isShop) {
                    return;
                }
                Intent data = new Intent();
                data.putExtra("mMessage", choice);
                // The chosen value goes back under "mMessage" with result code 200, so the caller
                // must match that code rather than RESULT_OK.
                setResult(200, data);
                destoryData();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked: any child returning RESULT_OK reloads the list and posts
        // RxCoupon(true) on the shared RxBus, result code 1 reloads without posting, and other
        // codes leave the list unchanged.
        if (resultCode == RESULT_OK) {
            if (!TextUtils.isEmpty(settleId)) {//结算调起1
                queryAddressPresenter.reqeust(settleId
                        , addressSkuId, addressNum);
            } else {
                queryAddressPresenter.reqeust();
            }
            RxBus.getDefault().post(new RxCoupon(true));
        } else if (resultCode == 1) {
            if (!TextUtils.isEmpty(settleId)) {//结算调起1
                queryAddressPresenter.reqeust(settleId
                        , addressSkuId, addressNum);
            } else {
                queryAddressPresenter.reqeust();
            }
        }
    }

    /**
     * Receives address query results; both callbacks end the refresh header and close the loading
     * indicator.
     */
    private class getAddressPresent implements DataCall<Result<List<CollectGoodsAddressBean>>> {

        @Override
        public void onSuccess(Result<List<CollectGoodsAddressBean>> data) {
            // Only status 200 replaces the rows; any other status keeps the current rows and shows
            // a generic failure toast.
            if (data.getStatus_code() == 200) {
                addressListAdapter.clearList();
                addressListAdapter.addAll(data.getData());
                addressListAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show("失败!");
            }
            rvCollectGoodsAddress.refreshComplete();
            rvCollectGoodsAddress.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            rvCollectGoodsAddress.refreshComplete();
            closeLoading();
            ToastUtils.show(e.getMessage());
            // Appending "" makes the logged text "null" when the exception carries no message.
            Log.d("TAG", e.getMessage() + "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_goods_address;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void destoryData() {
        // unBind runs only if initData already created the presenter; finish() runs either way.
        if (queryAddressPresenter != null) {
            queryAddressPresenter.unBind();
        }
        finish();
    }
}
