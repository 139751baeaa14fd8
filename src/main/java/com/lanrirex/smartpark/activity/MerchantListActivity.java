/*
 * Shows merchants under tabs, with one ViewPager2 page per category fetched from
 * MerchantClassPresenter. initView reads the requested category from the Intent and initData sends
 * the request. The callback then puts a leading all-categories entry in front, builds the adapter,
 * links the tabs to the pages, and jumps to the page whose id matches the request. Back in the
 * title bar unbinds the presenter and finishes.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.MerchantViewPagerAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.MerchantClassBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.MerchantClassPresenter;

import java.util.List;

public class MerchantListActivity extends BaseActivity {

    @BindView(R.id.tb_top)
    TitleBar tbTop;
    @BindView(R.id.tab_merchant)
    TabLayout tabMerchant;
    @BindView(R.id.vp_merchant)
    ViewPager2 vpMerchant;

    private MerchantViewPagerAdapter pagerAdapter;
    private MerchantClassPresenter merchantClassPresenter;
    private int order;

    @Override
    protected void initView() {
        super.initView();
        // The default -1 equals the id of the inserted first entry, so with no extra the first tab
        // is selected.
        order = getIntent().getIntExtra("order", -1);
        vpMerchant.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // OFFSCREEN_PAGE_LIMIT_DEFAULT leaves page retention to ViewPager2's own caching instead
        // of preloading neighbouring pages.
        vpMerchant.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
    }

    @Override
    protected void initData() {
        super.initData();
        merchantClassPresenter = new MerchantClassPresenter(new merchantClassPresente());
        merchantClassPresenter.reqeust();
    }

    @Override
    protected void initListener() {
        super.initListener();
        tbTop.setOnTitleBarListener(new OnTitleBarListener() {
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
    }

    @Override
    protected void destoryData() {
        if (merchantClassPresenter != null) {
            merchantClassPresenter.unBind();
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_list;
    }

    private class merchantClassPresente implements DataCall<Result<List<MerchantClassBean>>> {

        @Override
        public void onSuccess(Result<List<MerchantClassBean>> data) {
            // A failed or empty result only shows a toast and leaves the pager without an adapter.
            if (data.getStatus_code() == 200 && data.getList() != null && !data.getList().isEmpty()) {
                List<MerchantClassBean> newDataList = data.getList();
                // The entry is inserted in place into the server's list, so position 0 is always
                // this entry and every server category moves up by one.
                MerchantClassBean merchantClassBean = new MerchantClassBean();
                merchantClassBean.setId(-1);
                merchantClassBean.setName("全部");
                merchantClassBean.setOrder(-1);
                newDataList.add(0, merchantClassBean);
                pagerAdapter = new MerchantViewPagerAdapter(getSupportFragmentManager(), getLifecycle(), newDataList);
                vpMerchant.setAdapter(pagerAdapter);
                // Passing false turns off autoRefresh, so the tab titles are set once at attach
                // time and do not follow later adapter changes.
                new TabLayoutMediator(tabMerchant, vpMerchant, false,
                        new TabLayoutMediator.TabConfigurationStrategy() {
                            @Override
                            public void onConfigureTab(TabLayout.Tab tab, int position) {
                                // Titles are read by position from the same list that was given to
                                // the adapter.
                                tab.setText(newDataList.get(position).getName());
                            }
                        }).attach();
                // The match is on id, not on the order field, and with no match the pager stays at
                // position 0. For example, ids [-1, 5, 8] with order 8 select index 2, without
                // animation.
                for (int i = 0; i < newDataList.size(); i++) {
                    if (order == newDataList.get(i).getId()) {
                        vpMerchant.setCurrentItem(i, false);
                        break;
                    }
                }
            } else {
                ToastUtils.show("暂无数据");
            }
        }

        @Override
        public void onError(Throwable error) {
            // On failure only a toast appears, and the pager stays empty.
            ToastUtils.show(error.getMessage());
        }
    }
}
