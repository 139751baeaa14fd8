/*
 * Shows flash-sale sessions as tabs, a countdown for the selected session, and a paged
 * pull-to-refresh list of its products. initData reads the community and house from preferences
 * and requests the sessions. timePresent stores them in times, adds one tab per session and
 * selects the first session with status 2, or else the first session; the tab listener then calls
 * showTime. showTime sets seckillId and the countdown, cancels any running list request and loads
 * page 1. productsPresent replaces the list for page 1 and appends later pages, and tapping a
 * product opens ProductsDetailsActivity with its ids.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.SeckillProductListAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.SeckillProductListBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.SeckillProductListPresenter;
import com.lanrirex.smartpark.presenter.SeckillTimePresenter;
import com.lanrirex.smartpark.view.CountDownTimerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 限时秒杀: 上方是秒杀场次, 选中一场显示它的倒计时和商品(已抢购数量和进度), 进行中的商品进详情抢购
 */
public class SeckillProductActivity extends BaseActivity {

    @BindView(R.id.titleBar_seckill_product)
    TitleBar titleBarSeckillProduct;
    @BindView(R.id.tab_seckill_time)
    TabLayout tabSeckillTime;
    @BindView(R.id.tv_seckill_type)
    TextView tvSeckillType;
    @BindView(R.id.tv_seckill_count_down)
    CountDownTimerView tvSeckillCountDown;
    @BindView(R.id.sm_seckill)
    SmartRefreshLayout smSeckill;
    @BindView(R.id.rv_seckill_product)
    RecyclerView rvSeckillProduct;

    private SeckillTimePresenter seckillTimePresenter;
    private SeckillProductListPresenter seckillProductListPresenter;
    private SeckillProductListAdapter seckillProductListAdapter;
    /**
     * 场次: {id, time, status(1 未开始, 2 抢购中, 3 已结束), down_count(距开始或距结束的秒数)}
     */
    private List<Map<?, ?>> times = new ArrayList<>();
    /**
     * elapsedRealtime at the moment the sessions arrived. down_count was correct only then, so
     * showTime subtracts the time elapsed since.
     */
    private long timesLoadedAt;
    /**
     * Id of the selected session, sent with every list request.
     */
    private int seckillId;
    /**
     * Next page to request. It is reset to 1 on refresh and on a session change, and
     * productsPresent advances it only when a page brings items.
     */
    private int page = 1;
    private String communityId, communityName, houseId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seckill_product;
    }

    @Override
    protected void initData() {
        super.initData();
        SharedPreferences share = App.getShare();
        communityId = share.getString("community_id", "");
        communityName = share.getString("community_name", "");
        houseId = share.getString("house_id", "");
        rvSeckillProduct.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        seckillProductListAdapter = new SeckillProductListAdapter(this);
        rvSeckillProduct.setAdapter(seckillProductListAdapter);
        seckillTimePresenter = new SeckillTimePresenter(new timePresent());
        seckillProductListPresenter = new SeckillProductListPresenter(new productsPresent());
        // timePresent closes this loading dialog, and the tab selection it triggers shows the
        // dialog again for the first product page.
        showLoading();
        seckillTimePresenter.reqeust();
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleBarSeckillProduct.setOnTitleBarListener(new OnTitleBarListener() {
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
        tabSeckillTime.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTime(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        smSeckill.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh while a request is running only stops the indicator and does not start
                // a second list query.
                if (seckillProductListPresenter.isRunning()) {
                    smSeckill.finishRefresh();
                    return;
                }
                page = 1;
                request();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (seckillProductListPresenter.isRunning()) {
                    smSeckill.finishLoadMore();
                    return;
                }
                // Load-more sends the current page, which productsPresent has already advanced
                // past the last non-empty page received.
                request();
            }
        });
        seckillProductListAdapter.setOnItemClickListener(new SeckillProductListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int id, int type, int seckill_id) {
                Intent intent = new Intent(SeckillProductActivity.this, ProductsDetailsActivity.class);
                intent.putExtra("productsID", id);
                intent.putExtra("productsType", type);
                intent.putExtra("seckill_id", seckill_id);
                startActivity(intent);
            }
        });
    }

    /**
     * 选中一场: 显示它的倒计时, 从第一页列出它的商品
     */
    private void showTime(int position) {
        // Session values come from an untyped Map, so id, status and down_count are read through
        // Number and accept whatever numeric type the parser produced.
        Map<?, ?> time = times.get(position);
        seckillId = ((Number) time.get("id")).intValue();
        int status = ((Number) time.get("status")).intValue();
        // The previous session's timer is stopped first so it does not keep running after the
        // switch.
        tvSeckillCountDown.stopTimeCount();
        if (status == 1) {
            tvSeckillType.setText("距开始:");
        } else if (status == 2) {
            tvSeckillType.setText("距结束:");
        } else {
            tvSeckillType.setText("已结束");
        }
        if (status == 1 || status == 2) {
            tvSeckillCountDown.setVisibility(View.VISIBLE);
            // Elapsed seconds are truncated. For example, with down_count 300 and the tab chosen
            // 45.8 s after load, passed is 45 and the timer starts at 255. The floor of 0 covers
            // sessions whose time has already run out.
            long passed = (SystemClock.elapsedRealtime() - timesLoadedAt) / 1000;
            tvSeckillCountDown.initLeftTime(Math.max(((Number) time.get("down_count")).longValue() - passed, 0));
        } else {
            tvSeckillCountDown.setVisibility(View.GONE);
        }
        // Cancelling the previous session's request stops its late reply from landing on this
        // session's page 1.
        seckillProductListPresenter.cancel();
        showLoading();
        page = 1;
        request();
    }

    /**
     * Sends seckillId and page together with the community and house saved in preferences. Empty
     * strings are sent for any value that was never saved.
     */
    private void request() {
        HashMap<String, String> map = new HashMap<>();
        map.put("seckill_id", String.valueOf(seckillId));
        map.put("page", String.valueOf(page));
        map.put("community_id", communityId);
        map.put("community_name", communityName);
        map.put("house_id", houseId);
        seckillProductListPresenter.reqeust(map);
    }

    @Override
    protected void destoryData() {
        if (seckillTimePresenter != null) {
            seckillTimePresenter.unBind();
        }
        if (seckillProductListPresenter != null) {
            seckillProductListPresenter.unBind();
        }
        if (tvSeckillCountDown != null) {
            // The countdown is stopped before finishing so it does not keep ticking for a closed
            // screen.
            tvSeckillCountDown.stopTimeCount();
        }
        finish();
    }

    private class timePresent implements DataCall<Result<Object>> {
        @Override
        public void onSuccess(Result<Object> data) {
            closeLoading();
            // The data is untyped, so it is accepted only as a non-empty list; anything else
            // counts as having no sessions.
            if (data.getStatus_code() == 200 && data.getData() instanceof List && !((List<?>) data.getData()).isEmpty()) {
                // 默认选中正在抢购的一场, 没有时选第一场
                timesLoadedAt = SystemClock.elapsedRealtime();
                int selected = -1;
                for (Object o : (List<?>) data.getData()) {
                    Map<?, ?> time = (Map<?, ?>) o;
                    // selected < 0 keeps only the first in-progress session. Its index is
                    // times.size() before the add, so a status 2 entry in third place gives 2.
                    if (selected < 0 && ((Number) time.get("status")).intValue() == 2) {
                        selected = times.size();
                    }
                    times.add(time);
                    // Each tab is added unselected, so adding it does not call showTime.
                    tabSeckillTime.addTab(tabSeckillTime.newTab().setText(String.valueOf(time.get("time"))), false);
                }
                // Math.max turns -1 (no session in progress) into the first tab, and select()
                // reaches showTime through the tab listener.
                tabSeckillTime.getTabAt(Math.max(selected, 0)).select();
            } else {
                ToastUtils.show("暂无秒杀场次");
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    private class productsPresent implements DataCall<Result<List<SeckillProductListBean>>> {
        @Override
        public void onSuccess(Result<List<SeckillProductListBean>> data) {
            closeLoading();
            // Both indicators are finished because this handler serves refresh, load-more and
            // session changes alike.
            smSeckill.finishRefresh();
            smSeckill.finishLoadMore();
            if (data.getStatus_code() == 200 && data.getData() != null) {
                if (page == 1) {
                    // 换场时整个替换, 这一场没有商品也不留上一场的
                    seckillProductListAdapter.setDataList(new ArrayList<>(data.getData()));
                    if (data.getData().isEmpty()) {
                        ToastUtils.show("暂无商品");
                    }
                } else {
                    seckillProductListAdapter.addAll(data.getData());
                }
                // The page advances only when items arrive. For example, page 1 with 10 items
                // moves page to 2, and an empty page 2 leaves it at 2, so the next load-more asks
                // for page 2 again.
                if (!data.getData().isEmpty()) {
                    page++;
                }
            } else {
                // A status other than 200, or null data, shows the message without touching the
                // list or the page.
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            // Errors leave page unchanged, so a retry requests the same page.
            closeLoading();
            smSeckill.finishRefresh();
            smSeckill.finishLoadMore();
            ToastUtils.show(e.getMessage());
        }
    }
}
