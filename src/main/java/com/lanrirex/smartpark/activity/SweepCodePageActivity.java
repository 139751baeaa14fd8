/*
 * Runs a camera QR scanner and asks a presenter to verify each decoded code. The camera preview
 * and scanning start in onStart and the preview stops in onStop, so scanning runs only while the
 * screen is visible. On a scan the phone vibrates, and the raw text is kept in mQRCodeMessage and
 * sent for verification. When the reply's status is 200, the payment screen opens with that text
 * as "sign" and the shop name from the reply, and this screen closes. A sign-in presenter and its
 * callback are also set up here and unbound on close.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.ShopDetailsBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.PostActivitySignInPresenter;
import com.lanrirex.smartpark.presenter.VerifyQRcodePresenter;

public class SweepCodePageActivity extends BaseActivity implements QRCodeView.Delegate {


    @BindView(R.id.titleBar_zxing_code)
    TitleBar titleBarZxingCode;
    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    private VerifyQRcodePresenter verifyQRcodePresenter;
    private PostActivitySignInPresenter postActivitySignInPresenter;
    /**
     * Last decoded code text. It is written before the verify request so the reply callback can
     * pass it on to the payment screen.
     */
    private String mQRCodeMessage;

    @Override
    protected void initData() {
        super.initData();
        // Scan results reach onScanQRCodeSuccess only after this activity is set as the scanner's
        // delegate.
        mZXingView.setDelegate(this);
        verifyQRcodePresenter = new VerifyQRcodePresenter(new verifyQRcodePresent());
        postActivitySignInPresenter = new PostActivitySignInPresenter(new postActivitySignInPresent());
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleBarZxingCode.setOnTitleBarListener(new OnTitleBarListener() {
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
    public void onCameraAmbientBrightnessChanged(boolean b) {

    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // A short vibration confirms to the user that a code was read.
        vibrate();
        mQRCodeMessage = result;
        verifyQRcodePresenter.reqeust(result);

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Toast.makeText(this, "打开相机出错", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    /**
     * 震动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // The duration is 200 milliseconds.
        vibrator.vibrate(200);
    }

    @Override
    protected void onStop() {
        // The preview is stopped before super.onStop, mirroring onStart, where it starts after
        // super.onStart.
        mZXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void destoryData() {
        // Releases the scanner view, then unbinds each presenter that was created; the null checks
        // cover a close that happens before initData ran.
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        if (verifyQRcodePresenter != null) {
            verifyQRcodePresenter.unBind();
        }

        if (postActivitySignInPresenter != null) {
            postActivitySignInPresenter.unBind();
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sweep_code_page;
    }


    private class postActivitySignInPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result result) {
            // Success here is judged by the type field equal to "success", unlike the verify
            // reply, which checks status_code 200; after a successful sign-in the screen closes.
            if (result.getType().equals("success")) {
                ToastUtils.show("签到成功");
                destoryData();
            } else {

                ToastUtils.show("失败!");
            }

        }

        @Override
        public void onError(Throwable e) {

        }
    }


    private class verifyQRcodePresent implements DataCall<Result<ShopDetailsBean>> {

        @Override
        public void onSuccess(Result<ShopDetailsBean> result) {

            // Only status 200 moves on to payment. Any other status shows the server's message and
            // leaves the scanner screen open.
            if (result.getStatus_code() == 200) {
                Intent intent = new Intent(SweepCodePageActivity.this, SweepCodePayActivity.class);

                intent.putExtra("sign", mQRCodeMessage);
                intent.putExtra("shopName", result.getData().getName());

                startActivity(intent);
                // This screen closes after starting the payment screen, so going back from payment
                // does not return to the scanner.
                destoryData();
            } else {

                ToastUtils.show(result.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {

            ToastUtils.show(e.getMessage());
        }
    }
}
