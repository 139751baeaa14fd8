/*
 * Reuses the store service page for one category. The left column lists stores offering cateId in
 * the community. Picking a store sets storeId, so the right list shows that store's services in
 * the fixed category.
 */
package com.lanrirex.smartpark.activity;

import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.ServicePageTypeOnePresenter;

/**
 * 功能说明：服务分类: 同服务门店页, 左边是提供这个分类的门店, 右边是选中门店在这个分类下的服务
 */
public class ServicePageTypeOneActivity extends ServiceShopPageActivity {

    @Override
    protected void initView() {
        super.initView();
        serviceShopTitleBar.setTitle("服务分类");
    }

    @Override
    protected void requestLeft(DataCall leftCall) {
        leftPresenter = new ServicePageTypeOnePresenter(leftCall);
        leftPresenter.reqeust(cateId, communityId);
    }

    @Override
    protected void pickLeft(int id) {
        storeId = id;
    }
}
