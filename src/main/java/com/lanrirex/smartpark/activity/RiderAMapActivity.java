/*
 * Shows a rider's position on an AMap map and refreshes it about once a minute. onCreate builds
 * the MapView in code inside llMap with a fixed starting camera, initView reads the shipment id
 * and distance text from the intent, and initData creates the presenter and sends the first
 * request. Each successful response with data moves the camera, replaces the marker and schedules
 * a one-minute timer whose tick calls getData again. Leaving through the title bar's left button
 * runs destoryData, which stops the timer, unbinds the presenter, destroys the map and finishes.
 */
package com.lanrirex.smartpark.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.RiderLocalBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.RiderLocalPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 骑手实时位置
 */
public class RiderAMapActivity extends BaseActivity {


    @BindView(R.id.top_view)
    TitleBar topView;
    @BindView(R.id.ll_map)
    LinearLayout llMap;

    private AMap aMap;
    MapView mapView;
    private String distance;
    private String orderId;
    private RiderLocalPresenter riderLocalPresenter;
    private Disposable disposeble;
    /**
     * Set true by every getData call and cleared once the response schedules a timer, so each
     * successful response with data starts one new timer.
     */
    private boolean first;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Runs after super.onCreate, so llMap must already be bound by then; the map view is added
        // to it here.
        initMarker(savedInstanceState);
    }


    @Override
    protected void initView() {
        super.initView();

        topView.setOnTitleBarListener(new OnTitleBarListener() {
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

        // A missing extra gives null; orderId is sent as ship_id and distance becomes the marker's
        // title.
        orderId = getIntent().getStringExtra("shipId");
        distance = getIntent().getStringExtra("distance");

    }

    @Override
    protected void initData() {
        super.initData();

        riderLocalPresenter = new RiderLocalPresenter(new riderLocalPresente());

        getData();


    }

    private void getData() {


        showLoading();
        // Marks this request as one whose successful response should schedule the next poll.
        first = true;

        Map<String, String> params = new HashMap<>();
        params.put("ship_id", orderId);
        riderLocalPresenter.reqeust(params);

    }

    private void timer() {

        // Emits a single value after one minute on the main thread, then completes; the tick
        // requests the position again and completion runs cancel, which disposes this
        // subscription.
        Observable
                .timer(1, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so cancel and destoryData can stop a pending tick.
                        disposeble = d;
                    }

                    @Override
                    public void onNext(Long aLong) {

                        getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        cancel();

                    }

                    @Override
                    public void onComplete() {
                        cancel();

                    }
                });
    }

    private void cancel() {
        closeLoading();

        // Null before the first timer starts; an already disposed subscription is not disposed
        // again.
        if (disposeble != null) {
            if (!disposeble.isDisposed()) {
                disposeble.dispose();
            }
        }
    }

    private void initMarker(Bundle savedInstanceState) {
        // Fixed starting point for the camera until the first position arrives.
        LatLng latLng = new LatLng(37.46033, 121.46033);
        //设置当前地图显示为当前位置
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng) // 相机的目标位置，使用经纬度类LatLng表示
                .zoom(16)   // 级别，取值范围为3.0f到20.0f，值越大，显示的图面细节越多 地图的缩放级别
                .bearing(0) // 摄像头的方向，以正北为0到360度范围
                .tilt(30)   // 倾斜角度，斜向上方为正，0~45
                .build();
        AMapOptions aMapOptions = new AMapOptions().camera(cameraPosition);
        // The map view is created in code with these options and added to llMap, so the layout
        // holds only its container.
        mapView = new MapView(this, aMapOptions);
        //在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，创建地图
        mapView.onCreate(savedInstanceState);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        llMap.addView(mapView, lp);
        // getMap returns the controller used by addMarker and the camera updates; it is read once
        // here.
        if (aMap == null) {
            aMap = mapView.getMap();
        }

    }


    /**
     * 添加到地图
     */
    private void addMarker(double latitude, double longitude) {
        //清除掉之前的图层
        aMap.clear();
        //定义 Maker 坐标点
        LatLng latlngNotice = new LatLng(latitude, longitude);
        //添加到图层
        MarkerOptions mOverlayOption = new MarkerOptions()
                .position(latlngNotice)
                .title(distance);
        // Because the map is cleared first, only the latest position is marked, and its info
        // window shows the distance text at once.
        aMap.addMarker(mOverlayOption).showInfoWindow();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，保存地图当前的状态
        if (mapView != null) {
            // Forwarding the lifecycle calls lets the map save, resume and pause its own state
            // along with the activity.
            mapView.onSaveInstanceState(outState);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void destoryData() {

        // cancel also closes any loading view, and stopping the timer keeps a pending tick from
        // issuing another request.
        cancel();
        if (riderLocalPresenter != null) {
            riderLocalPresenter.unBind();
        }
        //在activity执行onDestroy时执行mapView.onDestroy()，销毁地图
        if (mapView != null) {
            mapView.onDestroy();
        }

        finish();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rider_a_map;
    }


    private class riderLocalPresente implements DataCall<Result<RiderLocalBean>> {
        @Override
        public void onSuccess(Result<RiderLocalBean> data) {
            closeLoading();

            // Only a 200 status with a non-null body is used; any other outcome shows a
            // no-information toast and schedules no timer, so polling stops there.
            if (data.getStatus_code() == 200) {

                if (data.getData() != null) {


                    if (first) {
                        timer();
                        first = false;
                    }

                    double lon = data.getData().getRiderLon();
                    double lat = data.getData().getRiderLat();

                    // A position of exactly 0,0 is treated as not yet reported; the timer was
                    // still scheduled above, so polling goes on.
                    if (lon == 0 && lat == 0) {
                        ToastUtils.show("暂无信息");

                    } else {
                        //改变视角以成功获取位置和首次进入地图使其更新一次界面
                        if (aMap != null) {
                            // The camera follows each new position, so the view stays centred on
                            // the rider.
                            aMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(lat, lon)));
                        }
                        addMarker(lat, lon);
                    }


                } else {
                    ToastUtils.show("暂无信息");

                }

            } else {
                ToastUtils.show("暂无信息");

            }
        }

        @Override
        public void onError(Throwable message) {
            // No timer is scheduled on failure, so a failed request ends the polling.
            closeLoading();

        }
    }
}
