/*
 * Hosts three ComplaintFragment pages in a ViewPager linked to a three-tab TabLayout labelled all,
 * unreplied and replied. initData adds the tabs, then initViewPager creates one fragment per index
 * 0, 1 and 2 in tab order, installs the adapter and links tabs and pages in both directions. The
 * title bar's right button opens NewComplaintProposalActivity and its left button finishes.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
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
import com.lanrirex.smartpark.fragment.ComplaintFragment;

import java.util.ArrayList;

public class ComplaintProposalActivity extends BaseActivity {
    @BindView(R.id.titleBar_complaint_proposal)
    TitleBar titleBarComplaintProposal;
    @BindView(R.id.tab_complaint)
    TabLayout tabComplaint;
    @BindView(R.id.viewpager_complaint)
    ViewPager viewpagerComplaint;

    @Override
    protected void initData() {
        super.initData();

        // The tab count must match the three fragments, because the labels below are set by index
        // 0 to 2.
        tabComplaint.addTab(tabComplaint . newTab());
        tabComplaint.addTab(tabComplaint . newTab());
        tabComplaint.addTab(tabComplaint . newTab());

        initViewPager();
    }

    private void initViewPager() {
        /** 全部、未回复、已回复三个列表页 */
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Each fragment's index matches the tab at the same position, whose label is set below.
        ComplaintFragment complaintFragment = ComplaintFragment.newInstance(0);
        ComplaintFragment messageFragment = ComplaintFragment.newInstance(1);
        ComplaintFragment pendingFragment = ComplaintFragment . newInstance(2);
        fragments.add(complaintFragment);
        fragments.add(messageFragment);
        fragments.add(pendingFragment);
        OrderFragListAdapter adapter = new OrderFragListAdapter(getSupportFragmentManager(), fragments);
        viewpagerComplaint.setAdapter(adapter);
        viewpagerComplaint.setCurrentItem(0);
        viewpagerComplaint.setOffscreenPageLimit(0);
        // Labels are set after this call so that they apply to the tabs present once the pager is
        // attached.
        tabComplaint.setupWithViewPager(viewpagerComplaint);

        // getTabAt returns null for an index out of range, so these lines rely on at least three
        // tabs.
        tabComplaint.getTabAt(0).setText("全部");
        tabComplaint.getTabAt(1).setText("未回复");
        tabComplaint.getTabAt(2).setText("已回复");

        /** 页面与 Tab 互相同步 */
        viewpagerComplaint.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabComplaint.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabComplaint.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpagerComplaint.setCurrentItem(tab.getPosition());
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
        titleBarComplaintProposal.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Starts the new-entry screen without finishing this one, so going back returns to
                // the tabs.
                Intent intent = new Intent(ComplaintProposalActivity.this, NewComplaintProposalActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void destoryData() {
        // This screen holds no presenter, so finishing is all it needs to do.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint_proposal;
    }
}
