/*
 * Feeds a ViewPager2 with one MerchantListFragment per merchant class, each created from that
 * class's id. The page count follows the size of the class list. Only the three-argument
 * constructor sets classList, and both createFragment and getItemCount read it.
 */
package com.lanrirex.smartpark.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lanrirex.smartpark.bean.MerchantClassBean;
import com.lanrirex.smartpark.fragment.MerchantListFragment;

import java.util.List;

public class MerchantViewPagerAdapter extends FragmentStateAdapter {

    private List<MerchantClassBean> classList;

    public MerchantViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public MerchantViewPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<MerchantClassBean> classList) {
        super(fragmentManager, lifecycle);
        this.classList = classList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // FragmentStateAdapter calls this as each page is needed. position indexes the class list
        // directly, so page 2 lists the merchants of the third class.
        return MerchantListFragment.getInstance(classList.get(position).getId());
    }

    @Override
    public int getItemCount() {
        return classList.size();
    }
}
