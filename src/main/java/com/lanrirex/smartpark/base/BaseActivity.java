/*
 * Base for activities. In onCreate it first reads the app status from AppStatusManager, and on -1
 * it opens the startup page and ends itself. Otherwise it sets the layout from getLayoutId, binds
 * views with ButterKnife and styles the status bar, then calls initView, initData, initListener
 * and onclick in that order. It also offers one loading dialog and a double-tap guard. Static
 * counters, shared by all subclasses, track started activities to tell whether the app is in the
 * background.
 */
package com.lanrirex.smartpark.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanrirex.smartpark.activity.StartupPageActivity;
import com.lanrirex.smartpark.util.AppStatusManager;
import com.lanrirex.smartpark.util.StatusBarUtil;
import com.lanrirex.smartpark.view.LoadingDialog;

public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder mUnbinder;
    private Dialog dialog;

    private long lastClickTime;
    /**
     * Window in milliseconds used by isFastClick.
     */
    private int MIN_DELAY_TIME = 1500;  // 1.5秒
    //当前界面显示的个数
    public static int activityActive = 0;
    //当前界面显示的状态
    public static boolean isBackground;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int appStatus = AppStatusManager.getInstance().getAppStatus();
        // -1: 应用被回收，重新从启动页进入
        if (appStatus == -1) {
            startActivity(new Intent(this, StartupPageActivity.class));
            // Calling onDestroy directly runs the subclass's destoryData before finish; mUnbinder
            // is still null here, so nothing is unbound.
            this.onDestroy();
            finish();
            return;
        }

        // The layout must be set before ButterKnife binds, because binding looks up views in it.
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        initView();
        initData();
        initListener();
        onclick();
    }

    /**
     * 获取布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始控件
     */
    protected void initView() {

    }

    /**
     * 点击事件
     */
    protected void onclick() {
    }

    /**
     * 初始数据
     */
    protected void initData() {

    }

    /**
     * 初始监听
     */
    protected void initListener() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //生命周期结束后需要对数据进行处理
        destoryData();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }


    /**
     * 关闭页面时销毁数据 具体内容写到实现层
     */
    protected abstract void destoryData();

    /**
     * 显示加载中
     */
    public void showLoading() {
        // Keeps a single dialog: calls while one is shown do nothing until closeLoading clears the
        // field.
        if (dialog == null) {
            dialog = LoadingDialog.createLoadingDialog(this, "加载中...");
            dialog.show();
        }
    }

    /**
     * 关闭等待中
     */
    public void closeLoading() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Returns true when called within 1500 ms of the previous call. Calls at 0 and 1000 ms make
     * the second true, and calls at 0 and 1600 ms make it false. The time is stored on every call,
     * so taps every 1000 ms keep returning true. The first call compares against 0 and returns
     * false.
     */
    public boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        // Counted before super so the count is current while the activity starts.
        activityActive++;
        isBackground = false;
        super.onStart();
    }

    @Override
    protected void onStop() {
        activityActive--;
        // The count reaches 0 only when the last started activity stops. When one activity opens
        // another, the new one's onStart runs before the old one's onStop, so switching pages
        // never sets the flag.
        if (activityActive == 0) {
            //app 进入后台
            isBackground = true;//全局变量 判断app是否在前台
        }
        super.onStop();
    }
}
