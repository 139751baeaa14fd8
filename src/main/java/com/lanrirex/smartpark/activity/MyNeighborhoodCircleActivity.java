/*
 * Shows the user's avatar and nickname from the launching intent, with a two-tab pager of dynamic
 * lists below them. initData fills the header, builds both pages with
 * MyDynamicFragment.newInstance using 0 and 1, and ties the TabLayout to the ViewPager.
 * initListener makes the title bar's back button finish the screen through destoryData.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.OrderFragListAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.fragment.MyDynamicFragment;
import com.lanrirex.smartpark.util.JudgeUtil;

import java.util.ArrayList;

/**
 * 我的邻里圈: 头像和昵称 (extras "mImage", "mUserName"), 下面两页: 我的动态 (0) 和我点赞的动态 (1)
 */
public class MyNeighborhoodCircleActivity extends BaseActivity {
    @BindView(R.id.my_neighborhood_circle_titleBar)
    TitleBar myNeighborhoodCircleTitleBar;
    @BindView(R.id.iv_my_neighborhood_circle_image)
    ImageView ivMyNeighborhoodCircleImage;
    @BindView(R.id.tv_my_neighborhood_circle_name)
    TextView tvMyNeighborhoodCircleName;
    @BindView(R.id.tab_my_neighborhood_circle)
    TabLayout tabMyNeighborhoodCircle;
    @BindView(R.id.viewpager_my_neighborhood_circle)
    ViewPager viewpagerMyNeighborhoodCircle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_neighborhood_circle;
    }

    @Override
    protected void initData() {
        super.initData();
        String image = getIntent().getStringExtra("mImage");
        String userName = getIntent().getStringExtra("mUserName");
        // The avatar loads only for a non-empty URL, cropped to a circle by Glide; otherwise the
        // image view keeps whatever the layout gives it.
        if (!JudgeUtil.isEmpty(image)) {
            Glide.with(this).load(image).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivMyNeighborhoodCircleImage);
        }
        // A missing nickname extra leaves the layout's text in place rather than clearing it.
        if (userName != null) {
            tvMyNeighborhoodCircleName.setText(userName);
        }

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(MyDynamicFragment.newInstance(0));
        fragments.add(MyDynamicFragment.newInstance(1));
        // The adapter takes the fragment list in this order, so page index 0 is the list built
        // with 0 and index 1 is the one built with 1.
        OrderFragListAdapter adapter = new OrderFragListAdapter(getSupportFragmentManager(), fragments);
        viewpagerMyNeighborhoodCircle.setAdapter(adapter);
        viewpagerMyNeighborhoodCircle.setCurrentItem(0);
        // setupWithViewPager rebuilds the tabs from the adapter, so the two labels below must be
        // set after it or they would be replaced.
        tabMyNeighborhoodCircle.setupWithViewPager(viewpagerMyNeighborhoodCircle);
        tabMyNeighborhoodCircle.getTabAt(0).setText("我的动态");
        tabMyNeighborhoodCircle.getTabAt(1).setText("我的点赞");
    }

    @Override
    protected void initListener() {
        super.initListener();
        myNeighborhoodCircleTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
