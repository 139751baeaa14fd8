/*
 * Builds a tabbed after-sale screen on the order module layout: one AfterSaleFragment per entry of
 * TYPES in a NoScrollViewPager, titled from TITLES at the same index. initData sets the title bar,
 * attaches the pager adapter, selects the page from the intent extra and then links the tab strip
 * to the pager.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.OrderFragListAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.fragment.AfterSaleFragment;
import com.lanrirex.smartpark.view.NoScrollViewPager;

import java.util.ArrayList;

/**
 * 售后服务: 与我的订单同样的标签页, 每页是一个 AfterSaleFragment, 按售后状态列出订单.
 * "orderDefaultPage" 选中打开时的页 (我的页面的 "售后" 打开第 4 页 申请售后).
 */
public class AfterSaleServiceModuleActivity extends BaseActivity {

    /**
     * Tab texts and the list type (t) each page asks for, in tab order.
     */
    private static final String[] TITLES = {"全部", "申请中", "已退款", "已拒绝", "申请售后"};
    /**
     * Must have the same length as TITLES; the title loop calls getTabAt for each index of TITLES,
     * and an index with no tab gives null.
     */
    private static final int[] TYPES = {5, 6, 7, 10, 14};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_module;
    }

    @Override
    protected void initData() {
        super.initData();
        TitleBar titleBar = findViewById(R.id.order_module_titleBar);
        TabLayout tabLayout = findViewById(R.id.tab_title_order);
        NoScrollViewPager viewPager = findViewById(R.id.viewpager_order);
        titleBar.setTitle("售后服务");
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int type : TYPES) {
            fragments.add(AfterSaleFragment.newInstance(type));
        }
        viewPager.setAdapter(new OrderFragListAdapter(getSupportFragmentManager(), fragments));
        // Without the extra page 0 (全部) is shown; a value of 4 opens 申请售后.
        viewPager.setCurrentItem(getIntent().getIntExtra("orderDefaultPage", 0));
        // Tabs are created from the adapter here, so their titles can only be set after this call.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < TITLES.length; i++) {
            tabLayout.getTabAt(i).setText(TITLES[i]);
        }
    }

    @Override
    protected void destoryData() {
        finish();
    }
}
