/*
 * Shows a notice's HTML body, passed in the "noticeCount" intent extra, in a web view with zoom
 * turned off. The body is wrapped by getHtmlData in a page whose viewport and CSS fit images to
 * the screen width and remove default margins. The back arrow finishes the screen.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.view.CustomWebView;

/**
 * @Description 通知公告详情
 */

public class NoticeDetailsActivity extends BaseActivity {
    @BindView(R.id.notice_details_titleBar)
    TitleBar noticeDetailsTitleBar;
    @BindView(R.id.webview_notice_details)
    CustomWebView webviewNoticeDetails;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_details;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // A missing extra is null, and string concatenation in getHtmlData turns it into the
        // literal text "null" in the page.
        String content = intent.getStringExtra("noticeCount");
        WebSettings setting = webviewNoticeDetails.getSettings();
        //关闭缩放及缩放按钮
        setting.setSupportZoom(false);
        setting.setBuiltInZoomControls(false);
        setting.setDisplayZoomControls(false);
        //设置字体大小
        setting.setTextSize(WebSettings.TextSize.NORMAL);
        //设置css样式，解决图片自适应屏幕问题
        webviewNoticeDetails.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "utf-8", null);
    }

    @Override
    protected void initListener() {
        super.initListener();
        noticeDetailsTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    /**
     * Example: "<p>Hi</p>" becomes the head string followed by "<body><p>Hi</p></body></html>";
     * the img rule stretches every picture to full width with proportional height.
     */
    private String getHtmlData(String bodyHtml) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, " +
                "user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style>" +
                "</head>";
        return head + "<body>" + bodyHtml + "</body></html>";
    }

    @Override
    protected void destoryData() {
        finish();
    }
}
