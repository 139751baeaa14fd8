/*
 * Shows the prize list as a grid that is refreshed by pulling down. initView creates the adapter
 * and the grid, and initData shows a loading indicator and sends the first request through
 * PrizeListPresenter. Pull-to-refresh repeats the same request. Results arrive in the inner
 * prizeListPresente callback, which ends the refresh animation, hides the loading indicator and,
 * on a 200 status with a non-null prize list, hands the list to the adapter. The title bar's back
 * button unbinds the presenter before finishing.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.PrizeListAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.PrizeListBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.PrizeListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

//奖品列表
public class PrizeListActivity extends BaseActivity {

    @BindView(R.id.tb_luck)
    TitleBar tbLuck;
    @BindView(R.id.rv_luck)
    RecyclerView rvLuck;
    @BindView(R.id.sm_luck)
    SmartRefreshLayout smLuck;
    private PrizeListPresenter prizeListPresenter;
    private PrizeListAdapter prizeListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prize_list;
    }

    @Override
    protected void initView() {
        super.initView();
        prizeListAdapter = new PrizeListAdapter(this);
        // Three items per row.
        rvLuck.setLayoutManager(new GridLayoutManager(this, 3));
        rvLuck.setAdapter(prizeListAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        prizeListPresenter = new PrizeListPresenter(new prizeListPresente());
        prizeListPresenter.reqeust();
    }

    @Override
    protected void initListener() {
        super.initListener();
        tbLuck.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Back goes through destoryData, so the presenter is unbound before the activity
                // finishes.
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        smLuck.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh sends the same request with no paging, and the result is passed whole to
                // setDatList.
                prizeListPresenter.reqeust();
            }
        });
    }

    @Override
    protected void destoryData() {
        prizeListPresenter.unBind();
        finish();
    }

    private class prizeListPresente implements DataCall<Result<List<PrizeListBean>>> {
        @Override
        public void onSuccess(Result<List<PrizeListBean>> data) {
            smLuck.finishRefresh();
            closeLoading();
            // Any other status code, or a null prize list, leaves the current items on screen;
            // both indicators have already been cleared above in every case.
            if (data.getStatus_code() == 200) {
                if (data.getPrize() != null) {
                    prizeListAdapter.setDatList(data.getPrize());
                }
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // On a failure it only shows the exception message and clears both indicators, and the
            // list stays as it was.
            ToastUtils.show(throwable.getMessage());
            smLuck.finishRefresh();
            closeLoading();
        }
    }
}
