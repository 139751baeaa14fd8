/*
 * Stores the four views of ArticleDetailActivity into its fields from a root view, and unbind sets
 * those fields back to null.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.view.CustomWebView;

/**
 * Holds the target only until unbind; after that the reference is null and a second unbind throws.
 */
public class ArticleDetailActivity_ViewBinding implements Unbinder {
  private ArticleDetailActivity target;

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    // Binds against the window's decor view, which holds the whole content layout set by the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails during binding.
    target.articleDetailTitleBar = Utils.findRequiredViewAsType(source, R.id.article_detail_titleBar, "field 'articleDetailTitleBar'", TitleBar.class);
    target.tvArticleDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_detail_title, "field 'tvArticleDetailTitle'", TextView.class);
    target.tvArticleDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_article_detail_time, "field 'tvArticleDetailTime'", TextView.class);
    target.webviewArticleDetail = Utils.findRequiredViewAsType(source, R.id.webview_article_detail, "field 'webviewArticleDetail'", CustomWebView.class);
  }

  @Override
  public void unbind() {
    ArticleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleDetailTitleBar = null;
    target.tvArticleDetailTitle = null;
    target.tvArticleDetailTime = null;
    target.webviewArticleDetail = null;
  }
}
