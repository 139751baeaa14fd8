/*
 * Keeps the one Application instance in a static field set in onCreate, so any code can open the
 * "user" preferences through getShare, and starts the toast helper. The agreement flag is stored
 * in a separate "agree" file, so clearing "user" leaves it in place.
 */
package com.lanrirex.smartpark;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.hjq.toast.ToastUtils;

/**
 * 应用入口: 用户数据保存在 "user" 中, 协议同意状态单独保存, 退出登录清空用户数据时不受影响
 */
public class App extends Application {

    private static App app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        ToastUtils.init(this);
    }

    public static App getApp() {
        return app;
    }

    /**
     * Reads the static set in onCreate, so it can only be used once the Application has been
     * created.
     */
    public static SharedPreferences getShare() {
        return app.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /**
     * 是否已同意用户协议
     */
    public boolean isAgree() {
        return getSharedPreferences("agree", Context.MODE_PRIVATE).getBoolean("isAgree", false);
    }

    public void setAgree() {
        getSharedPreferences("agree", Context.MODE_PRIVATE).edit().putBoolean("isAgree", true).apply();
    }
}
