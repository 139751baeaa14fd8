/*
 * Binds ArticleListActivity's title bar, recycler list and refresh layout fields to views in a
 * layout, and later releases them. The one-argument constructor searches the activity window's
 * decor view, so it works only once the content view is set. unbind drops the held activity before
 * clearing the fields, so a second call throws IllegalStateException.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArticleListActivity_ViewBinding implements Unbinder {
  private ArticleListActivity target;

  public ArticleListActivity_ViewBinding(ArticleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArticleListActivity_ViewBinding(ArticleListActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is of a different type, and the
    // quoted field name goes into that error message.
    target.articleTitleBar = Utils.findRequiredViewAsType(source, R.id.article_titleBar, "field 'articleTitleBar'", TitleBar.class);
    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
    target.smArticle = Utils.findRequiredViewAsType(source, R.id.sm_article, "field 'smArticle'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ArticleListActivity target = this.target;
    // A null target means unbind already ran, so the binding cannot be used twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleTitleBar = null;
    target.rvArticle = null;
    target.smArticle = null;
  }
}
