/*
 * Fetches one article by the "id" extra, 0 when missing, and shows its title, creation time and
 * body. The body is wrapped by WebViewUtils.initHtml and loaded into the web view as HTML text.
 * The title bar's right text "更多" opens the article list, and the left button unbinds the
 * presenter and finishes.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.ArticleDetailBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.ArticleDetailPresenter;
import com.lanrirex.smartpark.util.WebViewUtils;
import com.lanrirex.smartpark.view.CustomWebView;

/**
 * 文章详情 (extra "id"): 标题、时间和正文; 标题栏右侧进入文章列表
 */
public class ArticleDetailActivity extends BaseActivity {
    @BindView(R.id.article_detail_titleBar)
    TitleBar articleDetailTitleBar;
    @BindView(R.id.tv_article_detail_title)
    TextView tvArticleDetailTitle;
    @BindView(R.id.tv_article_detail_time)
    TextView tvArticleDetailTime;
    @BindView(R.id.webview_article_detail)
    CustomWebView webviewArticleDetail;

    private ArticleDetailPresenter articleDetailPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        articleDetailTitleBar.setRightTitle("更多");
        articleDetailPresenter = new ArticleDetailPresenter(new articleDetailPresent());
        showLoading();
        // The loading view shown just before is closed by either callback, on success or error.
        articleDetailPresenter.reqeust(getIntent().getIntExtra("id", 0));
    }

    @Override
    protected void initListener() {
        super.initListener();
        articleDetailTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // The list is started on top of this screen without finishing it, so going back
                // returns to the article.
                startActivity(new Intent(ArticleDetailActivity.this, ArticleListActivity.class));
            }
        });
    }

    private class articleDetailPresent implements DataCall<Result<ArticleDetailBean>> {

        @Override
        public void onSuccess(Result<ArticleDetailBean> result) {
            closeLoading();
            // A non-200 status shows the server message and leaves the title, time and body empty.
            if (result.getStatus_code() == 200) {
                ArticleDetailBean bean = result.getData();
                tvArticleDetailTitle.setText(bean.getTitle());
                tvArticleDetailTime.setText(bean.getCreated_at());
                // With a null base URL the WebView loads the page as about:blank, so relative
                // links in the content have no site to resolve against.
                webviewArticleDetail.loadDataWithBaseURL(null, WebViewUtils.initHtml(bean.getContent()), "text/html", "utf-8", null);
            } else {
                ToastUtils.show(result.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    @Override
    protected void destoryData() {
        if (articleDetailPresenter != null) {
            articleDetailPresenter.unBind();
        }
        finish();
    }
}
