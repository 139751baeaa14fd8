/*
 * Lists the user's balance change records page by page through BalanceChangeRecordPresenter, which
 * is asked for a page number. Refresh clears the adapter and reloads page 1, load-more asks for
 * the next page, and the inner DataCall appends rows or rolls the page back on failure. Requests
 * are skipped while the presenter reports it is running.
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
import com.lanrirex.smartpark.adapter.BalanceChangeRecordAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.BalanceChangeRecordBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.BalanceChangeRecordPresenter;

import java.util.List;

public class BalanceChangeRecordActivity extends BaseActivity {

    @BindView(R.id.change_record_titleBar)
    TitleBar changeRecordTitleBar;
    @BindView(R.id.xrv_change_record)
    XRecyclerView xrvChangeRecord;
    private BalanceChangeRecordPresenter balanceChangeRecordPresenter;
    private BalanceChangeRecordAdapter balanceChangeRecordAdapter;
    /**
     * The last page requested; success leaves it there, and failure steps it back by one but never
     * below 1.
     */
    private int page = 1;


    @Override
    protected void initData() {
        super.initData();
        showLoading();
        balanceChangeRecordPresenter = new BalanceChangeRecordPresenter(new getQuickPhonePresent());
        xrvChangeRecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        balanceChangeRecordAdapter = new BalanceChangeRecordAdapter(this);
        xrvChangeRecord.setAdapter(balanceChangeRecordAdapter);
        xrvChangeRecord.refresh();
        // The first load asks for page 1 directly, while the page field already holds 1.
        balanceChangeRecordPresenter.reqeust(1);
    }

    @Override
    protected void initListener() {
        super.initListener();

        changeRecordTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
        xrvChangeRecord.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Ending the refresh at once while a request runs keeps the spinner from hanging
                // and prevents overlapping responses.
                if (balanceChangeRecordPresenter.isRunning()) {
                    xrvChangeRecord.refreshComplete();
                    return;
                }
                // The page is reset and the list cleared before reloading, because successful
                // results are only appended.
                page = 1;
                balanceChangeRecordAdapter.clearList();
                balanceChangeRecordPresenter.reqeust(page);
            }

            @Override
            public void onLoadMore() {
                if (balanceChangeRecordPresenter.isRunning()) {
                    xrvChangeRecord.loadMoreComplete();
                    return;
                }
                // The page is advanced before the request; for example, a failed load of page 4
                // sets it back to 3.
                page += 1;
                balanceChangeRecordPresenter.reqeust(page);
            }
        });
    }

    /**
     * Only status code 200 adds rows; any other code or an error shows a toast. Both outcomes stop
     * both spinners and hide the loading dialog.
     */
    private class getQuickPhonePresent implements DataCall<Result<List<BalanceChangeRecordBean>>> {
        @Override
        public void onSuccess(Result<List<BalanceChangeRecordBean>> data) {
            if (data.getStatus_code() == 200) {
                balanceChangeRecordAdapter.addAll(data.getData());
                balanceChangeRecordAdapter.notifyDataSetChanged();
            } else {
                // The guard keeps the page at 1 or higher, so a failed first page does not go to
                // 0.
                if (page > 1) page -= 1;
                ToastUtils.show(data.getMessage());
            }
            xrvChangeRecord.refreshComplete();
            xrvChangeRecord.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            if (page > 1) page -= 1;
            xrvChangeRecord.refreshComplete();
            xrvChangeRecord.loadMoreComplete();
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Detaches the presenter before finishing so no callback reaches the finished activity; the
     * null check covers a presenter that was never created.
     */
    @Override
    protected void destoryData() {
        if (balanceChangeRecordPresenter!= null) {
            balanceChangeRecordPresenter.unBind();
        }
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_change_record;
    }
}
