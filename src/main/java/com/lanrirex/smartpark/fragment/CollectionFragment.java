/*
 * Lists the user's favourite products with pull-to-refresh and no paging, reloading the whole list
 * from CollectionGoodsPresenter each time. getComplaintListPresent replaces the adapter contents
 * with each successful result. A row's item action removes that product from favourites through
 * CancelCollectionPresenter, and collectionPresent reloads the list when that succeeds. The other
 * row action opens product details with the product, community and house ids. When the view is
 * destroyed, both presenters are unbound and the host activity is finished.
 */
package com.lanrirex.smartpark.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.activity.ProductsDetailsActivity;
import com.lanrirex.smartpark.adapter.CollecttionListAdapter;
import com.lanrirex.smartpark.base.BaseLazyFragment;
import com.lanrirex.smartpark.bean.CollectionListBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.CancelCollectionPresenter;
import com.lanrirex.smartpark.presenter.CollectionGoodsPresenter;

import java.util.List;

public class CollectionFragment extends BaseLazyFragment {

    @BindView(R.id.xrv_frag_collecttion)
    XRecyclerView xrvFragCollecttion;

    /**
     * Its contents are replaced wholesale on each successful load.
     */
    private CollecttionListAdapter collecttionListAdapter;
    private int type;
    private CollectionGoodsPresenter collectionGoodsPresenter;
    private CancelCollectionPresenter cancelCollectionPresenter;

    @Override
    protected int getContentView() {
        return R.layout.fragment_collecttion;
    }

    @Override
    protected void initData() {
        super.initData();
        collectionGoodsPresenter = new CollectionGoodsPresenter(new getComplaintListPresent());
        cancelCollectionPresenter = new CancelCollectionPresenter(new collectionPresent());
        xrvFragCollecttion.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        collecttionListAdapter = new CollecttionListAdapter(getActivity());
        xrvFragCollecttion.setAdapter(collecttionListAdapter);
        xrvFragCollecttion.setPullRefreshEnabled(true);
        // Load-more is off because the list request takes no page, and onLoadMore is left empty to
        // match.
        xrvFragCollecttion.setLoadingMoreEnabled(false);
        xrvFragCollecttion.refresh();
    }

    @Override
    public void onLazyLoad() {
        // Shared by first display, pull-to-refresh and a successful removal, so each of them shows
        // the loading indicator and fetches the full list.
        showLoading();
        collectionGoodsPresenter.reqeust();
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        collecttionListAdapter.setOnItemClickListener(new CollecttionListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int productId) {
                // Builds the relative path for that product's favourite; productId 42, for
                // example, gives "api/products/42/favorite".
                String url = "api/products/" + productId + "/favorite";
                cancelCollectionPresenter.reqeust(url);
            }
        });
        collecttionListAdapter.setOnChoiceClickListener(new CollecttionListAdapter.OnChoiceClickListener() {
            @Override
            public void OnChoiceClick(int productId, String communityId, String houseId) {
                Intent intent = new Intent(getActivity(), ProductsDetailsActivity.class);
                intent.putExtra("productsID", productId);
                // The community and house ids are passed on unchanged as the strings the adapter
                // supplied.
                intent.putExtra("communityId",communityId);
                intent.putExtra("houseId",houseId);
                startActivity(intent);
            }
        });
        xrvFragCollecttion.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                if (collectionGoodsPresenter.isRunning()) {
                    // A request already in flight only has its refresh spinner stopped, so no
                    // second request is sent.
                    xrvFragCollecttion.refreshComplete();
                } else {
                    onLazyLoad();
                }
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        if (collectionGoodsPresenter != null) {
            collectionGoodsPresenter.unBind();
        }
        if (cancelCollectionPresenter != null) {
            cancelCollectionPresenter.unBind();
        }
        // Destroying this fragment's view also finishes its host activity.
        getActivity().finish();
    }

    /**
     * 获取收藏商品列表
     */
    private class getComplaintListPresent implements DataCall<Result<List<CollectionListBean>>> {

        @Override
        public void onSuccess(Result<List<CollectionListBean>> orderListBeanResult) {
            if (orderListBeanResult.getStatus_code() == 200) {
                // Clears before adding so each load replaces the list instead of appending to it,
                // matching the non-paged request.
                collecttionListAdapter.clearList();
                collecttionListAdapter.addAll(orderListBeanResult.getData());
                collecttionListAdapter.notifyDataSetChanged();
            } else {
                // A non-200 status keeps the old rows and shows the server's message.
                ToastUtils.show(orderListBeanResult.getMessage());
            }
            // The indicators are ended on success, on a server failure and in onError, so the
            // spinner never stays up.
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
    private class collectionPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result result) {
            if (result.getStatus_code() == 200) {
                ToastUtils.show("取消收藏");
                // Reloads the full list so the removed product disappears, instead of removing its
                // row locally.
                onLazyLoad();
            } else {
                ToastUtils.show(result.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            // After a failure the list is not reloaded.
            ToastUtils.show(e.getMessage());
        }
    }
}
