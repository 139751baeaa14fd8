/*
 * Shows the user's orders on ten pages of a NoScrollViewPager, one OrderFragment per status
 * argument, with a tab row kept in step with the pager. initData reads the page to open from the
 * intent and then builds the pager through initViewPager. initListener makes the title bar's left
 * button close the screen. Both methods rely on the @BindView fields being filled before they run.
 * Pages, tab labels and the starting page all go by list index, so adding or reordering a page
 * means changing the fragment list and the label indices together.
 */
package com.lanrirex.smartpark.activity;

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
import com.lanrirex.smartpark.fragment.OrderFragment;
import com.lanrirex.smartpark.view.NoScrollViewPager;

import java.util.ArrayList;

/**
 * 我的订单模块
 */

public class OrderModuleActivity extends BaseActivity {

    @BindView(R.id.order_module_titleBar)
    TitleBar pendingPaymentTitleBar;
    @BindView(R.id.tab_title_order)
    TabLayout tabTitleOrder;
    @BindView(R.id.viewpager_order)
    NoScrollViewPager viewpagerOrder;


    /**
     * Pager index to open first. It comes from the "orderDefaultPage" intent extra and falls back
     * to 0, the first page.
     */
    private int defaultPage = 0; //默认显示界面

    @Override
    protected void initData() {
        super.initData();
        // No range check is done here. ViewPager clamps values outside 0 to 9 to the nearest page.
        // An extra of 3 opens the page built with OrderFragment.newInstance(11).
        defaultPage = getIntent().getIntExtra("orderDefaultPage", 0);
        // These six tabs do not last: setupWithViewPager later clears the tab row and adds one tab
        // per adapter page.
        tabTitleOrder.addTab(tabTitleOrder.newTab());
        tabTitleOrder.addTab(tabTitleOrder.newTab());
        tabTitleOrder.addTab(tabTitleOrder.newTab());
        tabTitleOrder.addTab(tabTitleOrder.newTab());
        tabTitleOrder.addTab(tabTitleOrder.newTab());
        tabTitleOrder.addTab(tabTitleOrder.newTab());

        initViewPager();
    }

    private void initViewPager() {
        // List position is the pager index. From position 3 on, the newInstance argument differs
        // from it: position 5 passes 3, and position 6 passes 13.
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        Fragment mFragmentAll = OrderFragment.newInstance(0);//全部
        Fragment mFragmentUnpaid = OrderFragment.newInstance(1);//未支付
        Fragment mFragmentPaid = OrderFragment.newInstance(2);//已支付
        Fragment mFragmentNumShipments = OrderFragment.newInstance(11);//配货中
        Fragment mFragmentWaitDistribution = OrderFragment.newInstance(12);//待配送
        Fragment mFragmentInDelivery = OrderFragment.newInstance(3);//配送中
        Fragment mFragmentDeliveryCompleted = OrderFragment.newInstance(13);//配送完成
        Fragment mFragmenthasGoods = OrderFragment.newInstance(4);//已收货
        Fragment mFragmentAlreadyEvaluated = OrderFragment.newInstance(8);//已评价
        Fragment mFragmentClosed = OrderFragment.newInstance(9);//已关闭

        fragmentArrayList.add(mFragmentAll);
        fragmentArrayList.add(mFragmentUnpaid);
        fragmentArrayList.add(mFragmentPaid);
        fragmentArrayList.add(mFragmentNumShipments);
        fragmentArrayList.add(mFragmentWaitDistribution);
        fragmentArrayList.add(mFragmentInDelivery);
        fragmentArrayList.add(mFragmentDeliveryCompleted);
        fragmentArrayList.add(mFragmenthasGoods);
        fragmentArrayList.add(mFragmentAlreadyEvaluated);
        fragmentArrayList.add(mFragmentClosed);

        OrderFragListAdapter mOrderFragListAdapter = new OrderFragListAdapter(getSupportFragmentManager(), fragmentArrayList);

        viewpagerOrder.setAdapter(mOrderFragListAdapter);

        // The current item is set before setupWithViewPager, so the rebuilt tab row selects the
        // matching tab instead of the first.
        viewpagerOrder.setCurrentItem(defaultPage);
        // ViewPager raises a limit below 1 to 1, so the pages on each side of the current one are
        // still created and kept.
        viewpagerOrder.setOffscreenPageLimit(0);

        // Replaces every existing tab with one per adapter page and links tabs and pager in both
        // directions.
        tabTitleOrder.setupWithViewPager(viewpagerOrder);

        // Labels are set by index after the rebuild, assuming one tab per fragment in list order.
        // getTabAt returns null for an index past the last tab.
        tabTitleOrder.getTabAt(0).setText("\u5168\u90e8");
        tabTitleOrder.getTabAt(1).setText("\u672a\u652f\u4ed8");
        tabTitleOrder.getTabAt(2).setText("\u5df2\u652f\u4ed8");
        tabTitleOrder.getTabAt(3).setText("\u914d\u8d27\u4e2d");
        tabTitleOrder.getTabAt(4).setText("\u5f85\u914d\u9001");
        tabTitleOrder.getTabAt(5).setText("\u914d\u9001\u4e2d");
        tabTitleOrder.getTabAt(6).setText("\u914d\u9001\u5b8c\u6210");
        tabTitleOrder.getTabAt(7).setText("\u5df2\u6536\u8d27");
        tabTitleOrder.getTabAt(8).setText("\u5df2\u8bc4\u4ef7");
        tabTitleOrder.getTabAt(9).setText("\u5df2\u5173\u95ed");

        // Selecting a tab that is already selected fires onTabReselected, not onTabSelected. This
        // listener and the tab listener below therefore do not call each other in a loop.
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
        // Moves the pager to the tapped tab. If that page is already showing, setCurrentItem
        // changes nothing and no page event follows.
        tabTitleOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpagerOrder.setCurrentItem(tab.getPosition());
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
        // Only the left button acts; title and right-button clicks are ignored.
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

    /**
     * Closes the screen. The title bar's back button ends up here.
     */
    @Override
    protected void destoryData() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain all three ids that the binding looks up.
        return R.layout.activity_order_module;
    }

}
