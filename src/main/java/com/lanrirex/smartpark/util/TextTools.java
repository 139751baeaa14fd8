/*
 * Provides text helpers: focusing an input and opening the soft keyboard, masking a person's name
 * with asterisks, and colouring the first occurrence of a substring inside a TextView.
 */
package com.lanrirex.smartpark.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 文字处理工具
 */
public class TextTools {

    /**
     * 输入框获取焦点并弹出软键盘
     */
    public static void editTextRequestFocus(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Showing the keyboard is posted to the view's queue so it runs after focus has been
        // applied; an immediate call can be ignored by the input method.
        editText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    /**
     * 姓名打码: 两个字 "张三" → "张*", 三个字以上保留首尾 "张三丰" → "张*丰"; 一个字或空原样返回
     */
    public static String maskName(String name) {
        if (TextUtils.isEmpty(name) || name.length() < 2) {
            return name;
        }
        int length = name.length();
        if (length == 2) {
            // Two-character names keep only their first character. Longer names fall through, keep
            // both ends and get one asterisk per middle character, e.g. "ABCD" becomes "A**D".
            return name.charAt(0) + "*";
        }
        StringBuilder builder = new StringBuilder();
        builder.append(name.charAt(0));
        for (int i = 1; i < length - 1; i++) {
            builder.append('*');
        }
        builder.append(name.charAt(length - 1));
        return builder.toString();
    }

    /**
     * 显示 all, 并把其中第一次出现的 part 设成 color 颜色
     */
    public static void setTextSpannable(TextView textView, String all, String part, int color) {
        SpannableString spannable = new SpannableString(all);
        // An empty part, or one that is not found, leaves start at -1, so the text is shown
        // without colour.
        int start = TextUtils.isEmpty(part) ? -1 : all.indexOf(part);
        if (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + part.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }
}
