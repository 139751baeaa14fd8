/*
 * Binds NoticeDetailsActivity's title bar and web view fields to views in a source view and clears
 * them again on unbind, which throws if called a second time.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.view.CustomWebView;

public class NoticeDetailsActivity_ViewBinding implements Unbinder {
    private NoticeDetailsActivity target;

    public NoticeDetailsActivity_ViewBinding(NoticeDetailsActivity target) {
        // Uses the decor view so the lookup covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public NoticeDetailsActivity_ViewBinding(NoticeDetailsActivity target, View source) {
        this.target = target;

        target.noticeDetailsTitleBar = Utils.findRequiredViewAsType(source, R.id.notice_details_titleBar, "field 'noticeDetailsTitleBar'", TitleBar.class);
        target.webviewNoticeDetails = Utils.findRequiredViewAsType(source, R.id.webview_notice_details, "field 'webviewNoticeDetails'", CustomWebView.class);
    }

    @Override
    public void unbind() {
        NoticeDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind throw instead of clearing twice.
        this.target = null;

        target.noticeDetailsTitleBar = null;
        target.webviewNoticeDetails = null;

    }
}
