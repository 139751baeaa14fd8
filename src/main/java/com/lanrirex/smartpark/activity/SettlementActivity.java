/*
 * Runs a checkout screen for the items passed in the launching Intent. It totals them locally,
 * then loads the default address, store card, delivery slots and (for type 1) a balance. A server
 * preview price is fetched through initPreParams whenever the address, delivery mode or coupon
 * changes. On submit, onViewClicked builds one parameter map and routes it to one of several order
 * presenters chosen by productsType; their callbacks open the cashier or order list and call
 * destoryData. The fields distributionChoose, collectAddressId, couponId, timeId and dateStr are
 * shared by the preview and the submit paths, so both send the same choices.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.SettlementGoodsAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.DeliveryTimeBean;
import com.lanrirex.smartpark.bean.PlaceOrderBean;
import com.lanrirex.smartpark.bean.PlaceOrderGoodsBean;
import com.lanrirex.smartpark.bean.PlaceOrderGoodsTwoBean;
import com.lanrirex.smartpark.bean.PreOrderBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.SettProdctBean;
import com.lanrirex.smartpark.bean.SettlementParcelableBean;
import com.lanrirex.smartpark.bean.ShakeBean;
import com.lanrirex.smartpark.bean.ShakeOrderBean;
import com.lanrirex.smartpark.bean.ShopDetailsBean;
import com.lanrirex.smartpark.bean.UpdataCollectGoodsAddressBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.AdvancePlaceOrderPresenter;
import com.lanrirex.smartpark.presenter.ComputedFreightPresenter;
import com.lanrirex.smartpark.presenter.DeliveryTimePresenter;
import com.lanrirex.smartpark.presenter.GroupPlaceOrderPresenter;
import com.lanrirex.smartpark.presenter.JoinAssembleOrderPresenter;
import com.lanrirex.smartpark.presenter.OddsPlaceOrderPresenter;
import com.lanrirex.smartpark.presenter.PlaceOrderPresenter;
import com.lanrirex.smartpark.presenter.PostAssembleOrderPresenter;
import com.lanrirex.smartpark.presenter.PreOrderPresenter;
import com.lanrirex.smartpark.presenter.QueryAddressIDPresenter;
import com.lanrirex.smartpark.presenter.QuerydeFaultAddressPresenter;
import com.lanrirex.smartpark.presenter.SeckillPlaceOrderPresenter;
import com.lanrirex.smartpark.presenter.ShakeMoneyPresenter;
import com.lanrirex.smartpark.presenter.ShakeOrderPresenter;
import com.lanrirex.smartpark.presenter.ShopDetailsPresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * description:结算
 **/
public class SettlementActivity extends BaseActivity {

    @BindView(R.id.settlement_titleBar)
    TitleBar settlementTitleBar;
    @BindView(R.id.rl_settlement_address)
    RelativeLayout rlSettlementAddress;
    @BindView(R.id.rl_settlement_store_address)
    RelativeLayout rlSettlementStoreAddress;
    @BindView(R.id.iv_item_default_address)
    ImageView ivItemDefaultAddress;
    @BindView(R.id.tv_item_address_name)
    TextView tvItemAddressName;
    @BindView(R.id.tv_item_address_phone)
    TextView tvItemAddressPhone;
    @BindView(R.id.tv_item_default_address)
    TextView tvItemDefaultAddress;
    @BindView(R.id.tv_item_details_address)
    TextView tvItemDetailsAddress;
    @BindView(R.id.nsv_settlement)
    NestedScrollView nsvSettlement;
    @BindView(R.id.ll_clip_coupons_layout)
    LinearLayout llClipCouponsLayout;
    @BindView(R.id.iv_item_default_store_address)
    ImageView ivItemDefaultStoreAddress;
    @BindView(R.id.tv_item_address_store_name)
    TextView tvItemAddressStoreName;
    @BindView(R.id.tv_item_address_store_phone)
    TextView tvItemAddressStorePhone;
    @BindView(R.id.tv_item_details_store_address)
    TextView tvItemDetailsStoreAddress;
    @BindView(R.id.rv_pay_goods)
    RecyclerView rvPayGoods;
    @BindView(R.id.rl_pay_goods)
    LinearLayout rlPayGoods;
    @BindView(R.id.tv_coupons_name)
    TextView tvCouponsName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.ll_remarks_layout)
    LinearLayout llRemarksLayout;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_settlement_total)
    TextView tvSettlementTotal;
    @BindView(R.id.tv_settlement_freight)
    TextView tvSettlementFreight;
    @BindView(R.id.tv_settlement_price)
    TextView tvSettlementPrice;
    @BindView(R.id.tv_shake)
    TextView tvShake;
    @BindView(R.id.etv_settlement_count)
    EditText etvSettlementCount;

    private ShopDetailsPresenter shopDetailsPresenter;
    private GroupPlaceOrderPresenter groupPlaceOrderPresenter;
    private SeckillPlaceOrderPresenter seckillPlaceOrderPresenter;
    private PostAssembleOrderPresenter postAssembleOrderPresenter;
    private AdvancePlaceOrderPresenter advancePlaceOrderPresenter;
    private PlaceOrderPresenter placeOrderPresenter;
    private OddsPlaceOrderPresenter oddsPlaceOrderPresenter;
    private QueryAddressIDPresenter queryAddressIDPresenter;
    private QuerydeFaultAddressPresenter querydeFaultAddressPresenter;
    private ComputedFreightPresenter computedFreightPresenter;
    private DeliveryTimePresenter deliveryTimePresenter;
    private PreOrderPresenter preOrderPresenter;
    private JoinAssembleOrderPresenter joinAssembleOrderPresenter;
    private ShakeMoneyPresenter shakeMoneyPresenter;
    private ShakeOrderPresenter shakeOrderPresenter;

    private SettlementGoodsAdapter settlementGoodsAdapter;
    /**
     * Items passed in under "settlementParcelable"; index 0 supplies store, type, seckill, sku and
     * points values for the whole order, so the list must be non-empty.
     */
    private List<SettlementParcelableBean> settlementData;
    private List<DeliveryTimeBean> timeList;

    /**
     * Index order matters: showPickerView treats option 0 as delivery and any other index as self
     * pickup.
     */
    private List<String> deliveryMode = new ArrayList<>();
    /**
     * Date keys from the delivery-time response, in the order the response map gives them; index i
     * lines up with doubleTimeList and doubleStringList entry i.
     */
    private List<String> dataList;
    /**
     * Per date, only slots whose state is true; it stays null until the delivery-time call
     * succeeds, which initTimePicker checks.
     */
    private List<List<DeliveryTimeBean>> doubleTimeList;
    /**
     * Slot titles in the same order as doubleTimeList, used as the picker's second column.
     */
    private List<List<String>> doubleStringList;
    /**
     * Product id, quantity and optional sku per item, handed to the coupon page as a parcelable
     * list.
     */
    private ArrayList<SettProdctBean> settProdctBeans;

    /**
     * String forms of the product ids, handed to the coupon page under "productStr".
     */
    private String[] productIds;
    private String settlementStr;
    /**
     * Chosen delivery slot id; 0 means none picked, and then no delivery time is sent with a
     * preview or an order.
     */
    private int timeId;
    private String dateStr;
    /**
     * Sum of price times quantity before freight, coupon or discount; also passed to the coupon
     * page as "mPrice".
     */
    private double total_price;
    /**
     * Sum of per-item points times quantity, shown instead of a money price when every item is
     * type 2.
     */
    private int total_integralNum;
    /**
     * Local price text with two decimals, rebuilt by selfMentionTotalSum or deliveryTotalSum and
     * sent as "amount" by initDataApi.
     */
    private String mPrice;
    /**
     * Running item count; dataPrice adds to it and does not reset it.
     */
    private int productAmount = 0;
    private int isAnonymous = 0;
    private String communityId;
    private int storeId;
    /**
     * Nonzero when launched with "assembleItemId"; it is sent as crowd_id and sends the order to
     * the join presenter for any product type except 3.
     */
    private int assembleItemId;
    private int seckillId;
    /**
     * Count of items whose type is 2; when it equals the list size, prices display as points.
     */
    private int integralProductNum = 0;
    private int productsType;
    /**
     * 1 for delivery, 2 for self pickup; it is sent as ship_type and decides whether an address is
     * required.
     */
    private int distributionChoose = 1;
    // 未选择地址时为 -1
    private int collectAddressId = -1;
    /**
     * Freight parsed from the freight callback, added by deliveryTotalSum.
     */
    private double freight_Total;
    /**
     * Coupon chosen on the coupon page; 0 means none, and coupon_pivot_id is then left out.
     */
    private int couponId;
    /**
     * true when the coupon is a percentage rebate (rebate is used), false when it is a fixed
     * reduction (reduce_number is used).
     */
    private boolean isScale;
    private double reduce_number;
    private double rebate;
    private double discount;
    private int addressNum;
    private int addressSkuId;
    private String addressPhone = "";
    /**
     * Balance from shakeMoneyPresente; it stays 0 until that call returns with a non-empty value.
     */
    private double shakeMoney;
    private SharedPreferences share;

    private int[] productIdArr;
    /**
     * Comma-joined product ids with a trailing comma, passed to the address page as "settle".
     */
    private StringBuilder productsIdStr;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_settlement;
    }

    @Override
    protected void initData() {
        super.initData();
        // Loading is closed by the network callbacks, mainly the default-address and store-detail
        // ones.
        showLoading();
        tvItemDefaultAddress.setVisibility(View.INVISIBLE);
        share = App.getShare();
        communityId = share.getString("community_id", "");
        Intent intent = getIntent();
        // The cast trusts the extra to be a list of SettlementParcelableBean.
        settlementData = (List<SettlementParcelableBean>) intent.getSerializableExtra("settlementParcelable");
        assembleItemId = intent.getIntExtra("assembleItemId", 0);
        // dataPrice runs before productsType is read below. At this point productsType, isScale
        // and reduce_number are still their defaults, so the first price shown is total_price, or
        // 0.01 if that is not positive.
        dataPrice();

        storeId = settlementData.get(0).getStoreId();
        productsType = settlementData.get(0).getProductsType();
        seckillId = settlementData.get(0).getSeckillId();
        addressSkuId = settlementData.get(0).getProductSku();
        addressNum = settlementData.get(0).getIntegralNum();
        // Needs settlementData filled; it builds the id forms used by the address and coupon
        // pages.
        getProductArr();
        if (productsType == 1) {
            llClipCouponsLayout.setVisibility(View.VISIBLE);
        } else {
            llClipCouponsLayout.setVisibility(View.GONE);
        }
        // Placing an order succeeds into placeOrderPresent, which opens the cashier. Type 7 gets
        // its own callback so that an order with a zero pay amount can skip the cashier.
        placeOrderPresenter = new PlaceOrderPresenter(new placeOrderPresent());
        oddsPlaceOrderPresenter = new OddsPlaceOrderPresenter(new oddsPlaceOrderPresent());

        // The default-address and address-by-id queries share one callback class, so a picked
        // address updates the card and reruns the preview in the same way as the default one.
        querydeFaultAddressPresenter = new QuerydeFaultAddressPresenter(new getDefaultAddressPresent());
        queryAddressIDPresenter = new QueryAddressIDPresenter(new getDefaultAddressPresent());
        shopDetailsPresenter = new ShopDetailsPresenter(new shopDetailsPresent());
        //预约
        advancePlaceOrderPresenter = new AdvancePlaceOrderPresenter(new placeOrderPresent());
        //团购
        groupPlaceOrderPresenter = new GroupPlaceOrderPresenter(new placeOrderPresent());
        //秒杀
        seckillPlaceOrderPresenter = new SeckillPlaceOrderPresenter(new placeOrderPresent());
        //发团
        postAssembleOrderPresenter = new PostAssembleOrderPresenter(new placeOrderPresent());
        //参团
        joinAssembleOrderPresenter = new JoinAssembleOrderPresenter(new placeOrderPresent());

        // Freight results go to computedFreightPresent, which recalculates mPrice with
        // deliveryTotalSum.
        computedFreightPresenter = new ComputedFreightPresenter(new computedFreightPresent());
        deliveryTimePresenter = new DeliveryTimePresenter(new deliveryTimePreent());


        // 结算
        preOrderPresenter = new PreOrderPresenter(new preOrderPresente());
        // 抖币余额
        shakeMoneyPresenter = new ShakeMoneyPresenter(new shakeMoneyPresente());
        // 抖币下单
        shakeOrderPresenter = new ShakeOrderPresenter(new shakeOrderPresente());

        // Vertical list of the items being settled.
        rvPayGoods.setLayoutManager(new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false));
        settlementGoodsAdapter = new SettlementGoodsAdapter(this);
        rvPayGoods.setAdapter(settlementGoodsAdapter);
        settlementGoodsAdapter.addAll(settlementData);

        // Must run before defaultDelivery, which reads deliveryMode.get(0).
        initcreatedata();
        // Loads delivery slots asynchronously; the time picker reports none until they arrive.
        initTimeApi();
        defaultDelivery();//默认配送

        // The balance is only fetched for type 1, the only type whose preview shows the top-up
        // hint.
        if (productsType == 1) {
            shakeMoneyPresenter.reqeust();
        }
        // Its success sets collectAddressId and triggers the first server preview.
        querydeFaultAddressPresenter.reqeust();
        // Store details fill the self-pickup card and are only requested when a store id is set.
        if (storeId > 0) {
            shopDetailsPresenter.reqeust(storeId);
        }

    }

    //商品id
    private void getProductArr() {
        // Builds, for each item, an int id, a string id, a comma-joined id and a SettProdctBean.
        // For example, ids 12 and 7 give productIdArr {12,7}, productIds {"12","7"} and
        // productsIdStr "12,7,".
        settProdctBeans = new ArrayList<>();
        productIdArr = new int[settlementData.size()];
        String[] productIds = new String[settlementData.size()];
        productsIdStr = new StringBuilder();
        for (int i = 0; i < settlementData.size(); i++) {
            productIdArr[i] = settlementData.get(i).getProductId();
            productIds[i] = String.valueOf(settlementData.get(i).getProductId());
            SettProdctBean settProdctBean = new SettProdctBean();
            settProdctBean.setNum(settlementData.get(i).getProductAmount());
            settProdctBean.setProduct_id(settlementData.get(i).getProductId());
            // A sku of 0 or less is left unset on the bean, so items without a variant carry no
            // sku_id.
            if (settlementData.get(i).getProductSku() > 0) {
                settProdctBean.setSku_id(settlementData.get(i).getProductSku());
            }
            productsIdStr.append(productIds[i]).append(",");
            settProdctBeans.add(settProdctBean);
        }

        // The local array shadows the field, so it is copied to the field only here at the end.
        this.productIds = productIds;
    }

    /**
     * description:计算总价
     **/
    public void dataPrice() {
        // Only the two totals are reset; productAmount and integralProductNum keep adding, and
        // initData is the only caller in this class.
        total_price = 0.00;
        total_integralNum = 0;
        for (int j = 0; j < settlementData.size(); j++) {
            SettlementParcelableBean settlementParcelableBean = settlementData.get(j);
            int productAmount = settlementParcelableBean.getProductAmount();
            String productPrice = settlementParcelableBean.getProductPrice();
            this.productAmount += productAmount;
            // Throws NumberFormatException if a price is not numeric. Example: price "9.90" with
            // amount 2 adds 19.8; points 5 with amount 2 add 10 to total_integralNum.
            double j_price = Double.parseDouble(productPrice);
            total_price = total_price + j_price * productAmount;
            int j_integralNum = settlementParcelableBean.getIntegralNum() * productAmount;
            total_integralNum = total_integralNum + j_integralNum;
            // Type-2 items are counted so that the display can switch to points when all items are
            // of that type.
            if (settlementParcelableBean.getProductsType() == 2) {
                integralProductNum = integralProductNum + 1;
            }
        }

        // The self-pickup formula is used for the first display, since no freight is known yet.
        selfMentionTotalSum();
        tvSettlementTotal.setText("共" + productAmount + "件");

    }

    /**
     * description:配送信息(计算快递费、优惠信息)
     **/
    private void initDataApi() {
        // Sends the address, store, item count and current mPrice for freight calculation; the
        // result arrives in computedFreightPresent. A collectAddressId of -1 is sent as it stands
        // if no address is set.
        Map<String, Object> params = new HashMap<>();
        params.put("address_id", collectAddressId);
        params.put("store_id", storeId);
        params.put("num", productAmount);
        params.put("amount", mPrice);
        computedFreightPresenter.reqeust(params);
    }

    //快递费总数
    private void deliveryTotalSum() {
        // Rebate path: (goods + freight − member discount) × rebate / 10, e.g. (100 + 10 − 5) × 8
        // / 10 = 84.00. Reduction path: goods + freight − reduction, e.g. 100 + 10 − 20 = 90.00.
        if (isScale) {
            mPrice = String.format("%.2f", (total_price + freight_Total - discount) * rebate / 10);
        } else {

            double total = total_price + freight_Total - reduce_number;
            if (total > 0) {
                mPrice = String.format("%.2f", total);

            } else {
                // A result of zero or less is floored to 0.01 rather than shown as a non-positive
                // price.
                mPrice = "0.01";
            }
        }


        // When every item is points-priced, the points total replaces mPrice in the display,
        // though mPrice is still computed.
        if (integralProductNum == settlementData.size()) {
            tvSettlementPrice.setText(total_integralNum + "积分");
        } else {
            tvSettlementPrice.setText("¥" + mPrice);
        }

    }

    /*计算自提价格 */
    private void selfMentionTotalSum() {
        // Same formula as deliveryTotalSum without freight, e.g. rebate 8 on goods 50 with
        // discount 0 gives 40.00.
        if (isScale) {
            mPrice = String.format("%.2f", (total_price - discount) * rebate / 10);
        } else {
            double total = total_price - reduce_number;
            if (total > 0) {
                mPrice = String.format("%.2f", total);
            } else {
                // Type 66 may total 0.00; every other type is floored at 0.01.
                if (productsType == 66) {
                    mPrice = "0.00";

                } else {
                    mPrice = "0.01";
                }
            }
        }


        if (integralProductNum == settlementData.size()) {
            tvSettlementPrice.setText(total_integralNum + "积分");
        } else {
            tvSettlementPrice.setText("¥" + mPrice);
        }

    }

    /**
     * description:下单预览信息
     **/
    private void predataPrice(PreOrderBean preOrderBean) {
        // Server-computed amounts replace the local totals for display; the local fields are not
        // updated.
        double couponAmount = preOrderBean.getCouponAmount();
        double productAmount = preOrderBean.getProductAmount();
        double freightAmount = preOrderBean.getFreightAmount();
        //会员折扣
        double memberDiscountAmount = Double.parseDouble(preOrderBean.getMemberDiscountAmount());
        tvSettlementFreight.setText("运费:￥" + freightAmount);
        double c_price;
        // Only type 1 has coupon and member discount taken off, e.g. 50 + 8 − 10 − 2 = 46; other
        // types show goods + freight.
        if (productsType == 1) {
            c_price = productAmount + freightAmount - couponAmount - memberDiscountAmount;
        } else {
            c_price = productAmount + freightAmount;
        }

        if (integralProductNum == settlementData.size()) {
            tvSettlementPrice.setText(total_integralNum + "积分");
        } else {
            // new BigDecimal(double) keeps the exact binary value, then HALF_UP to two places
            // gives the shown text, e.g. 45.995 shown as 46.00 or 45.99 depending on that binary
            // value.
            BigDecimal decimal = new BigDecimal(c_price);
            tvSettlementPrice.setText("¥" + decimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            //设置抖币金额提示
            if (shakeMoney > 0 && shakeMoney > c_price && productsType == 1) {
                BigDecimal decimal_shake = new BigDecimal(shakeMoney - c_price);
                String toString = decimal_shake.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                tvShake.setText("再凑" + toString + "元可参与抽奖");
            }
        }


    }

    @Override
    protected void initListener() {
        super.initListener();
        settlementTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View titleBar) {
                // The back button goes through destoryData, which unbinds every presenter before
                // finishing.
                destoryData();
            }

            @Override
            public void onTitleClick(View titleBar) {

            }

            @Override
            public void onRightClick(View titleBar) {

            }
        });
    }


    @OnClick({R.id.rl_settlement_address, R.id.tv_settlement, R.id.tv_time, R.id.ll_delivery_layout
            , R.id.ll_clip_coupons_layout})

    public void onViewClicked(View view) {
        // Repeated taps within the base class's click window are rejected with a toast before any
        // branch runs.
        if (isFastClick()) {
            ToastUtils.show("请勿连续点击");
            return;
        }

        Intent intent;
        switch (view.getId()) {
            case R.id.rl_settlement_address:
                //添加地址
                intent = new Intent(this, SettlementAddressActivity.class);
                // The address page result returns under request code 100 and is handled in
                // onActivityResult.
                intent.putExtra("settle", productsIdStr.toString());
                intent.putExtra("addressNum", addressNum);
                intent.putExtra("addressSkuId", addressSkuId);
                startActivityForResult(intent, 100);
                break;

            case R.id.tv_settlement:

                //提交结算
                if (distributionChoose == 0) {
                    ToastUtils.show("请选择配送方式");
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                if (distributionChoose == 1) {
                    // Delivery needs an address, and the phone check counts characters only: any
                    // 11-character contact phone passes.
                    if (collectAddressId < 0) {
                        ToastUtils.show("请选择配送地址");
                        return;
                    }
                    if (addressPhone.length() != 11) {
                        ToastUtils.show("请填写11位的手机号");
                        return;
                    }
                    params.put("address_id", collectAddressId);
                }

                // Types 3 and 4 order a single product from entry 0. Type 3 adds seckill and sku
                // ids, and crowd_id is added whenever a group id was passed in.
                if (3 == productsType || 4 == productsType) {
                    params.put("product_id", settlementData.get(0).getProductId());
                    params.put("amount", settlementData.get(0).getProductAmount());
                    if (productsType == 3) {
                        params.put("seckill_id", seckillId);
                        params.put("sku_id", settlementData.get(0).getProductSku());
                    }
                    if (assembleItemId > 0) {
                        params.put("crowd_id", assembleItemId);
                    }
                }else if(productsType == 66){
                    params.put("product_id", settlementData.get(0).getProductId());
                    params.put("shake_id", settlementData.get(0).getSeckillId());
                }
                else {
                    // All other types send every item; entries with sku 0 use the bean without a
                    // sku field, the others include sku_id.
                    List<Object> placeOrderBeans = new ArrayList<>();
                    for (int i = 0; i < settlementData.size(); i++) {
                        SettlementParcelableBean parcelableBean = settlementData.get(i);
                        if (parcelableBean.getProductSku() == 0) {
                            PlaceOrderGoodsTwoBean goodsTwoBean = new PlaceOrderGoodsTwoBean();
                            goodsTwoBean.setAmount(parcelableBean.getProductAmount());
                            goodsTwoBean.setProduct_id(parcelableBean.getProductId());

                            placeOrderBeans.add(goodsTwoBean);
                        } else {
                            PlaceOrderGoodsBean placeOrderGoodsBean = new PlaceOrderGoodsBean();
                            placeOrderGoodsBean.setAmount(parcelableBean.getProductAmount());
                            placeOrderGoodsBean.setProduct_id(parcelableBean.getProductId());
                            placeOrderGoodsBean.setSku_id(parcelableBean.getProductSku());
                            placeOrderBeans.add(placeOrderGoodsBean);
                        }
                    }
                    params.put("items", placeOrderBeans);
                }

                if (couponId != 0) {
                    params.put("coupon_pivot_id", couponId);
                }
                // Fields shared by all order types are added after the type-specific ones.
                params.put("ship_type", distributionChoose);
                params.put("store_id", settlementData.get(0).getStoreId());
                params.put("remark", etvSettlementCount.getText().toString().trim());
                // The day and slot are sent together, and only after the time picker has set a
                // slot.
                if (timeId > 0) {
                    params.put("delivery_time_id", timeId);
                    params.put("delivery_day", dateStr);
                }
                // Order of checks matters: type 3 wins first, then any nonzero assembleItemId
                // sends to the join presenter even for type 4, then types 4, 5, 6, 7 and 66, and
                // anything else uses the plain order presenter.
                if (3 == productsType) {
                    seckillPlaceOrderPresenter.reqeust(params);
                } else if (assembleItemId > 0) {
                    joinAssembleOrderPresenter.reqeust(params);
                } else if (4 == productsType) {
                    postAssembleOrderPresenter.reqeust(params);
                } else if (5 == productsType) {
                    advancePlaceOrderPresenter.reqeust(params);
                } else if (6 == productsType) {
                    groupPlaceOrderPresenter.reqeust(params);
                } else if (7 == productsType) {
                    oddsPlaceOrderPresenter.reqeust(params);
                } else if (66 == productsType) {
                    shakeOrderPresenter.reqeust(params);
                } else {
                    placeOrderPresenter.reqeust(params);
                }
                // The callbacks close this loading indicator on both success and error.
                showLoading();
                break;

            case R.id.tv_time:
                initTimePicker();
                break;

            case R.id.ll_delivery_layout:
                showPickerView();
                break;
            case R.id.ll_clip_coupons_layout:
                // Returns under request code 300; the pre-discount total_price is what the coupon
                // page receives as "mPrice".
                intent = new Intent(this, SettlementCouponActivity.class);
                intent.putExtra("mPrice", total_price);
                intent.putExtra("storeId", storeId);
                intent.putExtra("product_id", productIdArr);
                intent.putExtra("productStr", productIds);
                intent.putParcelableArrayListExtra("settproduct", settProdctBeans);
                startActivityForResult(intent, 300);
                break;
        }
    }

    //预览信息
    private void initPreParams() {
        // Mirrors the submit parameters but skips the phone-length check and the type-66 branch,
        // and always adds the items list, even for types 3 and 4.
        showLoading();
        // Each early return closes the loading indicator it just opened.
        if (distributionChoose == 0) {
            ToastUtils.show("请选择配送方式");
            closeLoading();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        if (distributionChoose == 1) {
            //判断是否添加地址
            if (collectAddressId < 0) {
                ToastUtils.show("请选择配送地址");
                closeLoading();
                return;
            }
            params.put("address_id", collectAddressId);
        }

        if (3 == productsType || 4 == productsType) {
            params.put("product_id", settlementData.get(0).getProductId());
            params.put("amount", settlementData.get(0).getProductAmount());
            if (productsType == 3) {
                params.put("seckill_id", seckillId);
                params.put("sku_id", settlementData.get(0).getProductSku());
            }
            if (assembleItemId > 0) {
                params.put("crowd_id", assembleItemId);
            }
        }

        List<Object> placeOrderBeans = new ArrayList<>();
        for (int i = 0; i < settlementData.size(); i++) {
            SettlementParcelableBean parcelableBean = settlementData.get(i);
            if (parcelableBean.getProductSku() == 0) {
                PlaceOrderGoodsTwoBean goodsTwoBean = new PlaceOrderGoodsTwoBean();
                goodsTwoBean.setAmount(parcelableBean.getProductAmount());
                goodsTwoBean.setProduct_id(parcelableBean.getProductId());

                placeOrderBeans.add(goodsTwoBean);
            } else {
                PlaceOrderGoodsBean placeOrderGoodsBean = new PlaceOrderGoodsBean();
                placeOrderGoodsBean.setAmount(parcelableBean.getProductAmount());
                placeOrderGoodsBean.setProduct_id(parcelableBean.getProductId());
                placeOrderGoodsBean.setSku_id(parcelableBean.getProductSku());
                placeOrderBeans.add(placeOrderGoodsBean);
            }
        }
        params.put("items", placeOrderBeans);

        if (couponId != 0) {
            params.put("coupon_pivot_id", couponId);
        }
        params.put("ship_type", distributionChoose);
        params.put("store_id", settlementData.get(0).getStoreId());
        params.put("remark", etvSettlementCount.getText().toString().trim());
        if (timeId > 0) {
            params.put("delivery_time_id", timeId);
            params.put("delivery_day", dateStr);
        }
        // Type 66 gets no server preview; price and freight are fixed at 0.00 on screen.
        if(productsType == 66){
            closeLoading();
            tvSettlementPrice.setText("¥0.00");
            tvSettlementFreight.setText("运费:￥0.00");
        }else {
            preOrderPresenter.reqeust(params);
        }
    }

    //日期
    private void initTimePicker() {
        // The slot list is null or empty until deliveryTimePreent succeeds with data, so early
        // taps just show a toast.
        if (doubleTimeList == null || doubleTimeList.isEmpty()) {
            ToastUtils.show("暂无配送时间");
        } else {
            // 第一列 第二列
            OptionsPickerView<Object> pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                int options1_position = options1;
                int option2_select = option2;


                //去除时间为空进行数据处理
                dateStr = dataList.get(options1_position);
                // Guards a date whose slot list is empty or shorter than the index, e.g. a date
                // whose slots all had state false.
                if (doubleTimeList.get(options1_position) != null && option2_select >= 0 && option2_select < doubleTimeList.get(options1_position).size() && doubleTimeList.get(options1_position).get(option2_select) != null) {
                    String tx = dataList.get(options1_position) + "  " + doubleTimeList.get(options1_position).get(option2_select).getTitle();
                    tvTime.setText(tx);
                    timeId = doubleTimeList.get(options1_position).get(option2_select).getId();

                    Log.d("SettlementTime", "timeid" + timeId);
                }
            }).setCancelText("取消").
                    setSubmitText("确定").
                    setTitleText("配送时间").
                    setSubmitColor(getResources().getColor(R.color.tv_red)).
                    build();
            // Raw casts let the String lists fill the Object-typed picker.
            pvOptions.setPicker((List) dataList, (List) doubleStringList);
            pvOptions.show();
        }

    }

    //配送方式
    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Guards an empty mode list so that the label falls back to an empty string.
                String choiceText = deliveryMode.size() > 0 ?
                        deliveryMode.get(options1) : "";

                // Option 0 is delivery (ship_type 1) and shows the address card; any other option
                // is self pickup (ship_type 2) and shows the store card with zero freight. Both
                // rerun the preview.
                if (options1 == 0) {
                    //显示配送
                    rlSettlementAddress.setVisibility(View.VISIBLE);
                    rlSettlementStoreAddress.setVisibility(View.GONE);
                    distributionChoose = 1;
                    initPreParams();
                } else {
                    rlSettlementAddress.setVisibility(View.GONE);
                    rlSettlementStoreAddress.setVisibility(View.VISIBLE);
                    tvSettlementFreight.setText("运费:￥0.00");
                    distributionChoose = 2;
                    initPreParams();
                }
                tvDelivery.setText(choiceText);
            }

        }).setTitleText("配送方式")
                .setDividerColor(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(deliveryMode);
        pvOptions.show();
    }

    //默认配送
    private void defaultDelivery() {
        // Delivery is the starting mode, so an address is required before the first preview or
        // submit.
        rlSettlementAddress.setVisibility(View.VISIBLE);
        rlSettlementStoreAddress.setVisibility(View.GONE);
        distributionChoose = 1;

        tvDelivery.setText(deliveryMode.get(0));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Code 100 is the address page; only result 200 is used, and the id in "mMessage"
            // (default 0) builds the path "api/user_addresses/<id>".
            case 100:
                if (resultCode == 200) {
                    String url = "api/user_addresses/" + data.getIntExtra("mMessage", 0);
                    queryAddressIDPresenter.reqeust(url);
                }
                break;
            // Code 300 is the coupon page; only result 400 is used.
            case 300:
                String min_amount;
                double mValue;
                if (resultCode == 400) {
                    couponId = data.getIntExtra("couponId", 0);
                    isScale = data.getBooleanExtra("isScale", false);
                    min_amount = data.getStringExtra("min_amount");

                    // The same "mValue" string fills both reduce_number and rebate, and isScale
                    // decides which is used. A missing extra throws on parseDouble.
                    mValue = Double.parseDouble(data.getStringExtra("mValue"));

                    reduce_number = mValue;
                    rebate = Double.parseDouble(data.getStringExtra("mValue"));
                    if (isScale) {
                        // Example: isScale true with mValue "8" and min_amount "100" shows
                        // "满100元;打8.0折"; false with "20" shows "满100元;减20.0元".
                        tvCouponsName.setText("满" + min_amount + "元;打" + rebate + "折");
                    } else {
                        tvCouponsName.setText("满" + min_amount + "元;减" + reduce_number + "元");
                    }

                    //配送信息
                    initPreParams();
                }
                break;

        }
    }

    //配送方式选项
    private void initcreatedata() {
        // Index 0 must stay the delivery label and index 1 the pickup label, as showPickerView and
        // defaultDelivery depend on that order.
        deliveryMode.add("配送");
        deliveryMode.add("自提");
    }

    private void initTimeApi() {
        // Slots are requested per store; the result is handled by deliveryTimePreent.
        Map<String, Object> params = new HashMap<>();
        params.put("store_id", storeId);
        deliveryTimePresenter.reqeust(params);
    }


    //获取配送时间
    private class deliveryTimePreent implements DataCall<Result<Object>> {
        @Override
        public void onSuccess(Result<Object> data) {
            // A non-200 status or a null list leaves the earlier slot lists in place.
            if (data.getStatus_code() == 200) {
                if (data.getList() == null) {
                    return;
                }
                doubleTimeList = new ArrayList<>();
                doubleStringList = new ArrayList<>();
                // Gson decodes the untyped list as a map keyed by date string; its key order gives
                // the first picker column.
                LinkedTreeMap<String, List> s = (LinkedTreeMap<String, List>) data.getList();
                Set<String> values = s.keySet();
                dataList = new ArrayList<>(values);
                for (int i = 0; i < dataList.size(); i++) {
                    //data 请求成功返回的数据，有可能会存在List{bean}，第一次转化
                    Gson gson = new Gson();
                    if (s.get(dataList.get(i)) != null) {
                        // Each value is turned back into JSON and parsed again as a typed
                        // List<DeliveryTimeBean>, since the first pass left it as generic maps.
                        String json = gson.toJson(s.get(dataList.get(i)));

                        List<DeliveryTimeBean> mDeliveryTimeBeans = gson.fromJson(json, new TypeToken<List<DeliveryTimeBean>>() {
                        }.getType());
                        List<String> mstringList = new ArrayList<>();
                        List<DeliveryTimeBean> mList = new ArrayList<>();
                        if (mDeliveryTimeBeans != null && !mDeliveryTimeBeans.isEmpty()) {
                            for (DeliveryTimeBean bean : mDeliveryTimeBeans) {
                                // Slots whose state is false are dropped from both the bean list
                                // and the title list, so their indices stay matched.
                                if (bean.isState()) {
                                    mList.add(bean);
                                    mstringList.add(bean.getTitle());
                                }
                            }

                        }
                        doubleTimeList.add(mList);
                        doubleStringList.add(mstringList);
                    } else {
                        // A null value still adds empty lists, keeping index i aligned with
                        // dataList; e.g. keys A and B with B null give [[A's slots], []].
                        doubleTimeList.add(new ArrayList<>());
                        doubleStringList.add(new ArrayList<>());
                    }


                }

            }
        }

        /**
         * Errors are ignored; the time picker then reports that no slots exist.
         */
        @Override
        public void onError(Throwable e) {

        }
    }

    @Override
    protected void destoryData() {
        // Unbinds each of the fifteen presenter fields, when set, and then finishes the screen; it
        // is called from the back button and after a successful order.
        if (joinAssembleOrderPresenter != null) {
            joinAssembleOrderPresenter.unBind();
        }
        if (postAssembleOrderPresenter != null) {
            postAssembleOrderPresenter.unBind();
        }
        if (querydeFaultAddressPresenter != null) {
            querydeFaultAddressPresenter.unBind();
        }
        if (placeOrderPresenter != null) {
            placeOrderPresenter.unBind();
        }

        if (shopDetailsPresenter != null) {
            shopDetailsPresenter.unBind();
        }

        if (queryAddressIDPresenter != null) {
            queryAddressIDPresenter.unBind();
        }
        if (advancePlaceOrderPresenter != null) {
            advancePlaceOrderPresenter.unBind();
        }
        if (groupPlaceOrderPresenter != null) {
            groupPlaceOrderPresenter.unBind();
        }
        if (seckillPlaceOrderPresenter != null) {
            seckillPlaceOrderPresenter.unBind();
        }
        if (computedFreightPresenter != null) {
            computedFreightPresenter.unBind();
        }
        if (deliveryTimePresenter != null) {
            deliveryTimePresenter.unBind();
        }
        if (oddsPlaceOrderPresenter != null) {
            oddsPlaceOrderPresenter.unBind();
        }

        if (preOrderPresenter != null) {
            preOrderPresenter.unBind();
        }
        if (shakeMoneyPresenter != null) {
            shakeMoneyPresenter.unBind();
        }
        if (shakeOrderPresenter != null) {
            shakeOrderPresenter.unBind();
        }
        this.finish();
    }

    //配送费
    private class computedFreightPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            // The freight string is shown as sent and also parsed, and a non-numeric value throws;
            // the member discount is stored for the rebate formula.
            if (data.getStatus_code() == 200) {

                tvSettlementFreight.setText("运费:￥" + data.getFreight_amount());
                discount = data.getMember_discount_amount();
                freight_Total = Double.parseDouble(data.getFreight_amount());
                deliveryTotalSum();
            } else {
                ToastUtils.show(data.getMessage());
                Log.d("zyh", "LogError" + data.getMessage());
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    private class shopDetailsPresent implements DataCall<Result<ShopDetailsBean>> {
        @Override
        public void onSuccess(Result<ShopDetailsBean> data) {
            if (data.getStatus_code() == 200) {
                // Fills the self-pickup card with the store's logo, name, phone and address.
                Glide.with(SettlementActivity.this)
                        .load(data.getData().getLogo()).into(ivItemDefaultStoreAddress);
                tvItemAddressStoreName.setText(data.getData().getName());
                tvItemAddressStorePhone.setText(data.getData().getService_phone());
                tvItemDetailsStoreAddress.setText(data.getData().getAddress());
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
        }
    }

    private class placeOrderPresent implements DataCall<Result<PlaceOrderBean>> {
        @Override
        public void onSuccess(Result<PlaceOrderBean> data) {
            // Serves the plain, advance, group, seckill, post and join presenters. On 200 it opens
            // the cashier with the new order id and tears this screen down.
            if (data.getStatus_code() == 200) {
                if (assembleItemId > 0) {
                    ToastUtils.show("参团成功");
                }
                Intent intent = new Intent(SettlementActivity.this, CashierPageActivity.class);
                intent.putExtra("settlementOrderId", data.getData().getId());
                startActivity(intent);
                destoryData();

            } else {
                ToastUtils.show(data.getMessage());
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    private class oddsPlaceOrderPresent implements DataCall<Result<PlaceOrderBean>> {
        @Override
        public void onSuccess(Result<PlaceOrderBean> data) {
            closeLoading();
            if (data.getStatus_code() == 200) {
                // A pay amount of 0 skips payment and opens the order list on page 2; any other
                // amount opens the cashier.
                if (data.getData().getPay_amount() == 0) {
                    ToastUtils.show("下单成功");
                    Intent intent = new Intent(SettlementActivity.this, OrderModuleActivity.class);
                    intent.putExtra("orderDefaultPage", 2);
                    startActivity(intent);
                    destoryData();
                } else {
                    Intent intent = new Intent(SettlementActivity.this, CashierPageActivity.class);
                    intent.putExtra("settlementOrderId", data.getData().getId());
                    startActivity(intent);
                    destoryData();
                }

            } else {
                ToastUtils.show(data.getMessage());
            }

        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    private class getDefaultAddressPresent implements DataCall<Result<UpdataCollectGoodsAddressBean>> {
        @Override
        public void onSuccess(Result<UpdataCollectGoodsAddressBean> data) {
            // Handles both the default address at start and an address picked by id.
            if (data.getStatus_code() == 200) {
                UpdataCollectGoodsAddressBean addressBean = data.getData();
                share.getString("community_id", "");
                tvItemAddressName.setText(addressBean.getContact_name());
                tvItemAddressPhone.setText(addressBean.getContact_phone());
                // For cate 9 the community name is put before the full address.
                if (addressBean.getCate() == 9) {
                    tvItemDetailsAddress.setText(addressBean.getCommunity_name() + addressBean.getFull_address());
                } else {
                    tvItemDetailsAddress.setText(addressBean.getFull_address());
                }

                if (addressBean.isIs_default()) {
                    ivItemDefaultAddress.setImageResource(R.mipmap.iv_default_address);
                    tvItemDefaultAddress.setVisibility(View.VISIBLE);
                } else {
                    ivItemDefaultAddress.setImageResource(R.mipmap.iv_no_default_address);
                    tvItemDefaultAddress.setVisibility(View.INVISIBLE);
                }

                // These two fields gate submission: the address id must be 0 or more, and the
                // phone must be 11 characters.
                collectAddressId = addressBean.getId();
                addressPhone = addressBean.getContact_phone();
                // The preview runs again for the new address; its loading is closed by the next
                // line before the request returns.
                initPreParams();
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            Log.d("TAG", String.valueOf(e.getMessage()));
        }
    }

    //计算价格
    private class preOrderPresente implements DataCall<Result<PreOrderBean>> {
        @Override
        public void onSuccess(Result<PreOrderBean> data) {
            closeLoading();
            // The preview is read from getInfo rather than getData; a non-200 status leaves the
            // previous price shown.
            if (data.getStatus_code() == 200) {
                predataPrice(data.getInfo());
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    //抖币余额
    private class shakeMoneyPresente implements DataCall<ShakeBean> {
        @Override
        public void onSuccess(ShakeBean data) {
            // An empty value keeps shakeMoney at 0; if the preview returns before this call does,
            // its hint is computed with 0.
            if (!TextUtils.isEmpty(data.getMoney())) {
                shakeMoney = Double.parseDouble(data.getMoney());
            }
        }

        @Override
        public void onError(Throwable e) {
        }
    }

    //抖币结算
    private class shakeOrderPresente implements DataCall<Result<ShakeOrderBean>> {
        @Override
        public void onSuccess(Result<ShakeOrderBean> data) {
            closeLoading();
            // On success it shows a toast and finishes; unlike the other order types, no cashier
            // or order page is opened.
            if (data.getStatus_code() == 200) {
                ToastUtils.show("结算成功");
                finish();
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

}
