/*
 * Shows balance-sharing relations: those the user shares when the intent extra "my" is true,
 * otherwise those shared with the user. initView sets titles from that flag, and initData creates
 * the presenters and loads the list. balanceSharePresent fills the adapter from getSon or
 * getFather depending on isMy. In "my" mode it also attaches a remove callback that asks for
 * confirmation before calling BalanceShareRelievePresenter, whose success triggers a reload. The
 * right title opens BalanceShareAddActivity with request code 101, and any return with that code
 * reloads the list.
 */
package com.lanrirex.smartpark.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.BalanceShareAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.BalanceShareBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.BalanceShareListPresenter;
import com.lanrirex.smartpark.presenter.BalanceShareRelievePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BalanceShareActivity extends BaseActivity {

    /*返回按钮*/
    @BindView(R.id.top_view) TitleBar topView;
    @BindView(R.id.rv_share) RecyclerView rvShare;
    @BindView(R.id.sm_share) SmartRefreshLayout smShare;

    private BalanceShareAdapter balanceShareAdapter;
    private BalanceShareListPresenter balanceShareListPresenter;
    private BalanceShareRelievePresenter balanceShareRelievePresenter;

    /*是否为我共享的*/
    private boolean isMy;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_share;
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing extra defaults to false, the shared-with-me view.
        isMy = getIntent().getBooleanExtra("my", false);
        if (isMy) {
            topView.setTitle("我共享的");
            // The right title is set only in "my" mode, but onRightClick below is wired for both
            // modes.
            topView.setRightTitle("添加共享");
        } else {
            topView.setTitle("共享给我的");
        }
        balanceShareAdapter = new BalanceShareAdapter(this);
        rvShare.setLayoutManager(new LinearLayoutManager(this));
        rvShare.setAdapter(balanceShareAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        /*初始化数据*/
        balanceShareListPresenter=new BalanceShareListPresenter(new balanceSharePresent());
        balanceShareRelievePresenter=new BalanceShareRelievePresenter(new relievePresent());
        // Both callbacks of balanceSharePresent close this loading.
        showLoading();
        balanceShareListPresenter.reqeust();
    }

    @Override
    protected void initListener() {
        super.initListener();
        topView.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                /*添加共享*/
                Intent intent=new Intent(BalanceShareActivity.this,BalanceShareAddActivity.class);
                // Request code 101 is the value onActivityResult matches to trigger a reload.
                startActivityForResult(intent,101);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any result code, including when the add screen is left without adding.
        if (requestCode==101){
            // This reload shows no loading indicator, yet balanceSharePresent still calls
            // closeLoading when it answers.
            balanceShareListPresenter.reqeust();
        }
    }

    @Override
    protected void destoryData() {
        if (balanceShareListPresenter!=null){
            balanceShareListPresenter.unBind();
        }

        if (balanceShareRelievePresenter!=null){
            balanceShareRelievePresenter.unBind();
        }

        finish();
    }

    private class balanceSharePresent implements DataCall<Result<BalanceShareBean>>{

        @Override
        public void onSuccess(Result<BalanceShareBean> data) {
            closeLoading();
            if (data.getStatus_code()==200) {
                if (isMy) {
                    // Only null is filtered for the son list, so an empty list still reaches the
                    // adapter. The father branch below also skips empty lists, which keeps the
                    // previous rows on screen.
                    if (data.getList().getSon()!=null) {
                        balanceShareAdapter.setDataList(data.getList().getSon(),isMy);
                        // The remove callback is set again on every successful load, replacing the
                        // one from the last load.
                        balanceShareAdapter.setOnRelieveShare(new BalanceShareAdapter.OnRelieveShare() {
                            @Override
                            public void relieve(int id) {
                                /*解除共享*/
                                new AlertDialog.Builder(BalanceShareActivity.this)
                                        .setTitle("温馨提示")
                                        .setMessage("您确定要解除共享关系？")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The id comes from the adapter row the user tapped,
                                                // captured when the dialog was built.
                                                balanceShareRelievePresenter.reqeust(id);
                                            }
                                        })
                                        .setNegativeButton("取消",null)
                                        .show();
                            }
                        });
                    }
                }  else {
                    if (data.getList().getFather()!=null && !data.getList().getFather().isEmpty()){
                        balanceShareAdapter.setDataList(data.getList().getFather(),isMy);
                    }
                }
            }
        }

        @Override
        public void onError(Throwable error) {
            // A failed load only closes the loading indicator and shows no message.
            closeLoading();
        }
    }
    /*解除共享*/
    private class relievePresent implements DataCall<Result<Object>>{

        @Override
        public void onSuccess(Result<Object> data) {
            if (data.getStatus_code()==200){
                ToastUtils.show("解除成功");
                // After a successful removal the list reloads, and balanceSharePresent closes this
                // loading.
                showLoading();
                balanceShareListPresenter.reqeust();
            }else {
                // A non-200 status shows the server message, and the list stays as it was.
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
        }
    }
}
