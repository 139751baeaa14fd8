/*
 * Shows payment bills in two swipeable tabs. Page 0 hosts OnlinePayBillFragment created with "no"
 * and page 1 hosts one created with "yes". The TabLayout is linked to the ViewPager, and the tab
 * labels are set after that link is made. Extra listeners keep the selected tab and the current
 * page in step. The title bar's left button closes the screen.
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
import com.lanrirex.smartpark.fragment.OnlinePayBillFragment;

import java.util.ArrayList;

public class OnlinePaymentActivity extends BaseActivity {

    @BindView(R.id.tab_online_payment)
    TabLayout tabOnlinePayment;
    @BindView(R.id.viewpager_online_payment)
    ViewPager viewpagerOnlinePayment;
    @BindView(R.id.online_payment_titleBar)
    TitleBar online_payment_titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_payment;
    }

    @Override
    protected void initData() {
        super.initData();
        // setupWithViewPager later rebuilds the tabs from the adapter's page count, so these two
        // tabs are replaced.
        tabOnlinePayment.addTab(tabOnlinePayment.newTab());
        tabOnlinePayment.addTab(tabOnlinePayment.newTab());
        initViewPager();
    }

    @Override
    protected void initListener() {
        super.initListener();
        online_payment_titleBar.setOnTitleBarListener(new OnTitleBarListener() {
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

    private void initViewPager() {
        ArrayList<Fragment> mFragments = new ArrayList<>();
        Fragment onlinePayNoFragment = OnlinePayBillFragment.newInstance("no");
        Fragment onlinePayYesFragment = OnlinePayBillFragment.newInstance("yes");
        mFragments.add(onlinePayNoFragment);
        // The order of this list fixes the page indexes: 0 is the "no" fragment and 1 is the "yes"
        // fragment, which matches the labels set below.
        mFragments.add(onlinePayYesFragment);
        OrderFragListAdapter listAdapter = new OrderFragListAdapter(getSupportFragmentManager(), mFragments);
        viewpagerOnlinePayment.setAdapter(listAdapter);
        viewpagerOnlinePayment.setCurrentItem(0);
        viewpagerOnlinePayment.setOffscreenPageLimit(0);//预加载
        // Labels can only be set after this call because it recreates the tabs. getTabAt(1)
        // depends on the adapter reporting two pages.
        tabOnlinePayment.setupWithViewPager(viewpagerOnlinePayment);
        tabOnlinePayment.getTabAt(0).setText("全部缴费");
        tabOnlinePayment.getTabAt(1).setText("可积分抵扣");
        // A page chosen by swiping also selects the tab at the same position.
        viewpagerOnlinePayment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabOnlinePayment.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Selecting a tab moves the pager to that tab's position.
        tabOnlinePayment.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpagerOnlinePayment.setCurrentItem(tab.getPosition());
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
    protected void destoryData() {
        // Closing only finishes the activity, since this screen holds no presenter to unbind.
        finish();
    }
}
