/*
 * Shows a title bar and a web view. initData loads a URL into the web view, and destoryData only
 * finishes the activity. initListener adds nothing beyond the base class, so no title bar listener
 * is attached here.
 */
package com.lanrirex.smartpark.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;

public class VersionUpgradeActivity extends BaseActivity {
    @BindView(R.id.version_upgrade_titleBar)
    TitleBar versionUpgradeTitleBar;
    @BindView(R.id.webview_version_upgrade)
    WebView webviewVersionUpgrade;

    @Override
    protected void initData() {
        super.initData();
        webviewVersionUpgrade.loadUrl("");
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_version_upgrade;
    }

    @Override
    protected void destoryData() {
        finish();
    }
}
