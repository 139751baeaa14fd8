/*
 * Wraps the AMap location client in a lazily created singleton that holds only the application
 * Context. startLocation tears down any previous client, builds a new one for a single, latest,
 * battery-saving fix, and registers this object as its listener. onLocationChanged then passes a
 * successful result, or the error code and text, to the one MyOnLocationChangedListener the caller
 * has set. stopLocation halts the client, and destroyLocation releases it so that the next start
 * begins from a new client.
 */
package com.lanrirex.smartpark.util;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LocationUtils implements AMapLocationListener {

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    // 权限检查 相互关联的请求码
    private final static int WRITE_COARSE_LOCATION_REQUEST_CODE = 1;

    private MyOnLocationChangedListener mMyOnLocationChangedListener;
    private Context mContext;
    /**
     * Double-checked locking depends on this field being volatile, so another thread never sees a
     * partly built instance.
     */
    public static volatile LocationUtils sLocationUtils;

    private LocationUtils(Context context) {
        // Keeping only the application Context means the singleton holds no Activity.
        mContext = context.getApplicationContext();
    }

    /**
     * The Context from the first call is kept, and later calls ignore their argument.
     */
    public static LocationUtils getLocationUtils(Context context) {
        if (null == sLocationUtils) {

            synchronized (LocationUtils.class) {
                if (null == sLocationUtils)
                    sLocationUtils = new LocationUtils(context.getApplicationContext());
            }
        }
        return sLocationUtils;
    }

    /**
     * Only one listener is held, so setting a new one replaces the old, and the singleton keeps a
     * reference to it until it is replaced.
     */
    public void setMyOnLocationChangedListener(MyOnLocationChangedListener myOnLocationChangedListener) {
        this.mMyOnLocationChangedListener = myOnLocationChangedListener;
    }

    public void startLocation() {
        // Destroying first means repeated starts never leave two clients reporting to this object.
        destroyLocation();
        mLocationClient = new AMapLocationClient(mContext);
        // 初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位监听
        mLocationClient.setLocationListener(this);
        // 设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        // 设置是否返回最新地址
        mLocationOption.setOnceLocationLatest(true);

        // 设置定位模式
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        // 设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        // 设置定位模式为AMapLocationMode.Device_Sensors，仅设备模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // 自定义连续定位时间间隔
        mLocationOption.setInterval(3000);

        // 给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }


    public void stopLocation() {
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
        }
    }

    /**
     * Does nothing when no client exists; afterwards getLocationClient returns null until
     * startLocation runs again.
     */
    public void destroyLocation() {
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
            mLocationClient = null;
            mLocationOption = null;
        }
    }

    public AMapLocationClient getLocationClient() {
        return mLocationClient;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (null != amapLocation) {
            // AMap uses error code 0 for success; any other code goes to onLocationFailed and to
            // the log.
            if (amapLocation.getErrorCode() == 0) {
                amapLocation.getLocationType();//可在其中解析amapLocation获取相应内容。
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息

                // 定位时间
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                df.format(new Date(amapLocation.getTime()));

                // A success that arrives with no listener set is dropped, and a null location is
                // ignored entirely.
                if (null != mMyOnLocationChangedListener) {
                    mMyOnLocationChangedListener.onLocationChanged(amapLocation);
                }


            } else {
                if (null != mMyOnLocationChangedListener) {
                    mMyOnLocationChangedListener.onLocationFailed(amapLocation.getErrorCode(), amapLocation.getErrorInfo());
                }

                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * onLocationFailed receives AMap's nonzero error code and its text.
     */
    public interface MyOnLocationChangedListener {
        void onLocationChanged(AMapLocation amapLocation);

        void onLocationFailed(int errorCode, String errorInfo);
    }

}
