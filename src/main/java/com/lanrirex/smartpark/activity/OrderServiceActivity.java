/*
 * Lists service orders on six pages of a ViewPager, one ServiceListFragment per argument 0 to 5,
 * with a tab row that follows the pager. initData reads the starting page from the intent and
 * builds the pager. initListener adds another page listener and makes the title bar's left button
 * close the screen. The position field records the last selected tab, updated whether the change
 * came from a tap or a swipe.
 */
package com.lanrirex.smartpark.activity;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.OrderFragListAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.fragment.ServiceListFragment;

import java.util.ArrayList;

public class OrderServiceActivity extends BaseActivity {
    @BindView(R.id.order_module_titleBar)
    TitleBar pendingPaymentTitleBar;
    @BindView(R.id.tab_title_order)
    TabLayout tabTitleOrder;
    @BindView(R.id.viewpager_order)
    ViewPager viewpagerOrder;


    /**
     * Pager index to open first, from the "orderDefaultPage" intent extra, defaulting to 0.
     * ViewPager clamps values outside 0 to 5.
     */
    private int defaultPage = 0; //默认显示界面

    /**
     * Index of the last selected tab. A swipe updates it too: onPageSelected selects the tab, and
     * that runs onTabSelected.
     */
    private int position;
    @Override
    protected void initData() {
        defaultPage = getIntent().getIntExtra("orderDefaultPage", 0);
        // Replaced when setupWithViewPager rebuilds the tab row from the adapter.
        tabTitleOrder.addTab(tabTitleOrder.newTab());
        tabTitleOrder.addTab(tabTitleOrder.newTab());
        tabTitleOrder.addTab(tabTitleOrder.newTab());
        tabTitleOrder.addTab(tabTitleOrder.newTab());
        tabTitleOrder.addTab(tabTitleOrder.newTab());
        tabTitleOrder.addTab(tabTitleOrder.newTab());

        initViewPager();
    }

    private void initViewPager() {
        // Here list position and newInstance argument are equal, so page 4 holds
        // ServiceListFragment.newInstance(4).
        ArrayList<Fragment> mFragmentList = new ArrayList<>();
        Fragment mFragmentAll = ServiceListFragment.newInstance(0);//全部
        Fragment mFragmentUnpaid = ServiceListFragment.newInstance(1);//未支付
        Fragment mFragmentPaid = ServiceListFragment.newInstance(2);//已支付
        Fragment mFragmentWaiterService = ServiceListFragment.newInstance(3);//待服务
        Fragment mFragmentClosed = ServiceListFragment.newInstance(4);//服务完成
        Fragment mFragmentalreadyCancelled = ServiceListFragment.newInstance(5);//已取消

        mFragmentList.add(mFragmentAll);
        mFragmentList.add(mFragmentUnpaid);
        mFragmentList.add(mFragmentPaid);
        mFragmentList.add(mFragmentWaiterService);
        mFragmentList.add(mFragmentClosed);
        mFragmentList.add(mFragmentalreadyCancelled);

        OrderFragListAdapter mOrderFragListAdapter = new OrderFragListAdapter(getSupportFragmentManager(), mFragmentList);

        Log.e("tag","defaultPage:::" + defaultPage);
        viewpagerOrder.setAdapter(mOrderFragListAdapter);

        // Set before setupWithViewPager, so the rebuilt tab row selects this page's tab.
        viewpagerOrder.setCurrentItem(defaultPage);
        // ViewPager raises a limit below 1 to 1, so neighbouring pages stay created.
        viewpagerOrder.setOffscreenPageLimit(0);

        tabTitleOrder.setupWithViewPager(viewpagerOrder);

        // Six labels for six pages. getTabAt returns null past the last tab, so this count must
        // match the fragment list.
        tabTitleOrder.getTabAt(0).setText("\u5168\u90e8");
        tabTitleOrder.getTabAt(1).setText("\u672a\u652f\u4ed8");
        tabTitleOrder.getTabAt(2).setText("\u5df2\u652f\u4ed8");
        tabTitleOrder.getTabAt(3).setText("\u5f85\u670d\u52a1");
        tabTitleOrder.getTabAt(4).setText("\u670d\u52a1\u5b8c\u6210");
        tabTitleOrder.getTabAt(5).setText("\u5df2\u53d6\u6d88");

        // Selecting the current tab again fires only onTabReselected, so the page and tab
        // listeners stop after one round.
        viewpagerOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabTitleOrder.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabTitleOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpagerOrder.setCurrentItem(tab.getPosition());
                // Stored after the pager moves. Tapping the third tab leaves 2 here.
                position = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        // This listener runs alongside the one added in initViewPager, so each swipe selects the
        // tab twice. The second select hits an already selected tab and fires only
        // onTabReselected, which does nothing.
        viewpagerOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabTitleOrder.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The left button closes the screen via destoryData; the other buttons do nothing.
        pendingPaymentTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
        finish();
    }

    @Override
    protected int getLayoutId() {
        // This layout must provide the same three ids that OrderServiceActivity_ViewBinding looks
        // up.
        return R.layout.activity_order_service;
    }
}
