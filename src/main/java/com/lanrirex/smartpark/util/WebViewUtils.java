/*
 * Wraps an HTML fragment in a full document with a UTF-8 charset, a non-zoomable device-width
 * viewport, and CSS that shrinks images and tables to the screen width; a null fragment becomes an
 * empty body.
 */
package com.lanrirex.smartpark.util;

/**
 * 把 HTML 片段包成完整页面, 供 WebView.loadDataWithBaseURL 加载
 */
public class WebViewUtils {

    private static final String HEAD = "<head>"
            + "<meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">"
            + "<style>img{max-width:100% !important;height:auto !important;}"
            + "table{max-width:100% !important;}"
            + "body{margin:0;padding:0;word-wrap:break-word;}</style>"
            + "</head>";

    /**
     * Differs from HEAD only in block-level images, 10px body padding and a 1.6 line height.
     */
    private static final String HEAD2 = "<head>"
            + "<meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">"
            + "<style>img{max-width:100% !important;height:auto !important;display:block;}"
            + "table{max-width:100% !important;}"
            + "body{margin:0;padding:10px;word-wrap:break-word;line-height:1.6;}</style>"
            + "</head>";

    /**
     * 图片宽度适配屏幕, 无边距
     */
    public static String initHtml(String content) {
        // The content is inserted as-is without escaping, so it must already be valid HTML markup.
        return "<html>" + HEAD + "<body>" + (content == null ? "" : content) + "</body></html>";
    }

    /**
     * 图片宽度适配屏幕, 带 10px 边距 (文章类内容)
     */
    public static String initHtml2(String content) {
        return "<html>" + HEAD2 + "<body>" + (content == null ? "" : content) + "</body></html>";
    }
}
