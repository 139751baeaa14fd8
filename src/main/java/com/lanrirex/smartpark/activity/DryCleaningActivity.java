/*
 * Lists dry-cleaning services: categories are fetched first, then the services of the chosen
 * category, and the first category is loaded without a tap. initData builds both presenters and
 * adapters and starts the category request. That callback requests the list for the first category
 * and sets the banner, and the list callback fills the service list. Tapping a category repeats
 * the list request for its id, and tapping a service opens a detail screen. The loading indicator
 * shown in initData is closed by the list callback, or by the category callback when it has
 * nothing to show or fails.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.GiveWaterClassAdapter;
import com.lanrirex.smartpark.adapter.GiveWaterListAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.GiveWaterClassBean;
import com.lanrirex.smartpark.bean.GiveWaterListBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.DryCleaningClassPresenter;
import com.lanrirex.smartpark.presenter.DryCleaningListPresenter;

import java.util.List;

/**
 * 功能说明：干洗
 */
public class DryCleaningActivity extends BaseActivity {
    /**
     * llBookLayout holds the normal content, and llDataNullLayout is the empty state shown in its
     * place when no categories arrive.
     */
    @BindView(R.id.dry_cleaning_titleBar)
    TitleBar dryCleaningTitleBar;
    @BindView(R.id.rv_dry_cleaning)
    RecyclerView rvDryCleaning;
    @BindView(R.id.iv_dry_cleaning)
    ImageView ivDryCleaning;
    @BindView(R.id.xrv_dry_cleaning)
    XRecyclerView xrvDryCleaning;
    @BindView(R.id.ll_data_null_layout)
    LinearLayout llDataNullLayout;
    @BindView(R.id.ll_book_layout)
    LinearLayout llBookLayout;
    private DryCleaningClassPresenter dryCleaningClassPresenter;
    private DryCleaningListPresenter dryCleaningListPresenter;
    private GiveWaterClassAdapter giveWaterClassAdapter;
    private GiveWaterListAdapter giveWaterListAdapter;

    /**
     * The adapters are created here, and initListener registers click listeners on them, so
     * initData must run before initListener.
     */
    @Override
    protected void initData() {
        super.initData();
        showLoading();
        dryCleaningClassPresenter = new DryCleaningClassPresenter(new getGiveWaterPresent());
        dryCleaningListPresenter = new DryCleaningListPresenter(new getGiveWaterListPresent());
        giveWaterClassAdapter = new GiveWaterClassAdapter(this);
        rvDryCleaning.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvDryCleaning.setAdapter(giveWaterClassAdapter);
        xrvDryCleaning.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        giveWaterListAdapter = new GiveWaterListAdapter(this);
        xrvDryCleaning.setAdapter(giveWaterListAdapter);
        // Refresh and load-more are switched off: each category's services arrive in one response
        // that replaces the list.
        xrvDryCleaning.setPullRefreshEnabled(false);
        xrvDryCleaning.setLoadingMoreEnabled(false);
        dryCleaningClassPresenter.reqeust();
    }

    @Override
    protected void initListener() {
        super.initListener();
        dryCleaningTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
        giveWaterClassAdapter.setOnItemClickListener(new GiveWaterClassAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position, String icon, int give_water_id) {
                // Highlights the tapped row, loads its image into the banner with the same
                // 14-pixel corners and 434x160 size as the first banner, then cancels the pending
                // list request before sending the new one.
                giveWaterClassAdapter.setmPosition(position);
                giveWaterClassAdapter.notifyDataSetChanged();
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(14)).override(434, 160);
                Glide.with(DryCleaningActivity.this).load(icon).apply(options).into(ivDryCleaning);
                dryCleaningListPresenter.cancel();
                dryCleaningListPresenter.reqeust(give_water_id);
                showLoading();
            }
        });
        giveWaterListAdapter.setOnItemClickListener(new GiveWaterListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int give_water_id) {
                Intent intent = new Intent(DryCleaningActivity.this, DeliverWaterDetailsActivity.class);
                intent.putExtra("giveWaterId", give_water_id);
                // The detail screen receives the service id under giveWaterId together with a
                // fixed serviceType of 3.
                intent.putExtra("serviceType", 3);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void destoryData() {
        if (null != dryCleaningClassPresenter) {
            dryCleaningClassPresenter.unBind();
        }
        if (null != dryCleaningListPresenter) {
            dryCleaningListPresenter.unBind();
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dry_cleaning;
    }

    /**
     * 获取干洗分类回调
     */
    private class getGiveWaterPresent implements DataCall<Result<List<GiveWaterClassBean>>> {
        @Override
        public void onSuccess(Result<List<GiveWaterClassBean>> data) {
            // On a non-empty success the first category's services are requested before the rows
            // are shown, so a list appears without a tap. The rows are appended with addAll to
            // whatever the adapter already holds. Loading stays open here and is closed by the
            // list callback.
            if (data.getStatus_code() == 200 && data.getData() != null && !data.getData().isEmpty()) {
                dryCleaningListPresenter.reqeust(data.getData().get(0).getId());
                giveWaterClassAdapter.addAll(data.getData());
                giveWaterClassAdapter.notifyDataSetChanged();
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(14)).override(434, 160);
                Glide.with(DryCleaningActivity.this).load(data.getData().get(0).getImage()).apply(options)
                        .into(ivDryCleaning);
            } else {
                // Any other outcome (non-200, null or empty) swaps the booking layout for the
                // empty state and closes loading, since no list request follows.
                llBookLayout.setVisibility(View.GONE);
                llDataNullLayout.setVisibility(View.VISIBLE);
                closeLoading();
            }
        }

        @Override
        public void onError(Throwable error) {
            closeLoading();
        }
    }

    /**
     * 获取干洗列表回调
     */
    private class getGiveWaterListPresent implements DataCall<Result<List<GiveWaterListBean>>> {
        @Override
        public void onSuccess(Result<List<GiveWaterListBean>> data) {
            // A 200 response replaces the whole list (clear, then addAll). Other codes show the
            // server's message and keep the previous list. Loading is closed in both cases.
            if (data.getStatus_code() == 200) {
                giveWaterListAdapter.clearList();
                giveWaterListAdapter.addAll(data.getData());
                giveWaterListAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(data.getMessage());
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable error) {
            // A failure only closes loading; the screen keeps its previous content and shows no
            // message.
            closeLoading();
        }
    }
}
