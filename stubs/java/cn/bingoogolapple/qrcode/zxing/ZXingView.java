/*
 * Stand-in for BGA QR code (cn.bingoogolapple.qrcode). A small stand-in written from the app's
 * calls, not the library's code: the ZXing flavour of the scanner view named in layouts. Like
 * QRCodeView it opens no camera and decodes no frames.
 */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
