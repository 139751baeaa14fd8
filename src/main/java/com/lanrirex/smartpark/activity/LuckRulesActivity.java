/*
 * Shows the lucky-draw rule text, received as the "rules" extra, in a WebView. initView wraps the
 * text with WebViewUtils.initHtml, applies the WebView settings, then loads the markup inline with
 * no base URL. onDestroy turns off JavaScript, clears the cache and destroys the view before the
 * superclass teardown.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.util.WebViewUtils;
import com.lanrirex.smartpark.view.CustomWebView;

/**
 * 其他模块-幸运抽奖-规则
 */

public class LuckRulesActivity extends BaseActivity {


    @BindView(R.id.tb_luck)
    TitleBar tbLuck;
    @BindView(R.id.webview)
    CustomWebView webDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_luck_rules;
    }

    @Override
    protected void initView() {
        super.initView();
        String detail = getIntent().getStringExtra("rules");
        String html = WebViewUtils.initHtml(detail);
        // Settings are applied before loading, so the zoom, viewport and cache settings already
        // hold for the first render.
        initWebView();
        // A null base URL loads the markup as inline data, so relative links in the rules have no
        // page to resolve against.
        webDetail.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    protected void initListener() {
        super.initListener();
        tbLuck.setOnTitleBarListener(new OnTitleBarListener() {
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

    @Override
    protected void onDestroy() {
        webDetail.getSettings().setJavaScriptEnabled(false);
        webDetail.clearCache(true);
        webDetail.removeAllViews();
        // destroy comes after cache clearing and child removal and before super.onDestroy, since
        // the view cannot be used once destroyed.
        webDetail.destroy();
        super.onDestroy();
    }

    @Override
    protected void destoryData() {
        this.finish();
    }

    private void initWebView() {
        webDetail.getSettings().setJavaScriptEnabled(true);
        webDetail.getSettings().setBuiltInZoomControls(true); // 显示放大缩小
        webDetail.getSettings().setDisplayZoomControls(false); // 隐藏缩放按钮
        webDetail.getSettings().setDomStorageEnabled(true);
        // A wide viewport together with overview mode fits wide content to the screen width when
        // it loads.
        webDetail.getSettings().setUseWideViewPort(true);
        webDetail.getSettings().setLoadWithOverviewMode(true);
        webDetail.getSettings().setBlockNetworkImage(false);
        // LOAD_NO_CACHE loads resources from the network rather than from the cache.
        webDetail.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webDetail.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    }

}
