/*
 * Shows the user's coupons on three pages: usable, used and expired. Each page is a
 * UserCouponFragment created with 1, 2 or 3. initData adds the tabs, then initViewPager attaches
 * the fragments to the pager, links the TabLayout to it and labels the tabs. Two listeners keep
 * the selected tab and the current page in step. The title bar's left button closes the screen.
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
import com.lanrirex.smartpark.fragment.UserCouponFragment;

import java.util.ArrayList;

//我的优惠券包
public class MyCouponPackageActivity extends BaseActivity {


    @BindView(R.id.user_coupon_titleBar)
    TitleBar userCouponTitleBar;
    @BindView(R.id.tab_user_coupon)
    TabLayout tabUserCoupon;
    @BindView(R.id.viewpager_user_coupon)
    ViewPager viewpagerUserCoupon;


    @Override
    protected void initData() {
        super.initData();
        tabUserCoupon.addTab(tabUserCoupon.newTab());
        tabUserCoupon.addTab(tabUserCoupon.newTab());
        tabUserCoupon.addTab(tabUserCoupon.newTab());
        initViewPager();
    }

    private void initViewPager() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // The arguments 1, 2 and 3 line up with the tab labels set below: usable, used, expired.
        UserCouponFragment mFragOne = UserCouponFragment.newInstance(1);
        UserCouponFragment mFragTwo = UserCouponFragment.newInstance(2);
        UserCouponFragment mFragThree = UserCouponFragment.newInstance(3);
        fragmentList.add(mFragOne);
        fragmentList.add(mFragTwo);
        fragmentList.add(mFragThree);
        // The list order fixes the page order, so page index and tab index refer to the same
        // fragment.
        OrderFragListAdapter orderFragListAdapter = new OrderFragListAdapter(getSupportFragmentManager(), fragmentList);
        viewpagerUserCoupon.setAdapter(orderFragListAdapter);
        viewpagerUserCoupon.setCurrentItem(0);
        viewpagerUserCoupon.setOffscreenPageLimit(0);


        // setupWithViewPager repopulates the tabs from the pager's adapter, so the labels are set
        // after it; getTabAt assumes the adapter yields at least three pages.
        tabUserCoupon.setupWithViewPager(viewpagerUserCoupon);
        tabUserCoupon.getTabAt(0).setText("可使用");
        tabUserCoupon.getTabAt(1).setText("已使用");
        tabUserCoupon.getTabAt(2).setText("已过期");
        // When a page is swiped into view, the tab at the same index is selected.
        viewpagerUserCoupon.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                tabUserCoupon.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Tapping a tab moves the pager to that tab's index.
        tabUserCoupon.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpagerUserCoupon.setCurrentItem(tab.getPosition());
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
        // Only the left button acts, and it simply finishes the screen.
        userCouponTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                destoryData();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }

    @Override
    protected void destoryData() {
        // Nothing is held here that needs releasing, so closing only finishes the activity.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_coupon_page;
    }
}
