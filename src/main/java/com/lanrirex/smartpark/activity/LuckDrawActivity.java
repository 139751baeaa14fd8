/*
 * Shows the lucky-draw home screen: the user's name and avatar from the launching Intent, the
 * draw-ticket count, the prize-pool count and a list loaded by UserLuckListPresenter. initView
 * fills the header from the Intent extras and wires the adapter. initData then creates the
 * presenter and sends the first request, and pull-to-refresh reuses that presenter, so initData
 * must run before any refresh gesture. The callback writes both counts into the header, keeps the
 * rule text in rules and hands the list to the adapter. Taps on the header texts and buttons open
 * other screens; the rules screen opens only after a response has supplied non-empty rule text.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.LuckDrawAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.UserLuckListBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.UserLuckListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 其他模块-幸运抽奖
 */

public class LuckDrawActivity extends BaseActivity {


    @BindView(R.id.tb_luck)
    TitleBar tbLuck;
    @BindView(R.id.iv_head)
    AppCompatImageView ivHead;
    @BindView(R.id.tv_luck)
    AppCompatTextView tvLuck;
    @BindView(R.id.tv_total)
    AppCompatTextView tvTotal;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.rv_luck)
    RecyclerView rvLuck;
    @BindView(R.id.btn_record)
    AppCompatTextView btnRecord;
    @BindView(R.id.btn_luck)
    AppCompatTextView btnLuck;
    @BindView(R.id.sm_luck)
    SmartRefreshLayout smLuck;
    private LuckDrawAdapter luckDrawAdapter;
    private UserLuckListPresenter userLuckListPresenter;
    /**
     * name and avatar come from the launching Intent; rules stays null until a successful response
     * sets it, and it gates the rules screen.
     */
    private String name, avatar, rules;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_luck_draw;
    }

    @Override
    protected void initView() {
        super.initView();
        name = getIntent().getStringExtra("name");
        avatar = getIntent().getStringExtra("avatar");
        luckDrawAdapter = new LuckDrawAdapter(this);
        rvLuck.setLayoutManager(new LinearLayoutManager(this));
        rvLuck.setAdapter(luckDrawAdapter);
        tvName.setText(name);
        // The avatar is loaded and circle-cropped only when the "avatar" extra is non-null and
        // non-empty; otherwise ivHead keeps what its layout shows.
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(this).load(avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHead);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // This indicator is closed by both callback methods, on success and on error.
        showLoading();
        // The presenter is kept in a field because the refresh listener and destoryData both use
        // it later.
        userLuckListPresenter = new UserLuckListPresenter(new userLuckListPresente());
        userLuckListPresenter.reqeust();
    }

    @Override
    protected void initListener() {
        super.initListener();
        tbLuck.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Back in the title bar unbinds the presenter before finishing, rather than only
                // finishing.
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
                // A refresh goes through the same callback, which calls finishRefresh on success
                // and on error, so the spinner always stops.
                userLuckListPresenter.reqeust();
            }
        });
    }

    @Override
    protected void destoryData() {
        // The null check covers leaving before initData has created the presenter.
        if (userLuckListPresenter != null) {
            userLuckListPresenter.unBind();
        }
        this.finish();
    }

    private class userLuckListPresente implements DataCall<Result<List<UserLuckListBean>>> {

        @Override
        public void onSuccess(Result<List<UserLuckListBean>> data) {
            smLuck.finishRefresh();
            closeLoading();
            // Only status 200 updates the screen; any other code keeps the previous values and
            // shows a "no data" toast. Both counts come from top-level fields of Result, not from
            // the list.
            if (data.getStatus_code() == 200) {
                tvLuck.setText("抽奖券:" + data.getShake_num());
                tvTotal.setText("奖品池:" + data.getPrize_num());
                rules = data.getRule();
                // A null list leaves the adapter's current rows in place, so such a refresh does
                // not clear the list.
                if (data.getList() != null) {
                    luckDrawAdapter.setDataList(data.getList());
                }
            } else ToastUtils.show("暂无数据");
        }

        @Override
        public void onError(Throwable e) {
            smLuck.finishRefresh();
            closeLoading();
        }
    }

    /**
     * One handler serves five views and picks the action by view id; only the rules case passes an
     * extra.
     */
    @OnClick({R.id.tv_total, R.id.tv_luck, R.id.btn_record, R.id.btn_luck, R.id.tv_rules})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_luck://抽奖次数
                startActivity(new Intent(this, ShakeCouponActivity.class));
                break;
            case R.id.tv_total://奖品池
                startActivity(new Intent(this, PrizeListActivity.class));
                break;
            case R.id.btn_record://抽奖记录
                startActivity(new Intent(this, LuckLogActivity.class));
                break;
            case R.id.btn_luck://抽奖
                startActivity(new Intent(this, ShakeActivity.class));
                break;
            case R.id.tv_rules://活动规则
                // Before the first successful response, or when the rule text is empty, a tap on
                // the rules view does nothing.
                if (!TextUtils.isEmpty(rules)) {
                    Intent intent = new Intent(this, LuckRulesActivity.class);
                    intent.putExtra("rules", rules);
                    startActivity(intent);
                }
                break;
        }
    }
}
