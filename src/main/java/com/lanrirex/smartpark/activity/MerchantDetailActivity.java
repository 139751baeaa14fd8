/*
 * Shows a merchant's detail page by reading a merchant id from the launching Intent, requesting it
 * through MerchantDetailPresenter, and rendering the returned content as HTML in a WebView.
 * initData sends the id that initView read, so it relies on initView having run first. A loading
 * indicator is shown once the request is sent. It is closed when the page finishes rendering, or
 * straight away when the result is an error or has no data. Links in the page that contain the
 * goods marker open ProductsDetailsActivity instead of navigating. Back in the title bar unbinds
 * the presenter and finishes, and onDestroy tears down the WebView.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.MerchantDetailBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.MerchantDetailPresenter;
import com.lanrirex.smartpark.util.WebViewUtils;
import com.lanrirex.smartpark.view.CustomWebView;

public class MerchantDetailActivity extends BaseActivity {

    @BindView(R.id.tb_top)
    TitleBar tbTop;
    @BindView(R.id.web_detail)
    CustomWebView webDetail;

    private MerchantDetailPresenter merchantDetailPresenter;
    private int id;

    @Override
    protected void initView() {
        super.initView();
        // A missing extra yields 0, and that 0 is still sent to the presenter.
        id = getIntent().getIntExtra("id", 0);
        initWebView();
    }

    @Override
    protected void initData() {
        super.initData();
        // The callback is an inner class so it can reach this activity's webDetail and
        // closeLoading.
        merchantDetailPresenter = new MerchantDetailPresenter(new merchantDetailPresente());
        merchantDetailPresenter.reqeust(id);
        showLoading();
    }

    @Override
    protected void initListener() {
        super.initListener();
        tbTop.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Back goes through destoryData so the presenter is unbound before the activity
                // finishes.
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
    protected void destoryData() {
        // The null check covers a back press that arrives before initData has created the
        // presenter.
        if (merchantDetailPresenter != null) {
            merchantDetailPresenter.unBind();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // JavaScript is turned off and the cache cleared while the view is still usable. destroy
        // has to come last, and super.onDestroy follows it.
        webDetail.getSettings().setJavaScriptEnabled(false);
        webDetail.clearCache(true);
        webDetail.removeAllViews();
        webDetail.destroy();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_detail;
    }

    private class merchantDetailPresente implements DataCall<Result<MerchantDetailBean>> {

        @Override
        public void onSuccess(Result<MerchantDetailBean> data) {
            // Only a 200 status with a non-null payload is rendered. Otherwise the loader is
            // closed here, because no page load starts and onPageFinished will not close it.
            if (data.getStatus_code() == 200 && data.getData() != null) {
                // A null base URL means the HTML has no real origin for resolving relative links.
                String html = WebViewUtils.initHtml2(data.getData().getContent());
                webDetail.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            } else {
                closeLoading();
            }
        }

        @Override
        public void onError(Throwable error) {
            // Errors show the throwable's message as a toast and close the loader.
            ToastUtils.show(error.getMessage());
            closeLoading();
        }
    }

    /**
     * Applies the WebView settings and the link handler. It is called from initView, so they are
     * in place before onSuccess loads any HTML.
     */
    private void initWebView() {
        //声明WebSettings子类
        WebSettings webSettings = webDetail.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //设置内置的缩放控件
        webSettings.setBuiltInZoomControls(true);
        //显示原生的缩放控件
        webSettings.setDisplayZoomControls(true);
        //支持DOM存储
        webSettings.setDomStorageEnabled(true);
        //设置webview为该页面链接图片适应大小显示
        webSettings.setUseWideViewPort(true);
        // Together with the wide viewport, this zooms the page out so its width fits the screen.
        webSettings.setLoadWithOverviewMode(true);
        // 是否阻塞加载网络图片  协议http or https
        webSettings.setBlockNetworkImage(false);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //滚动条覆盖在内容之上
        webDetail.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Installs the client that intercepts links and closes the loader.
        setOnWebClick(webDetail);
    }

    private void setOnWebClick(WebView web) {

        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true stops the WebView from navigating. Any non-empty URL is consumed
                // here, with or without the marker, so only an empty URL reaches the default
                // handling.
                String str = request.getUrl().toString();
                if (!TextUtils.isEmpty(str)) {
                    Log.d("luchengs", str);
                    String key = "jshgoodid:";
                    // lastIndexOf takes the final occurrence if the marker appears more than once.
                    int number = str.lastIndexOf(key);
                    // A match at index 0 counts as a match, as in a custom-scheme link.
                    if (number >= 0) {
                        // 10 is the length of "jshgoodid:", so number now points at the first
                        // character of the id. For "jshgoodid:123/" the marker is at 0 and number
                        // becomes 10.
                        number += 10;
                        // The end index drops the URL's last character. For the example above,
                        // substring(10, 13) gives "123", and any remaining slashes are stripped
                        // before parsing.
                        String goodsId = str.substring(number, str.length() - 1);
                        Log.d("luchengs", goodsId);
                        int id;
                        try {
                            id = Integer.valueOf(goodsId.replace("/", ""));
                        } catch (NumberFormatException e) {
                            // A non-numeric id consumes the click without opening anything.
                            return true;
                        }
                        Intent intent = new Intent(MerchantDetailActivity.this, ProductsDetailsActivity.class);
                        intent.putExtra("productsID", id);
                        startActivity(intent);
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closes the loader that was shown in initData once the HTML has rendered.
                closeLoading();
            }
        });
    }
}
