/*
 * Stand-in for BGA QR code (cn.bingoogolapple.qrcode). A small stand-in written from the app's
 * calls, not the library's code. The camera is a device, so this scanner view opens no camera and
 * decodes no frames: startCamera(), startSpotAndShowRect(), stopCamera() and onDestroy() only
 * record the state. A run hands the scanner the code held in front of the camera with
 * handCode(String): while it is spotting, the Delegate gets it as a scan.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {

    protected Delegate mDelegate;
    protected boolean mCameraStarted;
    protected boolean mSpotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        mCameraStarted = true;
    }

    public void startSpotAndShowRect() {
        mSpotting = true;
    }

    public void stopCamera() {
        mSpotting = false;
        mCameraStarted = false;
    }

    /** The code a run holds before the camera: a scan while spotting, ignored otherwise. */
    public void handCode(String result) {
        if (mCameraStarted && mSpotting && mDelegate != null) {
            mDelegate.onScanQRCodeSuccess(result);
        }
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    public interface Delegate {

        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
