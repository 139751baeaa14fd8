/*
 * Converts pixels to density-independent pixels and replaces the middle of an identity-card string
 * with asterisks.
 */
package com.lanrirex.smartpark.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * 尺寸转换与号码隐藏工具
 */
public class DensityUtil {

    /**
     * px 转 dp
     */
    public static int px2dip(Context context, int pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value: 75 px at density 2.0 gives
        // 37.5 + 0.5 = 38 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 隐藏身份证号中间部分: 保留前 6 位和后 4 位, 例如 "110101199001011234" → "110101********1234";
     * 不足 10 位时只保留首尾各一位
     */
    public static String idCardHide(String idCard) {
        if (TextUtils.isEmpty(idCard) || idCard.length() < 3) {
            return idCard;
        }
        int length = idCard.length();
        // Strings of 3 to 9 characters keep one character at each end, e.g. "12345" becomes
        // "1***5"; shorter strings were already returned unchanged.
        int front = length >= 10 ? 6 : 1;
        int back = length >= 10 ? 4 : 1;
        StringBuilder builder = new StringBuilder(idCard.substring(0, front));
        for (int i = front; i < length - back; i++) {
            builder.append('*');
        }
        builder.append(idCard.substring(length - back));
        return builder.toString();
    }
}
