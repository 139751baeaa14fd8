/*
 * Hosts six tab pages under a bottom RadioGroup. Each page fragment is added to the container
 * once, tagged "tab" plus its index, and is later shown or hidden. A checked radio button is
 * mapped through tabIds to the same index in fragments, and showTab switches to that page. An
 * RxHome event from RxBus selects a tab by checking its button, and the subscription is disposed
 * in destoryData.
 */
package com.lanrirex.smartpark.activity;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.RxHome;
import com.lanrirex.smartpark.fragment.HomeFragment;
import com.lanrirex.smartpark.fragment.MainFragment;
import com.lanrirex.smartpark.fragment.OpenDoorFragment;
import com.lanrirex.smartpark.fragment.ServiceFragment;
import com.lanrirex.smartpark.fragment.ShopCarFragment;
import com.lanrirex.smartpark.fragment.ShopFragment;
import com.lanrirex.smartpark.util.RxBus;
import com.lanrirex.smartpark.util.RxbusObserver;

import io.reactivex.disposables.Disposable;

/**
 * 首页: 底部标签切换各页面. 页面只添加一次, 用 show/hide 切换(页面视图销毁时会关闭本界面)
 */
public class HomeActivity extends BaseActivity {

    /**
     * tabIds and fragments are parallel arrays: tabIds[i] is the button for fragments[i].
     */
    private final int[] tabIds = {R.id.rbtn_tab_home, R.id.rbtn_tab_shop, R.id.rbtn_tab_service,
            R.id.rbtn_tab_door, R.id.rbtn_tab_car, R.id.rbtn_tab_mine};
    private final Fragment[] fragments = new Fragment[tabIds.length];
    private RadioGroup rgHomeTab;
    /**
     * Starts at -1 so the first showTab call, made for tab 0, is never skipped as already shown.
     */
    private int current = -1;
    private Disposable disposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        super.initView();
        fragments[0] = new HomeFragment();
        fragments[1] = new ShopFragment();
        fragments[2] = new ServiceFragment();
        fragments[3] = new OpenDoorFragment();
        fragments[4] = new ShopCarFragment();
        fragments[5] = new MainFragment();
        for (int i = 0; i < fragments.length; i++) {
            // After the activity is recreated, the fragment manager may already hold the tagged
            // fragments. Reusing them keeps a second copy of a page from being added on top of the
            // restored one.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            }
        }
        rgHomeTab = findViewById(R.id.rg_home_tab);
        rgHomeTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id that is not in tabIds, such as -1 after the check is cleared,
                // matches nothing and leaves the current page as it is.
                for (int i = 0; i < tabIds.length; i++) {
                    if (tabIds[i] == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
        // This check fires the listener above, which adds and shows the first tab.
        rgHomeTab.check(tabIds[0]);
    }

    @Override
    protected void initListener() {
        super.initListener();
        RxBus.getDefault().toObserverable(RxHome.class).subscribe(new RxbusObserver<RxHome>() {
            @Override
            public void onRxNext(RxHome rxHome) {
                // The event's index must be 0 to 5. A value outside that range throws when tabIds
                // is read.
                rgHomeTab.check(tabIds[rxHome.getIndex()]);
            }

            @Override
            public void onRxSubscribe(Disposable d) {
                disposable = d;
            }
        });
    }

    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Only fragments that are already added can be hidden; tabs that have never been
            // opened are not yet in the container.
            if (i != index && fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.fl_home_content, fragments[index], "tab" + index);
        }
        // commitNow applies the change right away, so isAdded is already up to date when the next
        // tab switch runs.
        transaction.commitNow();
        current = index;
    }

    @Override
    protected void destoryData() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }
}
