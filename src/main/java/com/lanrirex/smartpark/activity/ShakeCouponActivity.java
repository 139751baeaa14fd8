/*
 * Shows the user's lottery coupons in three swipeable tabs titled unused, used and expired. Each
 * page is a ShakeCouponFragment created with 1, 2 or 3 in that order. The ViewPager and TabLayout
 * are linked both ways, so swiping selects the tab and tapping a tab moves the page. The back
 * arrow in the title bar closes the screen.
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
import com.lanrirex.smartpark.fragment.ShakeCouponFragment;

import java.util.ArrayList;

public class ShakeCouponActivity extends BaseActivity {
    @BindView(R.id.user_coupon_titleBar)
    TitleBar userCouponTitleBar;
    @BindView(R.id.tab_user_coupon)
    TabLayout tabUserCoupon;
    @BindView(R.id.viewpager_user_coupon)
    ViewPager viewpagerUserCoupon;

    @Override
    protected void initData() {
        super.initData();
        // Three tabs, one per coupon page built in initViewPager.
        tabUserCoupon.addTab(tabUserCoupon.newTab());
        tabUserCoupon.addTab(tabUserCoupon.newTab());
        tabUserCoupon.addTab(tabUserCoupon.newTab());

        initViewPager();
    }


    ///////////////////////////我的优惠券/////////////////////////////

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // The argument 1, 2 or 3 is passed to each fragment. List order sets page position, so
        // argument 1 is page 0 under the "未使用" tab.
        ShakeCouponFragment notUsedFragment = ShakeCouponFragment.getInstance(1);
        ShakeCouponFragment usedFragment = ShakeCouponFragment.getInstance(2);
        ShakeCouponFragment expiredFragment = ShakeCouponFragment.getInstance(3);

        fragmentList.add(notUsedFragment);
        fragmentList.add(usedFragment);
        fragmentList.add(expiredFragment);

        // The adapter owns the three fragments through the activity's fragment manager.
        OrderFragListAdapter mAdapter = new OrderFragListAdapter(getSupportFragmentManager(), fragmentList);
        viewpagerUserCoupon.setAdapter(mAdapter);
        viewpagerUserCoupon.setCurrentItem(0);
        viewpagerUserCoupon.setOffscreenPageLimit(0);//加载的界面个数
        // Tabs are rebuilt from the adapter's pages, which is why the titles are set after this
        // call.
        tabUserCoupon.setupWithViewPager(viewpagerUserCoupon);

        // Titles are set by position and must follow the fragment order above. getTabAt relies on
        // there being exactly three pages.
        tabUserCoupon.getTabAt(0).setText("未使用");
        tabUserCoupon.getTabAt(1).setText("已使用");
        tabUserCoupon.getTabAt(2).setText("已过期");

        // A swipe selects the matching tab.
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
        // A tab tap moves the pager to the same position. Selecting the page that is already
        // current causes no further change, so the two listeners do not loop.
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
        userCouponTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
        // Only closes the screen; nothing else is held here.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shake_coupon;
    }
}
