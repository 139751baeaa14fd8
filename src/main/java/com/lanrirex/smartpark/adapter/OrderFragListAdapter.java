/*
 * Supplies a ViewPager with a fixed list of fragments, one page per list entry, in list order.
 */
package com.lanrirex.smartpark.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器. 使用 BEHAVIOR_SET_USER_VISIBLE_HINT,
 * 翻页时调用 setUserVisibleHint, BaseLazyFragment 靠它懒加载
 */
public class OrderFragListAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference, so the page count follows the caller's list; getItem is asked only for a
     * page whose fragment the manager does not already hold.
     */
    private final List<Fragment> fragmentList;

    public OrderFragListAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
