/*
 * Shows a grid of service entries fetched from the server and three fixed shortcut buttons, and
 * opens the matching screen when one is tapped. initData builds the presenter, the four-column
 * grid and its adapter. onLazyLoad and a pull-to-refresh both send the same request, and the inner
 * callback either fills the grid or hides its section, then stops the loading indicator and the
 * refresh header. setInitListener uses the adapter that initData creates, so initData has to run
 * first. unDestroyView detaches the presenter from its callback.
 */
package com.lanrirex.smartpark.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.activity.FamilyNewsActivity;
import com.lanrirex.smartpark.activity.HouseLeaseActivity;
import com.lanrirex.smartpark.activity.InvestigationActivity;
import com.lanrirex.smartpark.activity.ServicePageTypeOneActivity;
import com.lanrirex.smartpark.activity.ServiceShopPageActivity;
import com.lanrirex.smartpark.adapter.ServiceExperienceListAdapter;
import com.lanrirex.smartpark.base.BaseFragment;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.ServiceExperienceBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.ServiceExperiencePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ServiceFragment extends BaseFragment {
    @BindView(R.id.rv_service_sort)
    RecyclerView rvServiceSort;
    @BindView(R.id.srl_service)
    SmartRefreshLayout srlService;
    private ServiceExperienceListAdapter serviceExperienceListAdapter;
    private ServiceExperiencePresenter serviceExperiencePresenter;
    /**
     * Wraps the grid. It is hidden when a reply is not 200 or has no entries, so the section
     * disappears instead of showing an empty grid.
     */
    @BindView(R.id.ll_service_experience)
    LinearLayout ll_service_experience;

    @Override
    protected int getContentView() {
        return R.layout.fragment_service;
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter reports back to getServiceMenuPresent, which works on the adapter and
        // views set up below, so the adapter must exist before any reply arrives.
        serviceExperiencePresenter = new ServiceExperiencePresenter(new getServiceMenuPresent());
        // The grid has four columns laid out vertically, so nine entries fill rows of 4, 4 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),4, LinearLayoutManager.VERTICAL,false);
        rvServiceSort.setLayoutManager(gridLayoutManager);
        serviceExperienceListAdapter = new ServiceExperienceListAdapter(getActivity());
        rvServiceSort.setAdapter(serviceExperienceListAdapter);
        // Only pull-to-refresh is used here. With load-more turned off, the empty onLoadMore below
        // has nothing to do.
        srlService.setEnableLoadMore(false);
    }

    @Override
    public void onLazyLoad() {
        // The loading indicator opened here is closed on both the success and the error path of
        // the callback.
        showLoading();
        serviceExperiencePresenter.reqeust();
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        serviceExperienceListAdapter.setOnItemClickListener(new ServiceExperienceListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position, String id, int type,int cateId , int storeId) {
                // Type 1 opens a category page keyed by cateId, and type 2 opens a shop page keyed
                // by storeId. Any other type does nothing on a tap.
                if (type == 1) {
                    Intent intent = new Intent(getActivity(), ServicePageTypeOneActivity.class);
                    intent.putExtra("cateId",cateId);
                    startActivity(intent);
                }else if (type == 2) {
                    Intent intent = new Intent(getActivity(), ServiceShopPageActivity.class);
                    intent.putExtra("storeId",storeId);
                    startActivity(intent);
                }
            }
        });

        srlService.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh sends the request again without clearing the adapter first. onSuccess
                // clears the adapter before adding, so the old items are replaced rather than
                // repeated.
                showLoading();
                serviceExperiencePresenter.reqeust();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
    }

    private class getServiceMenuPresent implements DataCall<Result<List<ServiceExperienceBean>>> {

        @Override
        public void onSuccess(Result<List<ServiceExperienceBean>> data) {
            // Only a 200 reply with at least one entry replaces the grid, and clearing first keeps
            // a refresh from doubling the items. Any other reply hides the section but leaves the
            // old items in the adapter.
            if( data.getStatus_code() == 200 && data.getData().size()>0){
                ll_service_experience.setVisibility(View.VISIBLE);
                serviceExperienceListAdapter.clearList();
                serviceExperienceListAdapter.addAll(data.getData());
                serviceExperienceListAdapter.notifyDataSetChanged();
            }else {
                ll_service_experience.setVisibility(View.GONE);
            }

            // Both branches end here, so the loading indicator and the refresh header stop
            // whatever the reply was.
            closeLoading();
            srlService.finishRefresh();
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            srlService.finishRefresh();
            // String.valueOf turns a null message into the text "null", so the log call always
            // gets a string.
            Log.e("tag", String.valueOf(e.getMessage()), e);

        }
    }


    /**
     * One handler serves all three buttons and tells them apart by view id. The binding class
     * connects each button to this method.
     */
    @OnClick({R.id.rbtn_investigation, R.id.rbtn_tenant_register, R.id.rbtn_relatives})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbtn_investigation:
                //问题调查
                startActivity(new Intent(getActivity(), InvestigationActivity.class));
                break;
            case R.id.rbtn_tenant_register:
                //租客登记
                startActivity(new Intent(getActivity(), HouseLeaseActivity.class));
                break;
            case R.id.rbtn_relatives:
                //亲情
                startActivity(new Intent(getActivity(), FamilyNewsActivity.class));
                break;
        }
    }


    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        // unBind is called only when initData has created the presenter.
        if (serviceExperiencePresenter != null)
            serviceExperiencePresenter.unBind();
        getActivity().finish();

    }
}
