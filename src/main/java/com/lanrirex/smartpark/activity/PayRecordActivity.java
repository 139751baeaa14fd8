/*
 * Shows the payment-record screen as two swipeable tabs whose pages come from
 * PayRecordViewPagerAdapter. initData sets up the horizontal ViewPager2 and links it to the
 * TabLayout, so the tab at position i shows titleArr[i]. The title bar's left button closes the
 * screen and its right button opens PayRecord2019Activity. initApi builds a query map for the Bill
 * table, and PayRecordPresent handles the result of that query.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.PayRecordAdapter;
import com.lanrirex.smartpark.adapter.PayRecordViewPagerAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.PayRecordBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.PayRecordPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayRecordActivity extends BaseActivity {

    @BindView(R.id.pay_record_titleBar)
    TitleBar pay_record_titleBar;

    @BindView(R.id.tab_merchant)
    TabLayout tabMerchant;

    @BindView(R.id.vp_merchant)
    ViewPager2 vpMerchant;

    /**
     * onConfigureTab indexes this array by page position, so the pager adapter must not report
     * more than its two pages.
     */
    private String[] titleArr = {"房主", "家属"};

    private PayRecordViewPagerAdapter payRecordViewPagerAdapter;
    private String regionId;
    private String memberIds;
    private PayRecordPresenter payRecordPresenter;
    private PayRecordAdapter payRecordAdapter;

    @Override
    protected void initView() {
        super.initView();
        App.getShare();
        pay_record_titleBar.setRightTitle("2019年缴费");
        pay_record_titleBar.setRightColor(ContextCompat.getColor(this,R.color.blue));
    }

    @Override
    protected void initData() {
        super.initData();
        //ViewPage2的viewpager方向为横向
        vpMerchant.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // -1 is ViewPager2's OFFSCREEN_PAGE_LIMIT_DEFAULT, which leaves the keeping of off-screen
        // pages to RecyclerView's own caching.
        vpMerchant.setOffscreenPageLimit(-1);
        payRecordViewPagerAdapter =
                new PayRecordViewPagerAdapter(getSupportFragmentManager(), getLifecycle());
        vpMerchant.setAdapter(payRecordViewPagerAdapter);
        //关联头部TabLayout
        new TabLayoutMediator(tabMerchant, vpMerchant, false, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(titleArr[position]);
            }
        }).attach();
    }

    /**
     * Builds a request map with columns, filter, order, table and token keys, the same shape as
     * the notice request.
     */
    private void initApi() {

        /*Bill 字段*/
       List<Object> payRecordAdapterString = new ArrayList<>();
       payRecordAdapterString.add("startDate");
       payRecordAdapterString.add("chargeAmount");
       payRecordAdapterString.add("endDate");
       payRecordAdapterString.add("lateFee");
       payRecordAdapterString.add("paidAmount");
       payRecordAdapterString.add("memberId");
       payRecordAdapterString.add("regionId");
       payRecordAdapterString.add("billStatus");
       payRecordAdapterString.add("estateId");
       payRecordAdapterString.add("chargeType");
       payRecordAdapterString.add("receiveAmount");
       payRecordAdapterString.add("paidPoint");
       payRecordAdapterString.add("chargeAmount");
       payRecordAdapterString.add("freeAmount");
       payRecordAdapterString.add("offsetDeposit");
       payRecordAdapterString.add("paidTime");

       /*收费标准表中需要的字段*/
        List<String> strName = new ArrayList<>();
        strName.add("name");
        Map<String,Object> map1 = new HashMap<>();
        map1.put("chargeStandard",strName);
        // A map entry mixed into the column list: the key chargeStandard mapped to the list
        // ["name"], next to the plain Bill column names.
        payRecordAdapterString.add(map1);

        /* 过滤条件*/
        Map<String,Object> map2 = new HashMap<>();
        Map<String,Object> map3 = new HashMap<>();
        map3.put("eq",memberIds);
        map2.put("memberId",map3);
        Map<String,Object> map4 = new HashMap<>();
        map4.put("eq",regionId);
        map2.put("regionId",map4);
        Map<String,Object> map6 = new HashMap<>();
        map6.put("eq","yes");
        map2.put("checkStatus",map6);
        Map<String,Object> map5 = new HashMap<>();
        map5.put("eq","PAID");
        map2.put("billStatus",map5);

        Map<String,Object> map7 = new HashMap<>();
        // Descending createTime puts the newest bills first.
        map7.put("createTime","desc");

        Map<String,Object> map = new HashMap<>();
        map.put("columns",payRecordAdapterString);
        map.put("filter",map2);
        map.put("order",map7);
        map.put("table","Bill");
        map.put("token","YOUR_API_TOKEN");
        payRecordPresenter.reqeust(map);
    }

    @Override
    protected void initListener() {
        super.initListener();
        pay_record_titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // This screen stays in the back stack, so returning from the other screen comes
                // back here.
                startActivity(new Intent(PayRecordActivity.this,PayRecord2019Activity.class));
                
            }
        });
    }

    @Override
    protected void destoryData() {
        finish();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_record;
    }

    private class PayRecordPresent implements DataCall<Result<PayRecordBean>> {
        @Override
        public void onSuccess(Result<PayRecordBean> data) {
            // "success" reads the list from the result; any other type shows the server's message
            // instead.
            if (data.getType().equals("success")){
                if (data.getData() != null){
                    data.getData().getList();
                }

            }else {
                ToastUtils.show(data.getMessage());
            }

            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }
}
