/*
 * Shows repair records in four swipeable RepairRecordFragment pages under a tab strip, each page
 * created with an index from 0 to 3. initData sets up the tabs and the pager. initListener makes
 * the title bar's left button close the screen. A pager listener and a tab listener keep the
 * selected tab and the shown page in step in both directions.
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
import com.lanrirex.smartpark.fragment.RepairRecordFragment;

import java.util.ArrayList;

public class RepairRecordActivity extends BaseActivity {
    @BindView(R.id.repair_record_titleBar)
    TitleBar repairRecordTitleBar;
    @BindView(R.id.tab_repair_record)
    TabLayout tabRepairRecord;
    @BindView(R.id.viewpager_repair_record)
    ViewPager viewpagerRepairRecord;

    @Override
    protected void initData() {
        super.initData();
        tabRepairRecord.addTab(tabRepairRecord.newTab());
        tabRepairRecord.addTab(tabRepairRecord.newTab());
        tabRepairRecord.addTab(tabRepairRecord.newTab());
        tabRepairRecord.addTab(tabRepairRecord.newTab());
        initViewPager();
    }

    /**
     * Pages are built in a fixed order and page i is created with newInstance(i), so position and
     * index match: the second tab shows the fragment made with 1.
     */
    private void initViewPager() {
        ArrayList<Fragment> fragment = new ArrayList<>();
        RepairRecordFragment Fragment1 = RepairRecordFragment.newInstance(0);
        RepairRecordFragment Fragment2 = RepairRecordFragment.newInstance(1);
        RepairRecordFragment Fragment3 = RepairRecordFragment.newInstance(2);
        RepairRecordFragment Fragment4 = RepairRecordFragment.newInstance(3);
        fragment.add(Fragment1);
        fragment.add(Fragment2);
        fragment.add(Fragment3);
        fragment.add(Fragment4);
        OrderFragListAdapter FragListAdapter = new OrderFragListAdapter(getSupportFragmentManager(), fragment);
        viewpagerRepairRecord.setAdapter(FragListAdapter);
        viewpagerRepairRecord.setCurrentItem(0);
        viewpagerRepairRecord.setOffscreenPageLimit(0);
        // setupWithViewPager fills the tab strip from the adapter, so the labels are set only
        // after it. getTabAt(3) relies on the adapter reporting at least four pages; otherwise it
        // returns null and setText throws.
        tabRepairRecord.setupWithViewPager(viewpagerRepairRecord);
        tabRepairRecord.getTabAt(0).setText("全部");
        tabRepairRecord.getTabAt(1).setText("待处理");
        tabRepairRecord.getTabAt(2).setText("已派单");
        tabRepairRecord.getTabAt(3).setText("已关闭");
        viewpagerRepairRecord.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swiping to page i selects tab i; getTabAt expects the tab count to match the
                // page count.
                tabRepairRecord.getTabAt(i).select();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        tabRepairRecord.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping a tab moves the pager to the same position.
                viewpagerRepairRecord.setCurrentItem(tab.getPosition());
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
        repairRecordTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The back arrow finishes the activity through destoryData.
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
        return R.layout.activity_repair_record;
    }


}
