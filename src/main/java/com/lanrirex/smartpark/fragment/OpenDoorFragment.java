/*
 * Shows the doors the stored member may open in a three-column grid and sends an open-door request
 * when one is tapped. onLazyLoad reads memberId and regionId from the shared preferences, builds
 * both presenters and asks QueryDoorListPresenter for the door list. queryDoorPresent then
 * replaces the adapter's contents. A tap in DeviceListAdapter goes through the item listener to
 * OpenDoorPresenter, and openDoorPresent reports the result as a toast. The IDs read in onLazyLoad
 * are shared by both requests, so door taps rely on onLazyLoad having run with non-empty values.
 */
package com.lanrirex.smartpark.fragment;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.DeviceListAdapter;
import com.lanrirex.smartpark.base.BaseFragment;
import com.lanrirex.smartpark.bean.DoorListBean;
import com.lanrirex.smartpark.bean.OpenDoorBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.OpenDoorPresenter;
import com.lanrirex.smartpark.presenter.QueryDoorListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;

public class OpenDoorFragment extends BaseFragment {
    @BindView(R.id.rv_all_door)
    RecyclerView rvAllDoor;
    @BindView(R.id.srl_open_door)
    SmartRefreshLayout srl_open_door;
    private SharedPreferences share;
    private DeviceListAdapter deviceListAdapter;
    private OpenDoorPresenter openDoorPresenter;
    private String mMemberId;
    private String mRegionId;
    private QueryDoorListPresenter queryDoorListPresenter;

    @Override
    protected void initData() {
        super.initData();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        rvAllDoor.setLayoutManager(gridLayoutManager);
        deviceListAdapter = new DeviceListAdapter(getActivity());
        rvAllDoor.setAdapter(deviceListAdapter);
        // The door list is fetched in one request with no page number, so load-more is turned off
        // and its callback below does nothing.
        srl_open_door.setEnableLoadMore(false);
    }

    @Override
    public void onLazyLoad() {
        share = App.getShare();
        // A missing key defaults to the empty string, which the next check treats the same as a
        // stored empty value.
        mMemberId = share.getString("memberId", "");
        mRegionId = share.getString("regionId", "");

        // If either ID is empty, a toast is shown and the method returns before any presenter is
        // built or any request is sent.
        if (TextUtils.isEmpty(mMemberId) || TextUtils.isEmpty(mRegionId)) {
            Toast.makeText(getActivity(), "权限不足", Toast.LENGTH_SHORT).show();
            return;
        }
        // New presenters are built on every load, including each pull-to-refresh and each time the
        // fragment is shown again.
        queryDoorListPresenter = new QueryDoorListPresenter(new queryDoorPresent());
        openDoorPresenter = new OpenDoorPresenter(new openDoorPresent());
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("memberId", mMemberId);
        hashMap.put("regionId", mRegionId);
        // Both the list and open requests carry the same fixed token value alongside the member
        // and region IDs.
        hashMap.put("token", "YOUR_API_TOKEN");
        queryDoorListPresenter.reqeust(hashMap);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_open_door;
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();

        // This reads deviceListAdapter, so initData must have created it before this listener is
        // set.
        deviceListAdapter.setOnItemClickListener(new DeviceListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String doorId, String cardId, String personId) {
                HashMap<String, String> hashMap = new HashMap<>();
                // A door with a card ID is opened by card; otherwise the person ID is sent. For an
                // empty cardId and personId "p1", the map gets personId=p1 plus doorId, memberId,
                // regionId and token.
                if (TextUtils.isEmpty(cardId)) {
                    hashMap.put("personId", personId);
                } else {
                    hashMap.put("cardId", cardId);
                }
                hashMap.put("doorId", doorId);
                hashMap.put("memberId", mMemberId);
                hashMap.put("regionId", mRegionId);
                hashMap.put("token", "YOUR_API_TOKEN");
                openDoorPresenter.reqeust(hashMap);
            }
        });

        srl_open_door.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ToastUtils.show("页面更新");
                // The list is cleared and reloaded. finishRefresh runs right after the request is
                // sent, so the spinner stops before the new data arrives.
                deviceListAdapter.clearList();
                onLazyLoad();
                srl_open_door.finishRefresh();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the door list is fetched anew.
        if (!hidden) {
            onLazyLoad();
        }
    }

    //开门
    private class openDoorPresent implements DataCall<Result<OpenDoorBean>> {

        @Override
        public void onSuccess(Result<OpenDoorBean> result) {
            // Only a code of "0" counts as opened; any other code, like a transport error, shows
            // the failure toast.
            if (result.getCode().equals("0")) {
                ToastUtils.show("开门成功");
            } else {
                ToastUtils.show("开门失败");
            }
        }

        @Override
        public void onError(Throwable throwable) {
            ToastUtils.show("开门失败");
        }
    }

    //查询门列表
    private class queryDoorPresent implements DataCall<Result<List<DoorListBean>>> {
        @Override
        public void onSuccess(Result<List<DoorListBean>> result) {
            // On success the adapter's list is replaced rather than appended to, so repeated loads
            // do not duplicate doors.
            if (result.getType().equals("success")) {
                List<DoorListBean> data = result.getData();
                deviceListAdapter.clearList();
                deviceListAdapter.addAll(data);
                deviceListAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(result.getData());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // A failed load leaves the adapter holding no doors.
            deviceListAdapter.clearList();
        }
    }

    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        // Presenters exist only if onLazyLoad got past its ID check, hence the null checks before
        // unBind.
        if (queryDoorListPresenter != null) {
            queryDoorListPresenter.unBind();
        }
        if (openDoorPresenter != null) {
            openDoorPresenter.unBind();
        }
        // Destroying this fragment's view also finishes the activity that hosts it.
        getActivity().finish();
    }
}
