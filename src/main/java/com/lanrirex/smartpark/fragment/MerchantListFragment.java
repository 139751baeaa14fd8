/*
 * Shows a paged list of merchants for a category id taken from the fragment's arguments.
 * onLazyLoad resets mPage to 1 and sends a request; pull-to-refresh goes the same way, and
 * load-more requests the current mPage. The callback class then replaces or appends the adapter's
 * list and advances mPage. Both gestures are skipped while the presenter reports a request still
 * running.
 */
package com.lanrirex.smartpark.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.MerchantListAdapter;
import com.lanrirex.smartpark.base.BaseFragment;
import com.lanrirex.smartpark.bean.MerchantListBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.MerchantListPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商家列表: 一个商家分类一页 (ViewPager2, 所以不用懒加载, 视图建好就加载), 分类 id 为 -1 时是全部商家.
 * 下拉刷新回到第一页, 上拉加载下一页; 点击商家进入商家详情 (MerchantListAdapter).
 */
public class MerchantListFragment extends BaseFragment {

    @BindView(R.id.xrv_merchant_list)
    XRecyclerView xrvMerchantList;
    /**
     * Overwritten from the "classId" argument in initData. Any value above -1, including 0, is
     * sent as cate_id.
     */
    private int classId = -1;
    /**
     * The page the next request asks for. onLazyLoad sets it to 1 and each successful non-empty
     * reply adds one, so a failed or empty load-more asks for the same page again next time.
     */
    private int mPage = 1;
    private MerchantListAdapter merchantListAdapter;
    private MerchantListPresenter merchantListPresenter;

    /**
     * Stores classId in the arguments, so the fragment keeps it when the system recreates it
     * through its no-argument constructor.
     */
    public static MerchantListFragment getInstance(int classId) {
        MerchantListFragment fragment = new MerchantListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("classId", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_merchant_list;
    }

    @Override
    protected void initData() {
        super.initData();
        if (getArguments() != null) {
            classId = getArguments().getInt("classId", -1);
        }
        merchantListPresenter = new MerchantListPresenter(new merchantListPresent());
        xrvMerchantList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        merchantListAdapter = new MerchantListAdapter(getActivity());
        xrvMerchantList.setAdapter(merchantListAdapter);
        xrvMerchantList.setPullRefreshEnabled(true);
        xrvMerchantList.setLoadingMoreEnabled(true);
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        xrvMerchantList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Stopping the refresh animation and returning keeps mPage from being reset to 1
                // while a reply to the running request is still due.
                if (merchantListPresenter.isRunning()) {
                    xrvMerchantList.refreshComplete();
                    return;
                }
                onLazyLoad();
            }

            @Override
            public void onLoadMore() {
                if (merchantListPresenter.isRunning()) {
                    xrvMerchantList.loadMoreComplete();
                    return;
                }
                // No reset here: the reply to this request is appended and, if it is non-empty,
                // moves mPage on.
                initApi();
            }
        });
    }

    /**
     * 第一页
     */
    @Override
    public void onLazyLoad() {
        mPage = 1;
        showLoading();
        initApi();
    }

    private void initApi() {
        Map<String, Object> map = new HashMap<>();
        // 全部商家不带分类
        if (classId > -1) {
            map.put("cate_id", classId);
        }
        map.put("page", mPage);
        merchantListPresenter.reqeust(map);
    }

    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        if (merchantListPresenter != null) {
            merchantListPresenter.unBind();
        }
    }

    private class merchantListPresent implements DataCall<Result<List<MerchantListBean>>> {

        @Override
        public void onSuccess(Result<List<MerchantListBean>> data) {
            // Both indicators are stopped whichever gesture started the request, since the reply
            // does not say which one did.
            closeLoading();
            xrvMerchantList.refreshComplete();
            xrvMerchantList.loadMoreComplete();
            // On any status other than 200 the server message is shown, and neither the list nor
            // mPage changes.
            if (data.getStatus_code() != 200) {
                ToastUtils.show(data.getMessage());
                return;
            }
            List<MerchantListBean> list = data.getData();
            // Page 1 replaces the list and any later page is appended. For example, after pages 1
            // and 2 load, mPage is 3; a refresh then sets it back to 1, and the next reply
            // replaces both pages.
            if (mPage == 1) {
                merchantListAdapter.setDataList(list);
                if (list.isEmpty()) {
                    ToastUtils.show("暂无数据");
                }
            } else {
                merchantListAdapter.addDataList(list);
            }
            if (list.isEmpty()) {
                xrvMerchantList.setNoMore(true);
            } else {
                mPage++;
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            xrvMerchantList.refreshComplete();
            xrvMerchantList.loadMoreComplete();
            ToastUtils.show(e.getMessage());
        }
    }
}
