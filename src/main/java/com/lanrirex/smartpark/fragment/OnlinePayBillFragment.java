/*
 * Shows a member's unpaid bills, lets them select bills and pays them by Alipay, WeChat or balance
 * with a payment password. In "no" mode the selected bill list goes straight to the chosen
 * channel. In "yes" mode points are spent first, and any remainder is then paid against the order
 * number from the points reply. State shared across the callbacks is the selection in arr, the
 * price in total_price, the points cap in deductionMaxValue and the points result in
 * pointsBillResultBean. Each presenter reports to one of the inner DataCall classes, and a
 * successful payment calls unDestroyView, which unbinds every presenter and finishes the host
 * activity.
 */
package com.lanrirex.smartpark.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.OnlinePayListAdapter;
import com.lanrirex.smartpark.base.BaseLazyFragment;
import com.lanrirex.smartpark.bean.PointsBillResultBean;
import com.lanrirex.smartpark.bean.PropertyBillListBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.UserDataBean;
import com.lanrirex.smartpark.bean.WeChatPayBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.AlipayArrayPresenter;
import com.lanrirex.smartpark.presenter.BalanceArrayPayPresenter;
import com.lanrirex.smartpark.presenter.DeductionAlipayArrayPresenter;
import com.lanrirex.smartpark.presenter.DeductionBalanceArrayPayPresenter;
import com.lanrirex.smartpark.presenter.DeductionWeChatArrayPresenter;
import com.lanrirex.smartpark.presenter.PersonalCenterPresenter;
import com.lanrirex.smartpark.presenter.PointsArrayPresenter;
import com.lanrirex.smartpark.presenter.QueryBillListPresenter;
import com.lanrirex.smartpark.presenter.WeChatArrayPresenter;
import com.lanrirex.smartpark.util.AlPayUtil;
import com.lanrirex.smartpark.util.JudgeUtil;
import com.lanrirex.smartpark.util.PermissionsUtil;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OnlinePayBillFragment extends BaseLazyFragment {
    @BindView(R.id.ll_points_bill_money)
    LinearLayout llPointsBillMoney;
    @BindView(R.id.ll_all_bill_money)
    LinearLayout llAllBillMoney;
    /**
     * Mode flag, "no" or "yes"; newInstance replaces this default through the fragment arguments.
     */
    private String type = "no";
    private SharedPreferences share;
    @BindView(R.id.ckbx_online_pay_all)
    ImageView ckbxOnlinePayAll;
    @BindView(R.id.tv_online_pay_price)
    TextView tvOnlinePayPrice;
    @BindView(R.id.tv_online_pay_post)
    TextView tvOnlinePayPost;
    @BindView(R.id.tv_all_bill_pay_price)
    TextView tvAllBillPayPrice;
    /**
     * Selection list from the adapter's choice callback; plain payments and the points request
     * send it as it stands.
     */
    private ArrayList<String> arr;
    private UserDataBean userDataBean;
    /**
     * Set only by pointsPayPresent on success; the "yes" branches in billDialog and balancePayMode
     * read its order number, so they depend on that reply having arrived.
     */
    private PointsBillResultBean pointsBillResultBean;
    /**
     * deductionMaxValue is the whole number of yuan the member's points cover (points / 100);
     * showDeductionPrice and showPayMoney are the split worked out for the points dialog.
     */
    private int deductionMaxValue, showDeductionPrice;
    private double showPayMoney;
    /**
     * Price string of the current selection as reported by the adapter's item callback; parsed as
     * a double in the points dialog.
     */
    private String total_price;
    private QueryBillListPresenter queryBillListPresenter;
    private AlipayArrayPresenter alipayArrayPresenter;
    private BalanceArrayPayPresenter balanceArrayPayPresenter;
    private WeChatArrayPresenter weChatArrayPresenter;
    private PointsArrayPresenter pointsArrayPresenter;
    private PersonalCenterPresenter personalCenterPresenter;
    private DeductionBalanceArrayPayPresenter deductionBalanceArrayPayPresenter;
    private DeductionAlipayArrayPresenter deductionAlipayArrayPresenter;
    private DeductionWeChatArrayPresenter deductionWeChatArrayPresenter;
    private OnlinePayListAdapter onlinePayListAdapter;
    private IWXAPI api;
    @BindView(R.id.tv_points_deductible_number)
    TextView tvPointsDeductibleNumber;
    @BindView(R.id.tv_total_points_number)
    TextView tvTotalPointsNumber;
    /**
     * Checked only on the Alipay button; when any is missing they are requested and no payment is
     * sent.
     */
    public String permissionsREAD[] = {
            "android.permission.ACCESS_WIFI_STATE",
            "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.READ_PHONE_STATE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    @BindView(R.id.xrv_online_pay)
    XRecyclerView xrvOnlinePay;

    @Override
    protected int getContentView() {
        return R.layout.fragment_online_payment;
    }

    /**
     * Reads the mode, shows the matching price panel, creates the WeChat API and all presenters,
     * then wires the list to its adapter.
     */
    @Override
    protected void initData() {
        super.initData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString("type");
        }
        // "no" shows the total-price panel and "yes" the points panel; any other string leaves
        // both as the layout set them.
        if (type.equals("no")) {
            llAllBillMoney.setVisibility(View.VISIBLE);
            llPointsBillMoney.setVisibility(View.GONE);
        } else if (type.equals("yes")) {
            llAllBillMoney.setVisibility(View.GONE);
            llPointsBillMoney.setVisibility(View.VISIBLE);
        }

        share = App.getShare();
        //实例化微信
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        //将应用的appid注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");

        // Deduction presenters and plain presenters for the same channel report to new instances
        // of the same callback class, so success and failure look the same to the user in both
        // modes.
        queryBillListPresenter = new QueryBillListPresenter(new onlinePayPresent());
        alipayArrayPresenter = new AlipayArrayPresenter(new alipayArrayPresent());
        balanceArrayPayPresenter = new BalanceArrayPayPresenter(new getBalancePay());
        weChatArrayPresenter = new WeChatArrayPresenter(new weChatPayPresent());
        pointsArrayPresenter = new PointsArrayPresenter(new pointsPayPresent());
        personalCenterPresenter = new PersonalCenterPresenter(new userDataPresent());
        deductionAlipayArrayPresenter = new DeductionAlipayArrayPresenter(new alipayArrayPresent());
        deductionWeChatArrayPresenter = new DeductionWeChatArrayPresenter(new weChatPayPresent());
        deductionBalanceArrayPayPresenter = new DeductionBalanceArrayPayPresenter(new getBalancePay());

        xrvOnlinePay.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter is handed the select-all checkbox and the price and post text views along
        // with the context.
        onlinePayListAdapter = new OnlinePayListAdapter(getActivity(), ckbxOnlinePayAll, tvOnlinePayPrice, tvOnlinePayPost, tvAllBillPayPrice);
        // Load-more stays off, and onLoadMore is empty to match; the bill list arrives in one
        // request.
        xrvOnlinePay.setLoadingMoreEnabled(false);
        xrvOnlinePay.setAdapter(onlinePayListAdapter);
        xrvOnlinePay.refresh();
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        xrvOnlinePay.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // While a bill query is still in flight, the refresh spinner is simply closed so
                // that no overlapping request is started.
                if (queryBillListPresenter.isRunning()) {
                    xrvOnlinePay.refreshComplete();
                } else {
                    // Empties the list before re-querying, so a failed or empty reply leaves no
                    // stale bills on screen.
                    onlinePayListAdapter.clearList();
                    initApi();
                }
            }

            @Override
            public void onLoadMore() {

            }
        });
        onlinePayListAdapter.setOnItemClickListener(new OnlinePayListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String total_price) {
                OnlinePayBillFragment.this.total_price = total_price;
            }
        });
        onlinePayListAdapter.setOnChoiceClickListener(new OnlinePayListAdapter.OnChoiceClickListener() {
            @Override
            public void OnChoiceClick(ArrayList<String> arr, int type) {
                OnlinePayBillFragment.this.arr = arr;
                if (type > 0) {
                    if (OnlinePayBillFragment.this.type.equals("yes")) {
                        NiceDialog.init()
                                .setLayoutId(R.layout.dialog_judge_layout)//设置dialog布局文件
                                .setConvertListener(new ViewConvertListener() {
                                    @Override
                                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                        // Only whole yuan can be covered by points. For a price of
                                        // "35.50", before is 35; with 2000 points the cap is 20,
                                        // so 20 is deducted and 15.50 remains, while with 5000
                                        // points the cap is 50, so 35 is deducted and 0.50
                                        // remains.
                                        double d = Double.valueOf(total_price.toString());
                                        int before = (int) d;
                                        if (deductionMaxValue >= before) {
                                            showDeductionPrice = before;
                                            showPayMoney = d - before;
                                        } else if (deductionMaxValue < before) {
                                            showDeductionPrice = deductionMaxValue;
                                            showPayMoney = d - deductionMaxValue;
                                        }
                                        // The deduction is also shown in points as yuan × 100,
                                        // matching the divide by 100 in userDataPresent.
                                        holder.setText(R.id.tv_dialog_count, "账单金额: ￥" + total_price + "\n积分抵扣: ￥" + showDeductionPrice + "(" + (showDeductionPrice * 100) + "积分)" + "\n还需缴纳: ￥" + String.format("%.2f", showPayMoney));
                                        holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                        holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Confirming sends the selection to the points
                                                // endpoint; pointsPayPresent then decides whether a
                                                // second, paid step is needed.
                                                pointsArrayPresenter.reqeust(OnlinePayBillFragment.this.arr);
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                })
                                .setDimAmount(0.4f)//设置遮罩透明度
                                .setWidth(280)//设置dialog的宽度
                                .setGravity(Gravity.CENTER)
                                .show(getFragmentManager());
                    } else {
                        billDialog();
                    }

                } else {
                    ToastUtils.show("请选择要支付的账单");
                }
            }
        });
    }

    @Override
    public void onLazyLoad() {
        // Two requests start here, and both the bill-list and the user-data success callbacks call
        // closeLoading.
        showLoading();
        personalCenterPresenter.reqeust();
        initApi();
    }

    /**
     * Builds the bill query from the region and member ids saved in shared preferences, which
     * default to empty strings, plus a fixed token.
     */
    private void initApi() {
        String regionId = share.getString("regionId", "");
        String memberId = share.getString("memberId", "");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("regionId", regionId);
        hashMap.put("memberId", memberId);
        // The "point" key is added only in points mode, and its value is the mode string "yes".
        if (type.equals("yes")) {
            hashMap.put("point", type);
        }
        hashMap.put("token", "YOUR_API_TOKEN");
        queryBillListPresenter.reqeust(hashMap);
    }

    /**
     * Offers the payment channels as a bottom sheet. In "no" mode it is opened from the selection
     * callback; in "yes" mode it is opened only from pointsPayPresent after points left an amount
     * to pay.
     */
    private void billDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_bill_pay_page)//设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_alipay, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // When permissions are missing, the dialog stays open so the user
                                // can tap again once they are granted.
                                if (PermissionsUtil.lacksPermissions(getActivity(), permissionsREAD)) {
                                    ActivityCompat.requestPermissions(getActivity(), permissionsREAD, 0);
                                } else {
                                    // Points mode pays the remaining order by its order number,
                                    // while normal mode sends the selected bill list.
                                    if (type.equals("yes")) {
                                        deductionAlipayArrayPresenter.reqeust(pointsBillResultBean.getOrder_no());
                                    } else {
                                        alipayArrayPresenter.reqeust(arr);
                                    }
                                    dialog.dismiss();
                                }
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_wechat_pay, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // WeChat is sent at once, with no permission check, using the same
                                // mode split as Alipay.
                                if (type.equals("yes")) {
                                    deductionWeChatArrayPresenter.reqeust(pointsBillResultBean.getOrder_no());
                                } else {
                                    weChatArrayPresenter.reqeust(arr);
                                }
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_pay_integral, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Balance payment first needs a password, so it opens another
                                // dialog before this one closes.
                                balancePayMode();
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.2f)//设置遮罩透明度
                .setWidth(350)//设置dialog的宽度
                .setGravity(Gravity.BOTTOM)
                .show(getFragmentManager());
    }

    /**
     * 微信支付
     */
    private void wxPay(WeChatPayBean weChatPayBean) {
        // Every field except packageValue comes from the server's reply, and packageValue is the
        // fixed string the WeChat SDK expects for app payments.
        PayReq req = new PayReq();
        req.appId = weChatPayBean.getAppid();
        req.partnerId = weChatPayBean.getPartnerid();
        req.prepayId = weChatPayBean.getPrepayid();
        req.nonceStr = weChatPayBean.getNoncestr();
        req.timeStamp = weChatPayBean.getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = weChatPayBean.getSign();
        //调用微信支付sdk支付方法
        api.sendReq(req);
    }

    /**
     * Collects the payment password and sends it with the order number in points mode or with the
     * selection otherwise.
     */
    private void balancePayMode() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_balance_pay_layout)//设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {

                        EditText et_dialog_balance_pass = holder.getView(R.id.et_dialog_balance_pass);

                        holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The password is trimmed; an empty one shows a prompt and returns
                                // before dismiss, so the dialog stays open for input.
                                String pass = et_dialog_balance_pass.getText().toString().trim();
                                if (JudgeUtil.isEmpty(pass)) {
                                    ToastUtils.show("请输入支付密码");
                                    return;
                                }
                                if (type.equals("yes")) {
                                    deductionBalanceArrayPayPresenter.reqeust(pointsBillResultBean.getOrder_no(), pass);
                                } else {
                                    balanceArrayPayPresenter.reqeust(arr, pass);
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.4f)//设置遮罩透明度
                .setWidth(280)//设置dialog的宽度
                .setGravity(Gravity.CENTER)
                .show(getFragmentManager());
    }

    @OnClick(R.id.tv_online_pay_post)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_online_pay_post:
                break;
        }
    }

    /**
     * The string becomes the "type" argument read in initData, which selects the "no" or "yes"
     * mode.
     */
    public static OnlinePayBillFragment newInstance(String s) {
        Bundle args = new Bundle();
        args.putString("type", s);
        OnlinePayBillFragment fragment = new OnlinePayBillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles replies for both WeChat presenters; on status 200 the data is a JSON string that is
     * parsed into the fields wxPay needs.
     */
    private class weChatPayPresent implements DataCall<Result<String>> {

        @Override
        public void onSuccess(Result<String> data) {
            if (data.getStatus_code() == 200) {
                Gson gson = new Gson();
                WeChatPayBean weChatPayBean = gson.fromJson(data.getData(), WeChatPayBean.class);
                wxPay(weChatPayBean);
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
        }
    }

    /**
     * Handles replies for both Alipay presenters; on status 200 the data is an order string handed
     * to AlPayUtil.
     */
    private class alipayArrayPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            if (data.getStatus_code() == 200) {
                String alipayPay = (String) data.getData();
                AlPayUtil alPayUtil = new AlPayUtil(getActivity());
                alPayUtil.pay(alipayPay);
                alPayUtil.setOnItemClickListener(new AlPayUtil.OnItemClickListener() {
                    @Override
                    public void OnSuccessClick(boolean payResult) {
                        ToastUtils.show("支付成功!");
                        // A confirmed payment tears down the presenters and finishes the activity;
                        // a failed payment only shows a toast and leaves the screen open.
                        unDestroyView();
                    }

                    @Override
                    public void OnErrorClick(boolean payResult) {
                        ToastUtils.show("支付失败!");

                    }
                });

            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
        }
    }

    /**
     * Handles replies for both balance presenters; status 200 means paid, so the screen is closed
     * in the same way as after Alipay.
     */
    private class getBalancePay implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            if (data.getStatus_code() == 200) {
                ToastUtils.show("支付成功!");
                unDestroyView();

            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
        }
    }

    /**
     * A positive amount in the points reply means the points did not cover the bill, so the
     * channel dialog opens to pay the rest against the order number; otherwise the bill is
     * settled.
     */
    private class pointsPayPresent implements DataCall<Result<PointsBillResultBean>> {

        @Override
        public void onSuccess(Result<PointsBillResultBean> data) {
            if (data.getStatus_code() == 200) {
                pointsBillResultBean = data.getData();
                if (pointsBillResultBean.getAmount() > 0) {
                    billDialog();
                } else {
                    ToastUtils.show("支付成功");
                    unDestroyView();
                }
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
        }
    }

    /**
     * Success is judged by the reply's type field equal to "success", not by its status code as in
     * the other callbacks.
     */
    private class onlinePayPresent implements DataCall<Result<List<PropertyBillListBean>>> {

        @Override
        public void onSuccess(Result<List<PropertyBillListBean>> data) {
            // The spinner and loading overlay are closed before any branch, so they end even on an
            // empty or failed reply.
            xrvOnlinePay.refreshComplete();
            closeLoading();
            if (data.getType().equals("success")) {
                if (data.getData() != null && !data.getData().isEmpty()) {
                    List<PropertyBillListBean> propertyBillLists = data.getData();
                    // Clears again before adding, because the first load from onLazyLoad reaches
                    // here without the clear that onRefresh does.
                    onlinePayListAdapter.clearList();
                    onlinePayListAdapter.addAll(propertyBillLists);
                    onlinePayListAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show("暂无数据");
                }
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable error) {
            xrvOnlinePay.refreshComplete();
            closeLoading();
            String message = error.getMessage();
            ToastUtils.show(message != null ? message : "加载失败");
            Log.d("TAG", "bill list request failed", error);
        }
    }

    /**
     * Loads the member's points, shows the total and sets the deduction cap the points dialog
     * uses.
     */
    private class userDataPresent implements DataCall<Result<UserDataBean>> {

        @Override
        public void onSuccess(Result<UserDataBean> data) {
            if (data.getStatus_code() == 200) {
                userDataBean = data.getData();
                tvTotalPointsNumber.setText("总积分:" + userDataBean.getPoints());
                // Integer division drops spare points: 250 points give a cap of 2 yuan and 99
                // points give 0.
                deductionMaxValue = (userDataBean.getPoints()/100);
                // With zero points the deductible label keeps its layout text.
                if (userDataBean.getPoints() > 0) {
                    tvPointsDeductibleNumber.setText("可抵扣:" + deductionMaxValue + "元");
                }
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
        }
    }

    public String getType() {
        return type;
    }

    /**
     * Each presenter is checked for null before unBind, since initData may not have created them;
     * the host activity is finished last.
     */
    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        if (queryBillListPresenter != null) {
            queryBillListPresenter.unBind();
        }
        if (alipayArrayPresenter != null) {
            alipayArrayPresenter.unBind();
        }
        if (balanceArrayPayPresenter != null) {
            balanceArrayPayPresenter.unBind();
        }
        if (weChatArrayPresenter != null) {
            weChatArrayPresenter.unBind();
        }
        if (pointsArrayPresenter != null) {
            pointsArrayPresenter.unBind();
        }
        if (personalCenterPresenter != null) {
            personalCenterPresenter.unBind();
        }
        if (deductionAlipayArrayPresenter != null) {
            deductionAlipayArrayPresenter.unBind();
        }
        if (deductionWeChatArrayPresenter != null) {
            deductionWeChatArrayPresenter.unBind();
        }
        if (deductionBalanceArrayPayPresenter != null) {
            deductionBalanceArrayPayPresenter.unBind();
        }
        getActivity().finish();
    }
}
