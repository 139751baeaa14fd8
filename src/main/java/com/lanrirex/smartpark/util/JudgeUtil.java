/*
 * Static checks on user input: a phone-number regex, plus simple tests for empty and short
 * strings.
 */
package com.lanrirex.smartpark.util;

import java.util.regex.Pattern;

/**
 * @describe 正则表达式工具类
 */
public class JudgeUtil {
    public static final String UTF_8 = "UTF-8";

    /**
     * 验证手机号码
     */
    public static final String REG_MOBILE = "^(0|86|17951)?(1)[0-9]{10}$";

    /**
     * Accepts an optional 0, 86 or 17951 prefix followed by 11 digits starting with 1, so
     * 8613812345678 matches; a null argument throws.
     */
    public static boolean isPhone(String mobiles) {
        return Pattern.matches(REG_MOBILE, mobiles);
    }

    /**密码为空*/
    public static boolean isNull(String mobiles) {
        return mobiles.equals("");
    }

    /**密码不足六位*/
    public static boolean isPass(String mobiles) {
        return mobiles.length()<6;
    }

    /**
     * Treats null, blank text and the word null in any letter case as empty, unlike isNull, which
     * catches only an exactly empty string.
     */
    public static boolean isEmpty(String value) {
        return  value == null
                || "".equalsIgnoreCase(value.trim())
                || "null".equalsIgnoreCase(value.trim());
    }


}
