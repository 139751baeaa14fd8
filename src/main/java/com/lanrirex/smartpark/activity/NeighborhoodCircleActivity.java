/*
 * Loads the list of dynamic categories from the server and builds one NeighborhoodCircleFragment
 * page per category, each created with that category's id. initData adds the "发布" right title and
 * starts the request behind a loading indicator. The dynamicClassPresent callback hides the
 * indicator and then either builds the pager or shows the error. The title bar's left button
 * finishes the screen through destoryData, which also unbinds the presenter, and the right button
 * opens PublishDynamicProposalActivity.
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
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.OrderFragListAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.DynamicClassBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.fragment.NeighborhoodCircleFragment;
import com.lanrirex.smartpark.presenter.DynamicClassPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 邻里圈: 每个话题分类一页 (NeighborhoodCircleFragment), 标题栏右侧进入发布动态
 */
public class NeighborhoodCircleActivity extends BaseActivity {
    @BindView(R.id.neighborhood_circle_titleBar)
    TitleBar neighborhoodCircleTitleBar;
    @BindView(R.id.tab_title_neighborhood_circle)
    TabLayout tabTitleNeighborhoodCircle;
    @BindView(R.id.viewpager_neighborhood_circle)
    ViewPager viewpagerNeighborhoodCircle;

    /**
     * Its callback is the only path that builds the pager.
     */
    private DynamicClassPresenter dynamicClassPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_neighborhood_circle;
    }

    @Override
    protected void initData() {
        super.initData();
        neighborhoodCircleTitleBar.setRightTitle("发布");
        dynamicClassPresenter = new DynamicClassPresenter(new dynamicClassPresent());
        showLoading();
        dynamicClassPresenter.reqeust();
    }

    /**
     * One page per category, in the order the server lists them; the tab shows the category name.
     */
    private void initViewPager(List<DynamicClassBean> classBeans) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The fragment list follows the server's order, and the tab loop uses the same index, so
        // tab i gets the name of the category whose id built page i. Example: categories [A, B]
        // give pages built from A's id and then B's id, titled A and B.
        for (int i = 0; i < classBeans.size(); i++) {
            fragments.add(NeighborhoodCircleFragment.newInstance(classBeans.get(i).getId()));
        }
        OrderFragListAdapter adapter = new OrderFragListAdapter(getSupportFragmentManager(), fragments);
        viewpagerNeighborhoodCircle.setAdapter(adapter);
        viewpagerNeighborhoodCircle.setCurrentItem(0);
        tabTitleNeighborhoodCircle.setupWithViewPager(viewpagerNeighborhoodCircle);
        // Titles after setupWithViewPager, which rebuilds the tabs from the adapter.
        for (int i = 0; i < classBeans.size(); i++) {
            tabTitleNeighborhoodCircle.getTabAt(i).setText(classBeans.get(i).getName());
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        neighborhoodCircleTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                startActivity(new Intent(NeighborhoodCircleActivity.this, PublishDynamicProposalActivity.class));
            }
        });
    }

    private class dynamicClassPresent implements DataCall<Result<List<DynamicClassBean>>> {

        @Override
        public void onSuccess(Result<List<DynamicClassBean>> result) {
            closeLoading();
            // Any status other than 200 leaves the pager unbuilt and only shows the server's
            // message.
            if (result.getStatus_code() == 200) {
                initViewPager(result.getData());
            } else {
                ToastUtils.show(result.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            // When the request fails, the loading indicator still closes and the exception's
            // message is shown; nothing sends the request again.
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    @Override
    protected void destoryData() {
        // unBind runs before finish whenever the presenter exists; the null check covers a screen
        // closed before initData created it.
        if (dynamicClassPresenter != null) {
            dynamicClassPresenter.unBind();
        }
        finish();
    }
}
