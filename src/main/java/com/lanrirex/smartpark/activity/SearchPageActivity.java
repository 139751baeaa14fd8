/*
 * Searches goods for the user's stored community and house and lists the results. initData reads
 * the community id, name and house id from shared preferences, sets up two labelled tabs and the
 * list, and asks for a pull refresh. A search runs from pull to refresh, the keyboard's search
 * action or the camera icon. Each of these clears the list and sends the text with the three
 * stored values to the presenter, whose callback appends results and ends the refresh animation.
 * Tapping a result opens ProductsDetailsActivity with the item's id.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.SearchAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.SearchBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.SearchPresenter;
import com.lanrirex.smartpark.util.JudgeUtil;

import java.util.List;

/**
 * 搜索页面
 */
public class SearchPageActivity extends BaseActivity {

    @BindView(R.id.search_page_titleBar)
    TitleBar searchTitleBar;
    @BindView(R.id.xrv_search_page)
    XRecyclerView xrvSearchPage;
    @BindView(R.id.etv_search_page)
    EditText etvSearchPage;
    @BindView(R.id.tab_title)
    TabLayout tabTitle;

    private SearchPresenter searchPresenter;
    private SharedPreferences share;
    private String houseId;
    private String homeTitleId;
    private String communityName;
    /**
     * The last submitted search text; null until a search is entered, and reused by pull to
     * refresh.
     */
    private String mSearch;
    private SearchAdapter searchAdapter;

    @Override
    protected void initData() {
        super.initData();

        share = App.getShare();
        searchPresenter = new SearchPresenter(new searchShopPresent());

        // Missing preferences default to empty strings, which are passed to the presenter as they
        // are.
        homeTitleId = share.getString("community_id", "");
        communityName = share.getString("community_name", "");
        houseId = share.getString("house_id", "");

        tabTitle.addTab(tabTitle.newTab());
        tabTitle.addTab(tabTitle.newTab());
        // getTabAt cannot return null here because the two tabs were just added.
        tabTitle.getTabAt(0).setText("商品");
        tabTitle.getTabAt(1).setText("店铺");

        xrvSearchPage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        searchAdapter = new SearchAdapter(this);
        xrvSearchPage.setAdapter(searchAdapter);

        xrvSearchPage.setPullRefreshEnabled(true);
        // Loading more is off, so only refreshes and new searches fill the list.
        xrvSearchPage.setLoadingMoreEnabled(false);
        xrvSearchPage.refresh();

    }

    @Override
    protected void initListener() {
        super.initListener();


        searchTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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



        xrvSearchPage.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (searchPresenter.isRunning()) {
                    xrvSearchPage.refreshComplete();
                }

                searchAdapter.clearList();
                searchAdapter.notifyDataSetChanged();
                searchPresenter.reqeust(mSearch, homeTitleId, communityName, houseId);
            }

            @Override
            public void onLoadMore() {


            }
        });

        searchAdapter.setOnItemClickListener(new SearchAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int id) {
                Intent intent = new Intent(SearchPageActivity.this, ProductsDetailsActivity.class);
                // The id is passed as an int extra under productsID.
                intent.putExtra("productsID", id);
                startActivity(intent);
            }
        });


        etvSearchPage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the search action is handled, and returning true consumes it; other actions
                // return false so the default handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索

                    mSearch = view.getText().toString().trim();

                    // When JudgeUtil reports the text empty, only a prompt shows and the current
                    // results stay in place.
                    if (JudgeUtil.isEmpty(mSearch)) {

                        ToastUtils.show("请输入搜索内容");

                    } else {
                        // Like onRefresh, the list is cleared first so the new results replace
                        // those shown.
                        searchAdapter.clearList();
                        searchAdapter.notifyDataSetChanged();
                        searchPresenter.reqeust(mSearch, homeTitleId, communityName, houseId);
                    }

                    return true;
                }

                return false;
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_page;
    }


    @OnClick(R.id.iv_camera)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_camera:


                // Same checks and request as the keyboard's search action, taking the text from
                // the field directly.
                mSearch = etvSearchPage.getText().toString().trim();

                if (JudgeUtil.isEmpty(mSearch)) {

                    ToastUtils.show("请输入搜索内容");

                } else {
                    searchAdapter.clearList();
                    searchAdapter.notifyDataSetChanged();
                    searchPresenter.reqeust(mSearch, homeTitleId, communityName, houseId);
                }


                break;
        }
    }


    private class searchShopPresent implements DataCall<Result<List<SearchBean>>> {
        @Override
        public void onSuccess(Result<List<SearchBean>> data) {

            if (data.getStatus_code() == 200) {


                // A 200 response must carry a non-null list, since its size is read without a
                // check.
                if (data.getData().size() > 0) {

                    // Results are appended; the list was cleared before the request, so they
                    // replace the previous search.
                    searchAdapter.addAll(data.getData());
                    searchAdapter.notifyDataSetChanged();

                } else {
                    ToastUtils.show("没有搜索到商品");

                }


            } else {
                ToastUtils.show("没有搜索到商品");

            }
            // Both completion calls run on every success path, so the refresh header always stops.
            xrvSearchPage.refreshComplete();
            xrvSearchPage.loadMoreComplete();

        }

        @Override
        public void onError(Throwable message) {
            // The exception's message is shown as it is, and the header is stopped as on success.
            ToastUtils.show(message.getMessage());
            xrvSearchPage.refreshComplete();
            xrvSearchPage.loadMoreComplete();

        }
    }

    @Override
    protected void destoryData() {

        // searchPresenter is set in initData, so this expects initData to have run before the
        // presenter is unbound and the activity finishes.
        searchPresenter.unBind();

        finish();

    }

}
