/*
 * Stand-in for ChinaUMS pay (com.chinaums.pppay.unify). A small stand-in written from the app's
 * calls, not the library's code. Payment is a billing service that cannot be reached here, so
 * sendPayRequest() never pays: the order stays unpaid, as when the user cancels in the payment
 * app. The app registers no result callback, so nothing is reported back.
 */
package com.chinaums.pppay.unify;

import android.content.Context;

public class UnifyPayPlugin {

    private UnifyPayPlugin() {
    }

    public static UnifyPayPlugin getInstance(Context context) {
        return new UnifyPayPlugin();
    }

    public void sendPayRequest(UnifyPayRequest request) {
    }
}
