/*
 * Hosts the favourites screen as two swipeable pages, favourited goods at index 0 and favourited
 * stores at index 1, switched by a tab strip. initData builds the fragment list, hands it to the
 * pager adapter and links the tab strip to the pager. initListener wires the title bar's back
 * button to destoryData, which only finishes the activity.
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
import com.lanrirex.smartpark.fragment.CollectionFragment;
import com.lanrirex.smartpark.fragment.CollectionStoreFragment;

import java.util.ArrayList;

/**
 * 我的收藏: 两页, 收藏的商品 (0) 和收藏的店铺 (1)
 */
public class CollectionPageActivity extends BaseActivity {
    @BindView(R.id.collection_page_titleBar)
    TitleBar collectionPageTitleBar;
    @BindView(R.id.tab_collection_page)
    TabLayout tabCollectionPage;
    @BindView(R.id.viewpager_collection_page)
    ViewPager viewpagerCollectionPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_page;
    }

    @Override
    protected void initData() {
        super.initData();
        // The insertion order fixes the page indices; the labels set below assume goods come first
        // and stores second.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new CollectionFragment());
        fragments.add(new CollectionStoreFragment());
        OrderFragListAdapter adapter = new OrderFragListAdapter(getSupportFragmentManager(), fragments);
        viewpagerCollectionPage.setAdapter(adapter);
        viewpagerCollectionPage.setCurrentItem(0);
        // setupWithViewPager rebuilds the tabs from the adapter's pages, so the labels must be set
        // after this call or they would be replaced; getTabAt(1) depends on the list holding two
        // fragments.
        tabCollectionPage.setupWithViewPager(viewpagerCollectionPage);
        tabCollectionPage.getTabAt(0).setText("商品");
        tabCollectionPage.getTabAt(1).setText("店铺");
    }

    @Override
    protected void initListener() {
        super.initListener();
        collectionPageTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
        finish();
    }
}
