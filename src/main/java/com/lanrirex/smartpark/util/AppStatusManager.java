/*
 * Holds one process-wide integer status in an eagerly created singleton; callers read and change
 * it only through getInstance(), and it starts at -1 until something sets it.
 */
package com.lanrirex.smartpark.util;

/**
 * 应用状态: -1 表示应用被回收(初始值), 启动页设为 1
 */
public class AppStatusManager {

    private static final AppStatusManager INSTANCE = new AppStatusManager();

    private int appStatus = -1;

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
