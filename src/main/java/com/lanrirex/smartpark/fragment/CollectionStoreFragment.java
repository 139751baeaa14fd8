/*
 * Lists the user's favourite stores with the same layout and flow as the product favourites list.
 * Each load is one non-paged request through CollectionStoreListPresenter, there is
 * pull-to-refresh only, and each successful result replaces the adapter contents. A row's item
 * action removes the store from favourites by passing its id to CancelCollectionStorePresenter,
 * and a successful removal triggers a full reload. The other row action opens ShopPageActivity for
 * that store. Destroying the view unbinds both presenters and finishes the host activity.
 */
package com.lanrirex.smartpark.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.activity.ShopPageActivity;
import com.lanrirex.smartpark.adapter.CollecttionStoreListAdapter;
import com.lanrirex.smartpark.base.BaseLazyFragment;
import com.lanrirex.smartpark.bean.CollectionListBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.CancelCollectionStorePresenter;
import com.lanrirex.smartpark.presenter.CollectionStoreListPresenter;

import java.util.List;

public class CollectionStoreFragment extends BaseLazyFragment {

    @BindView(R.id.xrv_frag_collecttion)
    XRecyclerView xrvFragCollecttion;

    /**
     * Its contents are replaced on each successful load.
     */
    private CollecttionStoreListAdapter collecttionStoreListAdapter;
    private CollectionStoreListPresenter collectionStoreListPresenter;
    private CancelCollectionStorePresenter cancelCollectionStorePresenter;

    @Override
    protected int getContentView() {
        // Shares this layout with CollectionFragment, which is why the bound id is
        // xrv_frag_collecttion.
        return R.layout.fragment_collecttion;
    }

    @Override
    protected void initData() {
        super.initData();

        collectionStoreListPresenter = new CollectionStoreListPresenter(new getComplaintStorePresent());
        cancelCollectionStorePresenter = new CancelCollectionStorePresenter(new collectionStorePresent());
        xrvFragCollecttion.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        collecttionStoreListAdapter = new CollecttionStoreListAdapter(getActivity());
        xrvFragCollecttion.setAdapter(collecttionStoreListAdapter);
        xrvFragCollecttion.setPullRefreshEnabled(true);
        // Load-more stays off because the store list is fetched whole, so onLoadMore has nothing
        // to do.
        xrvFragCollecttion.setLoadingMoreEnabled(false);
        xrvFragCollecttion.refresh();
    }

    @Override
    public void onLazyLoad() {
        // Used for first display, pull-to-refresh and after a removal; each run shows the loading
        // indicator and fetches every store again.
        showLoading();
        collectionStoreListPresenter.reqeust();
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        xrvFragCollecttion.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                if (collectionStoreListPresenter.isRunning()) {
                    // If a request is still running, only the refresh spinner is stopped and no
                    // duplicate request goes out.
                    xrvFragCollecttion.refreshComplete();
                } else {
                    onLazyLoad();
                }
            }

            @Override
            public void onLoadMore() {
            }
        });
        collecttionStoreListAdapter.setOnItemClickListener(new CollecttionStoreListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int storeId) {
                // Unlike the product list, this passes the store id itself rather than a built
                // path.
                cancelCollectionStorePresenter.reqeust(storeId);
            }
        });
        collecttionStoreListAdapter.setOnChoiceClickListener(new CollecttionStoreListAdapter.OnChoiceClickListener() {
            @Override
            public void OnChoiceClick(int storeId) {
                Intent intent = new Intent(getActivity(), ShopPageActivity.class);
                // The store id is the only extra ShopPageActivity receives.
                intent.putExtra("storeId", storeId);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        if (cancelCollectionStorePresenter != null) {
            cancelCollectionStorePresenter.unBind();
        }
        if (collectionStoreListPresenter != null) {
            collectionStoreListPresenter.unBind();
        }
        // Destroying this fragment's view also finishes its host activity.
        getActivity().finish();
    }


    /**
     * 获取收藏店铺列表
     */
    private class getComplaintStorePresent implements DataCall<Result<List<CollectionListBean>>> {

        @Override
        public void onSuccess(Result<List<CollectionListBean>> orderListBeanResult) {
            if (orderListBeanResult.getStatus_code() == 200) {
                // Clears and then adds, so the adapter holds exactly the latest result.
                collecttionStoreListAdapter.clearList();
                collecttionStoreListAdapter.addAll(orderListBeanResult.getData());
                collecttionStoreListAdapter.notifyDataSetChanged();
            } else {
                // On a non-200 status the previous rows remain and the server's message is shown.
                ToastUtils.show(orderListBeanResult.getMessage());
            }
            // Both indicators are ended on every outcome so no spinner is left showing.
            xrvFragCollecttion.refreshComplete();
            xrvFragCollecttion.loadMoreComplete();
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            //网络异常判断
            ToastUtils.show(e.getMessage());
            xrvFragCollecttion.refreshComplete();
            xrvFragCollecttion.loadMoreComplete();
            closeLoading();
        }
    }

    /**
     * 取消收藏
     */
    private class collectionStorePresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result result) {
            if (result.getStatus_code() == 200) {
                ToastUtils.show("取消收藏");
                // A full reload drops the removed store from the list.
                onLazyLoad();
            } else {
                ToastUtils.show(result.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            // A failed removal leaves the list as it is.
            ToastUtils.show(e.getMessage());
        }
    }
}
