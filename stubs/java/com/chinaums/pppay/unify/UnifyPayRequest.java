/*
 * Stand-in for ChinaUMS pay (com.chinaums.pppay.unify). A small stand-in written from the app's
 * calls, not the library's code: the payment request the app fills in (channel and the server's
 * pay data).
 */
package com.chinaums.pppay.unify;

public class UnifyPayRequest {

    public String payChannel;
    public String payData;
}
