/*
 * Hosts a dry-cleaning order list that splits into five tabbed pages, each page being a
 * DryCleaningOrderFragment created with its own index. initData adds the tabs and then builds the
 * pager, while initListener hooks the title bar's left button to destoryData, which finishes the
 * activity. Inside initViewPager, the fragment list, its adapter, the TabLayout binding and two
 * listeners keep the visible tab and the visible page in step.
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
import com.lanrirex.smartpark.fragment.DryCleaningOrderFragment;

import java.util.ArrayList;

public class DryCleaningOrderActivity extends BaseActivity {

    @BindView(R.id.dry_cleaning_order_module_titleBar)
    TitleBar dryCleaningOrderModuleTitleBar;
    @BindView(R.id.tab_title_dry_cleaning)
    TabLayout tabTitleDryCleaning;
    @BindView(R.id.viewpager_dry_cleaning)
    ViewPager viewpagerDryCleaning;

    //默认页
    private int defaultPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dry_cleaning_order_module;
    }

    @Override
    protected void initData() {
        super.initData();
        // Five tabs are created here, one for each fragment that initViewPager adds below.
        tabTitleDryCleaning.addTab(tabTitleDryCleaning.newTab());
        tabTitleDryCleaning.addTab(tabTitleDryCleaning.newTab());
        tabTitleDryCleaning.addTab(tabTitleDryCleaning.newTab());
        tabTitleDryCleaning.addTab(tabTitleDryCleaning.newTab());
        tabTitleDryCleaning.addTab(tabTitleDryCleaning.newTab());

        //视图
        initViewPager();
    }

    /**
     * Builds the five order pages, attaches them to the pager through OrderFragListAdapter and
     * links the TabLayout to the pager. It also registers listeners in both directions so that
     * swiping selects the matching tab and tapping a tab shows the matching page.
     */
    private void initViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();

        //创建各个Fragment,添加到列表
        DryCleaningOrderFragment fragment_all = DryCleaningOrderFragment.newInstance(0);
        DryCleaningOrderFragment fragment_pend = DryCleaningOrderFragment.newInstance(1);
        DryCleaningOrderFragment fragment_assigned = DryCleaningOrderFragment.newInstance(2);
        DryCleaningOrderFragment fragment_received = DryCleaningOrderFragment.newInstance(3);
        DryCleaningOrderFragment fragment_cancelled = DryCleaningOrderFragment.newInstance(4);
        // The fragments are added in the same order as their newInstance arguments 0 to 4, so a
        // page's list position, its tab index and its fragment argument always match.
        fragments.add(fragment_all);
        fragments.add(fragment_pend);
        fragments.add(fragment_assigned);
        fragments.add(fragment_received);
        fragments.add(fragment_cancelled);

        //适配器
        OrderFragListAdapter adapter = new OrderFragListAdapter(getSupportFragmentManager(), fragments);
        viewpagerDryCleaning.setAdapter(adapter);
        viewpagerDryCleaning.setCurrentItem(0);
        // ViewPager treats a limit below 1 as 1, so one page on each side of the current page
        // stays alive.
        viewpagerDryCleaning.setOffscreenPageLimit(0);
        //关联
        tabTitleDryCleaning.setupWithViewPager(viewpagerDryCleaning);
        //设置标题
        tabTitleDryCleaning.getTabAt(0).setText("全部");
        // The titles are set only after setupWithViewPager because that call rebuilds the tabs
        // from the adapter. Indices 0 to 4 are all, awaiting delivery, delivered, received and
        // cancelled.
        tabTitleDryCleaning.getTabAt(1).setText("待配送");
        tabTitleDryCleaning.getTabAt(2).setText("已配送");
        tabTitleDryCleaning.getTabAt(3).setText("已收货");
        tabTitleDryCleaning.getTabAt(4).setText("已取消");

        //设置滑动监听
        viewpagerDryCleaning.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping to page n selects tab n, which works because page and tab indices are
                // identical.
                tabTitleDryCleaning.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabTitleDryCleaning.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping tab n moves the pager to page n, mirroring the page listener above.
                viewpagerDryCleaning.setCurrentItem(tab.getPosition());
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
        //titleBar标题栏监听
        dryCleaningOrderModuleTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The title bar's back button closes the screen through the same path as every
                // other exit.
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
        // No presenter or timer is held here, so tearing down only needs to finish the activity.
        finish();
    }
}
