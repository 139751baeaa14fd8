/*
 * Supplies a ViewPager2 with PayRecordFragment pages, each built by PayRecordFragment.getInstance
 * from its page position. FragmentStateAdapter creates the pages on demand and may drop and
 * recreate off-screen ones.
 */
package com.lanrirex.smartpark.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lanrirex.smartpark.fragment.PayRecordFragment;

public class PayRecordViewPagerAdapter extends FragmentStateAdapter {

    public PayRecordViewPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public PayRecordViewPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }


    @Override
    public Fragment createFragment(int position) {
        return PayRecordFragment.getInstance(position);
    }

    @Override
    public int getItemCount() {
        // The page count is fixed, so createFragment only ever receives positions 0 and 1.
        return 2;
    }
}
