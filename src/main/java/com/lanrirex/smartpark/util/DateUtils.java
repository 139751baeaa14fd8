/*
 * Formats millisecond timestamps and reformats date strings with SimpleDateFormat in the China
 * locale, building new formatters on every call. The two string methods return an empty string for
 * empty input and return the input unchanged when parsing fails.
 */
package com.lanrirex.smartpark.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化工具
 */
public class DateUtils {

    /** 服务器时间格式 */
    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** parseServer1 未指定格式时的显示格式 */
    private static final String DEFAULT_SHOW_PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * 毫秒时间戳转成 pattern 格式的字符串, 例如 "yyyy-MM-dd HH:mm:ss"
     */
    public static String timeStamp2Date(long millis, String pattern) {
        // A new formatter per call means no SimpleDateFormat instance is shared, since that class
        // is not thread-safe; an invalid pattern throws IllegalArgumentException here because
        // nothing catches it.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        return format.format(new Date(millis));
    }

    /**
     * 把 fromPattern 格式的日期转成 toPattern 格式, 例如 "2020-05-01" → "05月01日";
     * 为空返回 "", 解析失败原样返回
     */
    public static String stringToString(String date, String fromPattern, String toPattern) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        try {
            Date d = new SimpleDateFormat(fromPattern, Locale.CHINA).parse(date);
            return new SimpleDateFormat(toPattern, Locale.CHINA).format(d);
        } catch (ParseException e) {
            // When parsing fails the caller gets the original text back, so there is still
            // something to display.
            return date;
        }
    }

    /**
     * 服务器时间 "yyyy-MM-dd HH:mm:ss" 转成 pattern 格式 (pattern 为空时用 "yyyy-MM-dd HH:mm");
     * 为空返回 "", 解析失败原样返回
     */
    public static String parseServer1(String serverTime, String pattern) {
        if (TextUtils.isEmpty(serverTime)) {
            return "";
        }
        String showPattern = TextUtils.isEmpty(pattern) ? DEFAULT_SHOW_PATTERN : pattern;
        try {
            // Parsing always uses the fixed server pattern, e.g. "2020-05-01 08:30:00" with a null
            // pattern becomes "2020-05-01 08:30".
            Date d = new SimpleDateFormat(SERVER_PATTERN, Locale.CHINA).parse(serverTime);
            return new SimpleDateFormat(showPattern, Locale.CHINA).format(d);
        } catch (ParseException e) {
            return serverTime;
        }
    }
}
