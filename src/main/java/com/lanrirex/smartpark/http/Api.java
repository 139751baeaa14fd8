/*
 * Holds the base addresses the app sends its requests to, short tag strings and payment app
 * identifiers. The public APP_* and API_* constants each take their value from one of the private
 * base-address fields. The short lowercase constants hold plain words rather than addresses.
 */
package com.lanrirex.smartpark.http;

public class Api {

    //new
    private static String jiayuan_shop = "http://shop.new.main.example/";
    private static String jiayuan_volume = "http://main.example:9561/";

    public static String jiayuan_api = "http://main.example:9013/";
    //ceshi
    private static String ceshi_shop = " http://mall.test.example/";
    private static String ceshi_volume = " http://203.0.113.11:9562/";
    public static String ceshi_api = "http://203.0.113.10:8082/";
    private static String daowei_shop = "http://mall.site-a.example/";
    private static String daowei_volume = "http://papi.site-a.example/";
    public static String dao_wei = "http://api.site-a.example/";
    private static String wuzhuhe_shop = "http://shop.site-b.example/";
    private static String wuzhuhe_volume = "http://papi.site-b.example/";
    public static String wuzhuhe_api = "http://api.site-b.example/";
    //离线(ceshi服)
    private static String offine_volume = "http://jxc.main.example:9037/";
    //微信支付id
    public static final String WECHAT_PAY_API = "YOUR_WECHAT_APP_ID";
    public static final String WX_APPLETS_ID = "YOUR_WX_APPLET_ID";



    public static final String APP_TEST_OPEN_DOOR = "http://api.site-b.example/";
    //门禁
    public static final String TEST_OPEN_DOOR = "app";
    //离线
    public static final String TEST_OFFLINE = "offine";
    //调研
    public static final String TEST_INVESTIGATION = "investigation";

    //商城
    public static final String TEST_SHOP = "api";
    /**
     * Static fields initialize in declaration order, so jiayuan_shop already holds its value here.
     * These finals copy it once when the class loads, and later writes to the non-final private
     * fields do not reach them.
     */
    public static final String APP_TEST_SHOP = jiayuan_shop;

    public static final String FIVE_ZHU_RIVERR_TWO = jiayuan_volume;
    public static final String APP_TEST_PROPERTY = jiayuan_api;
    public static final String API_OFFLINE = offine_volume;

    //物业
    public static final String TEST_PROPERTY = "property";



}
