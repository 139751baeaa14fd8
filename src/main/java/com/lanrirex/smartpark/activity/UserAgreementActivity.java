/*
 * Shows one of two web pages in a web view and sets the title bar to match. The page is chosen by
 * the boolean extra isAgree on the launching intent, and the title bar's back button finishes the
 * activity.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.view.CustomWebView;

public class UserAgreementActivity extends BaseActivity {
    @BindView(R.id.user_agreement_titleBar)
    TitleBar userAgreementTitleBar;
    @BindView(R.id.webview_user_agreement)
    CustomWebView webviewUserAgreement;

    @Override
    protected void initData() {
        super.initData();
        // JavaScript is enabled and all zoom, including the on-screen zoom buttons, is turned off
        // before any page loads, so the settings apply to the first page.
        WebSettings settings = webviewUserAgreement.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false); // 不支持缩放
        settings.setBuiltInZoomControls(false);//不显示webview缩放按钮
        settings.setDisplayZoomControls(false);
        // isAgree true loads the agreement page under the user-agreement title. False, or a
        // missing extra (which defaults to false), loads the second page under the privacy-terms
        // title. With no intent at all, the first page loads under the privacy-terms title.
        if (getIntent() != null) {
            boolean isAgree = getIntent().getBooleanExtra("isAgree", false);
            if (isAgree) {//如果是用户协议
                webviewUserAgreement.loadUrl("http://docs.example/file/privacy.html");
                userAgreementTitleBar.setTitle("用户协议");
            } else {
                webviewUserAgreement.loadUrl("http://docs.example/file/privacy2.html");
                userAgreementTitleBar.setTitle("隐私条款");
            }
        } else {
            webviewUserAgreement.loadUrl("http://docs.example/file/privacy.html");
            userAgreementTitleBar.setTitle("隐私条款");
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        userAgreementTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                destoryData();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    /**
     * Only finishes the activity; nothing else is released here.
     */
    @Override
    protected void destoryData() {
        finish();
    }

}
