/*
 * Declares the app's remote HTTP calls as a Retrofit interface whose methods each return an RxJava
 * Observable, mostly wrapping a Result of a response bean. Each method is tagged with a
 * Domain-Name header naming one of four groups: property, investigation, api or offine. The only
 * two without that tag are locationSearch, which takes its full address from the caller, and
 * get2019PayRecordList, which hard-codes an absolute URL. Many property calls share the path
 * app/query and differ only by the request body and the result type. Paths that begin with a slash
 * resolve from the host root rather than under the base URL's path.
 */
package com.lanrirex.smartpark.http;

import com.lanrirex.smartpark.base.ArticleListBean;
import com.lanrirex.smartpark.bean.ArticleDetailBean;
import com.lanrirex.smartpark.bean.AssembleProductDetailsBean;
import com.lanrirex.smartpark.bean.AssembleProductListBean;
import com.lanrirex.smartpark.bean.BalanceChangeRecordBean;
import com.lanrirex.smartpark.bean.BalanceShareBean;
import com.lanrirex.smartpark.bean.BalanceUserBean;
import com.lanrirex.smartpark.bean.BannerBean;
import com.lanrirex.smartpark.bean.CategoryBean;
import com.lanrirex.smartpark.bean.CategoryClassBean;
import com.lanrirex.smartpark.bean.CollectGoodsAddressBean;
import com.lanrirex.smartpark.bean.CollectionListBean;
import com.lanrirex.smartpark.bean.CommunityBean;
import com.lanrirex.smartpark.bean.CouponCoreBean;
import com.lanrirex.smartpark.bean.CouponDetailsBean;
import com.lanrirex.smartpark.bean.CouponGiftPackageBean;
import com.lanrirex.smartpark.bean.CouponpackBean;
import com.lanrirex.smartpark.bean.DisCountProductBean;
import com.lanrirex.smartpark.bean.DoorListBean;
import com.lanrirex.smartpark.bean.DynamicClassBean;
import com.lanrirex.smartpark.bean.GiveWaterClassBean;
import com.lanrirex.smartpark.bean.GiveWaterListBean;
import com.lanrirex.smartpark.bean.GiveWaterOrderBean;
import com.lanrirex.smartpark.bean.GridsBean;
import com.lanrirex.smartpark.bean.GroupProductBean;
import com.lanrirex.smartpark.bean.HomePopBean;
import com.lanrirex.smartpark.bean.IntegralListBean;
import com.lanrirex.smartpark.bean.InvestigationBean;
import com.lanrirex.smartpark.bean.InvestigationSerializableBean;
import com.lanrirex.smartpark.bean.LevelBean;
import com.lanrirex.smartpark.bean.LikeProductsBean;
import com.lanrirex.smartpark.bean.LoginBean;
import com.lanrirex.smartpark.bean.LuckLogListBean;
import com.lanrirex.smartpark.bean.MerchantClassBean;
import com.lanrirex.smartpark.bean.MerchantDetailBean;
import com.lanrirex.smartpark.bean.MerchantListBean;
import com.lanrirex.smartpark.bean.MoveAboutDetailsBean;
import com.lanrirex.smartpark.bean.MoveAboutListBean;
import com.lanrirex.smartpark.bean.NeighborhoodCircleBean;
import com.lanrirex.smartpark.bean.NeighborhoodCircleDetailsBean;
import com.lanrirex.smartpark.bean.OfflineOrderDetailBean;
import com.lanrirex.smartpark.bean.OnlineOrderBean;
import com.lanrirex.smartpark.bean.OpenDoorBean;
import com.lanrirex.smartpark.bean.OrderDetailsBean;
import com.lanrirex.smartpark.bean.OrderListBean;
import com.lanrirex.smartpark.bean.PayRecord2019Bean;
import com.lanrirex.smartpark.bean.PayRecordBean;
import com.lanrirex.smartpark.bean.PengJiuOrderBean;
import com.lanrirex.smartpark.bean.PlaceOrderBean;
import com.lanrirex.smartpark.bean.PointsBillResultBean;
import com.lanrirex.smartpark.bean.PreOrderBean;
import com.lanrirex.smartpark.bean.PrizeListBean;
import com.lanrirex.smartpark.bean.ProductCommentListBean;
import com.lanrirex.smartpark.bean.ProductsBean;
import com.lanrirex.smartpark.bean.ProductsDetailsBean;
import com.lanrirex.smartpark.bean.PropertyBillListBean;
import com.lanrirex.smartpark.bean.PropertyFamilyBean;
import com.lanrirex.smartpark.bean.PropertyNoticeBean;
import com.lanrirex.smartpark.bean.PropertyRepairLogBean;
import com.lanrirex.smartpark.bean.PropertyRepairRecordBean;
import com.lanrirex.smartpark.bean.PropertyUserBean;
import com.lanrirex.smartpark.bean.ProvinceCityBean;
import com.lanrirex.smartpark.bean.QueryServiceOrderDetailsBean;
import com.lanrirex.smartpark.bean.ReceivableBean;
import com.lanrirex.smartpark.bean.RechargeAcBean;
import com.lanrirex.smartpark.bean.RecommendStoreBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.RiderLocalBean;
import com.lanrirex.smartpark.bean.SearchBean;
import com.lanrirex.smartpark.bean.SeckillProductListBean;
import com.lanrirex.smartpark.bean.SeeOrderEvaluateBean;
import com.lanrirex.smartpark.bean.ServiceBean;
import com.lanrirex.smartpark.bean.ServiceDetailsBean;
import com.lanrirex.smartpark.bean.ServiceExperienceBean;
import com.lanrirex.smartpark.bean.ServiceLeftBean;
import com.lanrirex.smartpark.bean.ServiceListBean;
import com.lanrirex.smartpark.bean.ServiceOrderBean;
import com.lanrirex.smartpark.bean.ServiceOrderDetailsBean;
import com.lanrirex.smartpark.bean.ServicePageTypeOneBean;
import com.lanrirex.smartpark.bean.ServiceRightBean;
import com.lanrirex.smartpark.bean.ShakeBean;
import com.lanrirex.smartpark.bean.ShakeCouponBean;
import com.lanrirex.smartpark.bean.ShakeOrderBean;
import com.lanrirex.smartpark.bean.ShopBean;
import com.lanrirex.smartpark.bean.ShopCardDetailsBean;
import com.lanrirex.smartpark.bean.ShopCartBean;
import com.lanrirex.smartpark.bean.ShopDetailsBean;
import com.lanrirex.smartpark.bean.ShopUnifiedSpecsBean;
import com.lanrirex.smartpark.bean.ShopsFirstBean;
import com.lanrirex.smartpark.bean.ShowOwnerDataBean;
import com.lanrirex.smartpark.bean.StoreHouseBean;
import com.lanrirex.smartpark.bean.TipsBean;
import com.lanrirex.smartpark.bean.UpdataCollectGoodsAddressBean;
import com.lanrirex.smartpark.bean.UploadPictureBean;
import com.lanrirex.smartpark.bean.UserDataBean;
import com.lanrirex.smartpark.bean.UserLuckListBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface Apiservice {
    // 获取首页物业公告列表
    @Headers({"Domain-Name: property"})
    @POST("app/query")
    Observable<Result<PropertyNoticeBean>> getPropertyNotice(@Body RequestBody requestBody);

    // 获取用户们下的账单列表
    @Headers({"Domain-Name: investigation"})
    @POST("/v1/bill/getall")
    Observable<Result<List<PropertyBillListBean>>> getBillList(@Body RequestBody requestBody);

    // 获取用户维修的流程记录
    @Headers({"Domain-Name: property"})
    @POST("app/query")
    Observable<Result<PropertyRepairLogBean>> getPropertyRepairLog(@Body RequestBody requestBody);

    // 获取用户维修记录
    @Headers({"Domain-Name: property"})
    @POST("app/query")
    Observable<Result<PropertyRepairRecordBean>> getPropertyRepairRecord(@Body RequestBody requestBody);

    // 获取用户下的家属列表
    @Headers({"Domain-Name: property"})
    @POST("app/query")
    Observable<Result<PropertyFamilyBean>> getPropertyFamily(@Body RequestBody requestBody);

    // 新增家属接口
    @Headers({"Domain-Name: property"})
    @POST("app/memberResident/addFamily")
    Observable<Result> addFamily(@Body RequestBody requestBody);

    // 用户获取是否完善资料
    @Headers({"Domain-Name: property"})
    @POST("app/member/findByMobile")
    Observable<Result<PropertyUserBean>> getPropertyUser(@Body RequestBody requestBody);

    //验证码
    @Headers({"Domain-Name: property"})
    @POST("/app/SendMessage/sendVerificationCode")
    Observable<Result<String>> obtainVerificationCode(@Body RequestBody requestBody);

    //更新亲属状态
    @Headers({"Domain-Name: property"})
    @POST("app/update")
    Observable<Result> famliyFlag(@Body RequestBody requestBody);

    //提交活动报名申请
    @Headers({"Domain-Name: property"})
    @POST("app/create")
    Observable<Result> getActivitySignUp(@Body RequestBody requestBody);

    // 获取转账记录
    @Headers({"Domain-Name: property"})
    @POST("app/v0/receivableSelect")
    Observable<Result<List<ReceivableBean>>> getReceivable(@Body RequestBody requestBody);

    //开门
    @Headers({"Domain-Name: property"})
    @POST("/app/openDoor/jsOpenDoor")
    Observable<Result<OpenDoorBean>> openDoor(@Body RequestBody requestBody);

    //保存推送Token
    @Headers({"Domain-Name: property"})
    @POST("app/v0/saveToken")
    Observable<Result<OpenDoorBean>> putToken(@Body RequestBody requestBody);

    //获取账单流水
    @Headers({"Domain-Name: property"})
    @POST("app/query")
    Observable<Result<PayRecordBean>> getPayRecordList(@Body RequestBody requestBody);

    //得到物业业主数据
    @Headers({"Domain-Name: property"})
    @POST("/app/memberResident/showFamily")
    Observable<Result<ShowOwnerDataBean>> getOwnerData(@Body RequestBody requestBody);

    //得到门禁列表
    @Headers({"Domain-Name: property"})
    @POST("app/openDoor/jsQueryDoor")
    Observable<Result<List<DoorListBean>>> getDoorList(@Body RequestBody requestBody);

    //获取调查列表
    @Headers({"Domain-Name: property"})
    @POST("app/query")
    Observable<Result<InvestigationBean>> getInvestigationList(@Body RequestBody requestBody);

    //获取投票详情
    @Headers({"Domain-Name: property"})
    @POST("app/v0/queryPollVote")
    Observable<Result<InvestigationSerializableBean>> getPollVote(@Body RequestBody requestBody);

    //删除物业数据
    @Headers({"Domain-Name: property"})
    @POST("app/delete")
    Observable<Result> postPropertydelete(@Body RequestBody requestBody);

    //提交投票
    @Headers({"Domain-Name: property"})
    @POST("app/create")
    Observable<Result> postComitVolume(@Body RequestBody requestBody);

    /**
     * 活动接口
     */
    //获取活动
    @Headers({"Domain-Name: property"})
    @POST("app/query")
    Observable<Result<MoveAboutListBean>> getActivityList(@Body RequestBody requestBody);

    //获取活动详情
    @Headers({"Domain-Name: investigation"})
    @POST("/v1/activity/detail")
    Observable<Result<MoveAboutDetailsBean>> getActivityDetail(@Body RequestBody requestBody);

    //提交活动签到
    @Headers({"Domain-Name: investigation"})
    @POST("/v1/activity/sign/in")
    Observable<Result<MoveAboutDetailsBean>> getActivitySignIn(@Body RequestBody requestBody);

    //获取城市、小区列表
    @Headers({"Domain-Name: investigation"})
    @POST("v1/mall/region/show")
    Observable<Result<List<CommunityBean>>> getcommunityList(@Body RequestBody requestBody);

    //获取历史账单记录
    @GET("https://203.0.113.10:9014/app/bill/historyBill")
    Observable<Result<List<PayRecord2019Bean>>> get2019PayRecordList(@Query("phone") String phone);

    //投诉
    @Headers({"Domain-Name: property"})
    @POST("app/create")
    Observable<Result> postComplaint(@Body RequestBody requestBody);
    /**
     * 申请登录
     */
    @Headers({"Domain-Name: api"})
    @POST("api/authorizations")
    Observable<Result<LoginBean>> login(@Body RequestBody requestBody);

    /**
     * 注销登录
     */
    @Headers({"Domain-Name: api"})
    @DELETE("api/authorizations/current")
    Observable<Result> deleteToken();

    /**
     * 刷新 Token
     */
    @Headers({"Domain-Name: api"})
    @PUT("api/authorizations/current")
    Observable<Result> updateToken();

    /**
     * 获取个人资料
     */
    @Headers({"Domain-Name: api"})
    @GET("api/user")
    Observable<Result<UserDataBean>> getUser();

    /**
     * 更新个人资料
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: api"})
    @PATCH("api/user")
    Observable<Result> updataUserData(@FieldMap HashMap<String, String> map);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: api"})
    @PUT("api/user/reset_password")
    Observable<Result> updaPass(@FieldMap HashMap<String, String> map);

    /**
     * 上传图片
     */
    @Headers({"Domain-Name: api"})
    @Multipart
    @POST("api/images")
    Observable<Result<UploadPictureBean>> uploadPicture(@Part List<MultipartBody.Part> parts);

    /**
     * 申请注册
     */
    @Headers({"Domain-Name: api"})
    @POST("api/users")
    Observable<Result> register(@Body RequestBody requestBody);

    /**
     * 发送验证码
     */
    @Headers({"Domain-Name: api"})
    @POST("api/verificationCodes")
    Observable<Result> verificationCode(@Body RequestBody requestBody);

    /**
     * 获取个人中心数据
     */
    @Headers({"Domain-Name: api"})
    @GET("api/user/page")
    Observable<Result<UserDataBean>> getPersonalCore();

    /*
     * 积分记录
     */
    @Headers({"Domain-Name: api"})
    @GET("api/points/log")
    Observable<Result<List<IntegralListBean>>> getIntegralList(@Query("page") int page);

    /**
     * 商城module接口
     */
    @Headers({"Domain-Name: api"})
    @GET("api/home")
    Observable<ShopBean> getShopBean(@Query("community_id") String communityId, @Query("name") String name, @Query("house_id") String house_id);

    /**
     * 获取商品轮播图
     */
    @Headers({"Domain-Name: api"})
    @GET("api/rotaries")
    Observable<Result<List<BannerBean>>> getBanner(@Query("p") int p);
    /**
     * 根据type获取商品列表
     */
    @Headers({"Domain-Name: api"})
    @GET("api/new_products")
    Observable<Result<List<ProductsBean>>> getProducts(@QueryMap Map<String, Object> map);

    /**
     * 猜你喜欢的商品
     */
    @Headers({"Domain-Name: api"})
    @GET("api/like/products")
    Observable<Result<List<LikeProductsBean>>> getLikeProducts(@Query("page") int page);

    /**
     * 一个商品的详情
     */
    @Headers({"Domain-Name: api"})
    @GET("api/products/{productId}")
    Observable<Result<ProductsDetailsBean>> queryDetails(@Path("productId") int productId, @QueryMap Map<String, Object> params);

    /**
     * 商品评价
     */
    @Headers({"Domain-Name: api"})
    @GET("api/product/{productId}/reviews")
    Observable<Result<List<ProductCommentListBean>>> getProductComment(@Path("productId") int productId, @QueryMap HashMap<String, String> map);

    /**
     * 根据type获取商品分类列表
     */
    @Headers({"Domain-Name: api"})
    @GET("api/category")
    Observable<Result<List<CategoryBean>>> getCategory();

    /**
     * 根据根分类id获取子分类，支持二级，三级分类
     */
    @Headers({"Domain-Name: api"})
    @GET("api/category")
    Observable<Result<List<CategoryClassBean>>> getcategoryId(@QueryMap Map<String, Object> map);

    /**
     * 获取限时抢购的时间
     */
    @Headers({"Domain-Name: api"})
    @GET("api/seckill/times")
    Observable<Result<Object>> seckillTime();

    /**
     * 购买商品下单
     */
    @Headers({"Domain-Name: api"})
    @POST("api/orders")
    Observable<Result<PlaceOrderBean>> placeOrder(@Body RequestBody requestBody);

    /**
     * 查询购物车商品
     */
    @Headers({"Domain-Name: api"})
    @GET("api/carts")
    Observable<Result<List<ShopCartBean>>> queryShopCarList();

    /**
     * 删除购物车
     */
    @Headers({"Domain-Name: api"})
    @FormUrlEncoded
    @POST("api/carts/delete")
    Observable<Result> deleteShopCarList(@Field("id[]") int[] id);

    /**
     * 购物车修改商品数量
     * @param goodsId
     */
    @Headers({"Domain-Name: api"})
    @FormUrlEncoded
    @POST("api/carts/{goodsId}/amount")
    Observable<Result> updataShopCarList(@Path("goodsId") int goodsId, @FieldMap HashMap<String, String> map);
    /**
     * 更改购物车中商品的 SKU
     */
    @Headers({"Domain-Name: api"})
    @FormUrlEncoded
    @POST("api/carts/{id}/sku")
    Observable<Result> updataShopCarSku(@Path("id") int id, @Field("sku") int sku);

    /**
     * 加入购物车
     * @param map
     */
    @Headers({"Domain-Name: api"})
    @FormUrlEncoded
    @POST("api/carts")
    Observable<Result> addShopCar(@FieldMap HashMap<String, String> map);

    /**
     * 微信支付
     * @param orderId
     */
    @Headers({"Domain-Name: api"})
    @GET("api/payment/{orderId}/wechat")
    Observable<Result<String>> wecahtPay(@Path("orderId") int orderId);
    /**
     * 微信累加单订支付（只有在会员升级和移动抵扣的时候才用到）
     * @param order_no
     */
    @Headers({"Domain-Name: api"})
    @FormUrlEncoded
    @POST("api/pay/payment_order/wechat")
    Observable<Result<String>> deductionWecahtPay(@Field("order_no") String order_no);
    /**
     * 支付宝累加单订支付 （只有在会员升级和移动抵扣的时候才用到）
     * @param order_no
     */
    @Headers({"Domain-Name: api"})
    @FormUrlEncoded
    @POST("api/pay/payment_order/alipay")
    Observable<Result> deductionAlipayArray(@Field("order_no") String order_no);

    /**
     * 微信多订单合并支付
     * @param id
     */
    @Headers({"Domain-Name: api"})
    @FormUrlEncoded
    @POST("api/wg/payment/wechat")
    Observable<Result<String>> wechatArray(@Field("id[]") ArrayList<String> id);

    /**
     * 支付宝支付
     * @param paymentId
     */
    @Headers({"Domain-Name: api"})
    @GET("api/payment/{paymentId}/alipay")
    Observable<Result> alipayMoney(@Path("paymentId") int paymentId);

    /**
     * 支付宝多订单合并支付
     * @param id
     */
    @Headers({"Domain-Name: api"})
    @FormUrlEncoded
    @POST("api/wg/payment/alipay")
    Observable<Result> alipayArray(@Field("id[]") ArrayList<String> id);

    /**
     * 余额支付
     * @param orderId
     */
    @Headers({"Domain-Name: api"})
    @FormUrlEncoded
    @POST("api/payment/{orderId}/balance")
    Observable<Result> balancePay(@Path("orderId") int orderId, @Field("password") String password);

    /**
     * 余额多订单合并支付
     * @param id
     */
    @Headers({"Domain-Name: api"})
    @FormUrlEncoded
    @POST("api/wg/payment/balance")
    Observable<Result> balanceArrayPay(@Field("id[]") ArrayList<String> id, @Field("password") String password);

    /**
     * 购物卡支付
     */
    @Headers({"Domain-Name: api"})
    @FormUrlEncoded
    @POST("api/payment/{id}/card")
    Observable<Result> shopcardPay(@Path("id") int id, @Field("password") String password);

    /**
     * 积分支付
     * @param orderId
     */
    @Headers({"Domain-Name: api"})
    @GET("api/payment/{integralId}/points")
    Observable<Result> integralPay(@Path("integralId") int orderId);

    /**
     * 积分多订单合并支付
     * @param id
     */
    @Headers({"Domain-Name: api"})
    @FormUrlEncoded
    @POST("api/wg/payment/points")
    Observable<Result<PointsBillResultBean>> pointsArrayPay(@Field("id[]") ArrayList<String> id);

    /**
     * 银联支付
     * @param map
     */
    @Headers({"Domain-Name: api"})
    @POST("api/pay/payment_order/union")
    Observable<Result> integralunionArray(@Body HashMap<String, Object> map);

    /**
     * 银联单订单支付
     */
    @Headers({"Domain-Name: api"})
    @POST("api/payment/{paymentId}/unionPay")
    Observable<Result> unionPay(@Path("paymentId") int paymentId, @Body RequestBody requestBody);

    /**
     * 银联多订单合并支付
     */
    @Headers({"Domain-Name: api"})
    @POST("api/wg/payment/union")
    Observable<Result> unionArray(@Body HashMap<String, Object> map);

    /**
     * 银联支付结果查询
     */
    @Headers({"Domain-Name: api"})
    @POST("api/wg/payment/union/query")
    Observable<Result> unionQuery(@Body HashMap<String, Object> map);

    /**
     * 查询余额变换记录
     */
    @Headers({"Domain-Name: api"})
    @GET("api/balance/logs")
    Observable<Result<List<BalanceChangeRecordBean>>> balanceChangeRecord(@Query("page") int page);

    /**
     * 查询地址
     * @param map
     */
    @Headers({"Domain-Name: api"})
    @GET("api/user_addresses")
    Observable<Result<List<CollectGoodsAddressBean>>> queryAddress(@QueryMap Map<String, Object> map);

    /**
     * 删除地址
     */
    @Headers({"Domain-Name: api"})
    @DELETE
    Observable<Result> deleteAddress(@Url String url);

    /**
     * 查询地址id
     */
    @Headers({"Domain-Name: api"})
    @GET
    Observable<Result<UpdataCollectGoodsAddressBean>> queryAddressId(@Url String url);

    /**
     * 查询默认地址id
     */
    @Headers({"Domain-Name: api"})
    @GET("api/user_addresses/show/get_default")
    Observable<Result<UpdataCollectGoodsAddressBean>> querydeFaultAddressId();

    /**
     * 更新地址
     * @param s
     */
    @Headers({"Domain-Name: api"})
    @PUT
    Observable<Result> updataAddress(@Url String s, @Body RequestBody requestBody);

    /**
     * 默认地址
     */
    @Headers({"Domain-Name: api"})
    @POST
    Observable<Result> defaultAddress(@Url String url);

    /**
     * 添加地址
     * @param requestBody
     */
    @Headers({"Domain-Name: api"})
    @POST("api/user_addresses")
    Observable<Result> addCollectGoodsAddress(@Body RequestBody requestBody);

    /**
     * 查询省
     */
    @Headers({"Domain-Name: api"})
    @GET("api/regions/province")
    Observable<Result<List<ProvinceCityBean>>> getAllProvince();

    /***
     * 计算运费
     * @param map
     */
    @Headers({"Domain-Name: api"})
    @GET("api/order/freight/count")
    Observable<Result> computedFreight(@QueryMap HashMap<String, String > map);

    /**
     * 查询全部的商圈
     */
    @Headers({"Domain-Name: api"})
    @GET("api/house_list")
    Observable<Result<List<StoreHouseBean>>> queryStoreHouse();

    // 查询订单详情内容
    @Headers({"Domain-Name: api"})
    @GET("api/orders/{orderDetailsId}")
    Observable<Result<OrderDetailsBean>> queryOrderDetails(@Path("orderDetailsId") int orderId, @Query("include") String include);
    /**
     * 支付宝充值
     */
    @Headers({"Domain-Name: api"})
    @FormUrlEncoded
    @POST("api/balance/recharge/alipay")
    Observable<Result<String>> alipayRecharge(@Field("balance") double balance);
    /**
     * 微信充值
     */
    @Headers({"Domain-Name: api"})
    @FormUrlEncoded
    @POST("api/balance/recharge/wechat")
    Observable<Result<String>> weChatRecharge(@Field("balance") double balance);

    /**
     * 余额设置密码
     */
    @Headers({"Domain-Name: api"})
    @FormUrlEncoded
    @POST("api/user/balance/password")
    Observable<Result> balancePassword(@FieldMap HashMap<String, String> map);

    /**
     * 用户兑换码激活卡
     */
    @Headers({"Domain-Name: api"})
    @FormUrlEncoded
    @POST("api/card/activation")
    Observable<Result<Object>> bindCard(@FieldMap HashMap<String, String> map);

    /**
     * 购物卡明细
     */
    @Headers({"Domain-Name: api"})
    @GET("api/card/logs")
    Observable<Result<List<ShopCardDetailsBean>>> queryShopCardDetails(@QueryMap Map<String, Integer> map);

    /**
     * 确认收货
     */
    @Headers({"Domain-Name: api"})
    @GET("api/orders/receive/{orderId}")
    Observable<Result> receiveOrder(@Path("orderId") int orderId);

    /**
     * 获取订单中的商品
     */
    @Headers({"Domain-Name: api"})
    @GET("api/orders")
    Observable<Result<List<OrderListBean>>> queryOrderList(@Query("include") String include, @Query("t") int t, @Query("page") int page);

    /**
     * 订单商品评价
     */
    @Headers({"Domain-Name: api"})
    @POST("api/orders/review/{orderId}")
    Observable<Result> postOrderEvaluate(@Path("orderId") int orderId, @Body RequestBody requestBody);

    /**
     * 取消订单
     */
    @Headers({"Domain-Name: api"})
    @GET("api/orders/cancel/{orderId}")
    Observable<Result> cancelOrder(@Path("orderId") int orderId);

    /**
     * 订单退款申请
     */
    @Headers({"Domain-Name: api"})
    @GET("api/orders/refund/apply/{applyId}")
    Observable<Result> applyIdAfterSale(@Path("applyId") int applyId);

    /**
     * 售后提交信息
     */
    @Headers({"Domain-Name: api"})
    @FormUrlEncoded
    @PUT("api/orders/refund/info/{infoId}")
    Observable<Result> applyIdInfo(@Path("infoId") int infoId, @FieldMap HashMap<String, String> map);

    /**
     * 获取每个订单的评价
     */
    @Headers({"Domain-Name: api"})
    @GET("api/order/{orderId}/reviews?include=product")
    Observable<Result<List<SeeOrderEvaluateBean>>> queryOrderEvaluate(@Path("orderId") int orderId);

    /**
     * 首页获取附近商圈
     */
    @Headers({"Domain-Name: api"})
    @GET("api/near_house")
    Observable<Result<ShopsFirstBean>> getShopFirst(@QueryMap HashMap<String, Object> map);
    /**
     * 查询收藏店铺
     */
    @Headers({"Domain-Name: api"})
    @GET("api/favorite/stores")
    Observable<Result<List<CollectionListBean>>> queryCollecttionStore();

    /**
     * 取消收藏门店
     */
    @Headers({"Domain-Name: api"})
    @DELETE("api/stores/{storeId}/favorite")
    Observable<Result> deleteCollecttionStore(@Path("storeId") int storeId);

    /**
     * 收藏门店
     */
    @Headers({"Domain-Name: api"})
    @POST("api/stores/{storeId}/favorite")
    Observable<Result> collecttionStore(@Path("storeId") int storeId);

    /**
     * 门店详情
     */
    @Headers({"Domain-Name: api"})
    @GET("api/stores/show/{storeId}")
    Observable<Result<ShopDetailsBean>> shopDetails(@Path("storeId") int storeId);

    /**
     * 门店商品分类
     */
    @Headers({"Domain-Name: api"})
    @GET("api/store/{storeId}/product/cates?include=children.children")
    Observable<Result<List<CategoryClassBean>>> getStoreClass(@Path("storeId") int storeId);

    /**
     * 收藏商品
     */
    @Headers({"Domain-Name: api"})
    @POST
    Observable<Result> shopCollection(@Url String url);

    /**
     * 查询用户已收藏的商品
     */
    @Headers({"Domain-Name: api"})
    @GET("api/favorite/products?include=skus")
    Observable<Result<List<CollectionListBean>>> queryCollecttionGoods();

    /**
     * 取消已收藏的商品
     */
    @Headers({"Domain-Name: api"})
    @DELETE
    Observable<Result> cancelCollection(@Url String url);

    /**
     * 用户获取可使用的优惠卷
     * @param map
     */
    @Headers({"Domain-Name: api"})
    @GET("api/user_coupons/vaild")
    Observable<Result<List<CouponCoreBean>>> availableCoupon(@QueryMap HashMap<String,Object> map);

    /**
     * 领券中心优惠卷列表
     */
    @Headers({"Domain-Name: api"})
    @GET("api/coupons")
    Observable<Result<List<CouponCoreBean>>> couponCorePage();

    /**
     * 获取优惠卷详情
     * @param couponId
     */
    @Headers({"Domain-Name: api"})
    @GET("api/coupons/{couponId}")
    Observable<Result<CouponDetailsBean>> couponDetails(@Path("couponId") int couponId);

    /**
     * 领取优惠卷
     * @param couponId
     */
    @Headers({"Domain-Name: api"})
    @POST("api/user_coupons/{couponId}")
    Observable<Result> receiveCoupon(@Path("couponId") int couponId);

    /**
     * 删除优惠卷
     * @param couponId
     */
    @Headers({"Domain-Name: api"})
    @DELETE("api/user_coupons/{couponId}")
    Observable<Result> deleteCoupon(@Path("couponId") int couponId);

    /**
     * 获取优惠卷礼包
     */
    @Headers({"Domain-Name: api"})
    @GET("api/coupon/package")
    Observable<Result<CouponGiftPackageBean>> couponGiftPackage(@Query("include") String include);
    /**
     * 获取优惠卷礼包
     */
    @Headers({"Domain-Name: api"})
    @GET("api/coupon/package")
    Observable<Result<CouponpackBean>> couponpack(@Query("include") String include);
    /**
     * 领取优惠卷礼包
     */
    @Headers({"Domain-Name: api"})
    @FormUrlEncoded
    @POST("api/coupon/package/receive")
    Observable<Result> receiveGiftPackage(@Field("id") int packageId);
    /**
     * 首页翻牌
     */
    @Headers({"Domain-Name: api"})
    @GET("api/luckDraw")
    Observable<ShakeBean> shake();

    /**
     * 首页摇红包
     */
    @Headers({"Domain-Name: api"})
    @GET("api/shakePrize")
    Observable<ShakeBean> shakeMoney();

    /**
     * 首页摇卷的记录纪录
     */
    @Headers({"Domain-Name: api"})
    @GET("api/history")
    Observable<Result<List<ShakeCouponBean>>> shakeCoupon(@QueryMap Map<String, Integer> map);

    /**
     * 扫码支付
     */
    @Headers({"Domain-Name: api"})
    @FormUrlEncoded
    @POST("api/qrcode/pay")
    Observable<Result> sweepCodePay(@FieldMap HashMap<String, String> map);

    /**
     * 黄页查询商家店铺
     */
    @Headers({"Domain-Name: api"})
    @GET("api/search/products")
    Observable<Result<List<SearchBean>>> searchMerchant(@Query("name") String name);

    /**
     * 按小区搜索商品
     */
    @Headers({"Domain-Name: api"})
    @GET("api/search/products")
    Observable<Result<List<SearchBean>>> searchShopping(@Query("name") String name, @Query("community_id") String communityId,
                                                       @Query("community_name") String communityName, @Query("house_id") String houseId);

    /**
     * 查询我的优惠卷
     * @param status
     */
    @Headers({"Domain-Name: api"})
    @GET("api/user_coupons")
    Observable<Result<List<CouponCoreBean>>> userCoupon(@Query("status") int status);

    /**
     * 获取订单剩余支付时间
     * @param orderId
     */
    @Headers({"Domain-Name: api"})
    @GET("api/order/count_down/{orderId}")
    Observable<Result> getOrderSurplusTime(@Path("orderId") int orderId);

    /**
     * 查询商城信息
     */
    @Headers({"Domain-Name: api"})
    @GET("api/mall/info")
    Observable<Result<ShopUnifiedSpecsBean>> getShopspecs();

    /**
     * 根据名称查询该店铺的商品
     */
    @Headers({"Domain-Name: api"})
    @GET("api/search/store/{storeId}/products")
    Observable<Result<List<SearchBean>>> searchStoreProduct (@Path("storeId") int storeId, @Query("name") String name);

    /**
     * 获取我的动态
     */
    @Headers({"Domain-Name: api"})
    @GET("api/user/topics")
    Observable<Result<List<NeighborhoodCircleBean>>> myDynamic(@QueryMap HashMap<String, String> map);
    /**
     * 获取我点赞的动态
     */
    @Headers({"Domain-Name: api"})
    @GET("api/user/favor/topics")
    Observable<Result<List<NeighborhoodCircleBean>>> myLikeDynamic(@QueryMap HashMap<String, String> map);

    /**
     * 获取积分兑换商品
     */
    @Headers({"Domain-Name: api"})
    @GET("api/points/products")
    Observable<Result<List<ProductsBean>>> getIntegralProducts(@Query("cate_id") int cate_id, @Query("page") int page, @Query("community_id") String communityId);

    /**
     * 获取余额分享列表
     */
    @Headers({"Domain-Name: api"})
    @GET("api/share")
    Observable<Result<BalanceShareBean>> balanceShareList();

    /**
     * 判断转赠用户是否存在
     */
    @Headers({"Domain-Name: api"})
    @POST("api/share/judge_user")
    Observable<Result<BalanceUserBean>> balanceUser( @Body RequestBody requestBody);

    /**
     * 创建余额分享
     */
    @Headers({"Domain-Name: api"})
    @POST("api/share/create")
    @FormUrlEncoded
    Observable<Result<Object>> createBalance(@Field("phone") String phone);

    /**
     * 结束余额分享
     */
    @Headers({"Domain-Name: api"})
    @GET("api/share/end_sharing")
    Observable<Result<Object>> deleteBalance(@Query("id") int id);

    /**
     * 分享余额支付
     */
    @Headers({"Domain-Name: api"})
    @POST("api/payment/{id}/balance_share")
    Observable<Result> shareBalancePay(@Path("id") int id, @Body RequestBody requestBody);

    /**
     * 会员配置
     */
    @Headers({"Domain-Name: api"})
    @POST("api/user/member/levels")
    Observable<Result<LevelBean>> userGrade();

    /**
     * 点赞
     */
    @Headers({"Domain-Name: api"})
    @POST("api/topic/{dynamicId}/favor")
    Observable<Result> favorDynamic(@Path("dynamicId") int dynamicId);

    /**
     * 取消点赞
     */
    @Headers({"Domain-Name: api"})
    @DELETE("api/topic/{dynamicId}/favor")
    Observable<Result> cancelfavorDynamic(@Path("dynamicId") int dynamicId);

    /**
     * 评论
     */
    @Headers({"Domain-Name: api"})
    @POST("api/topic/replies")
    @FormUrlEncoded
    Observable<Result> commentDynamic(@FieldMap HashMap<String, String> map);


    /**
     * 获取动态详情
     */
    @Headers({"Domain-Name: api"})
    @GET("api/topics/{topicsId}?include=user,replies.user,replies.replies.user")
    Observable<Result<NeighborhoodCircleDetailsBean>> dynamicDetails(@Path("topicsId") int topicsId);

    /**
     * 回复评论
     */
    @Headers({"Domain-Name: api"})
    @POST("api/reply/replies")
    @FormUrlEncoded
    Observable<Result> replyComment(@FieldMap HashMap<String, String> map);

    /**
     * 发表动态
     */
    @Headers({"Domain-Name: api"})
    @POST("api/topics?include=user")
    @FormUrlEncoded
    Observable<Result> publishDynamic(@FieldMap HashMap<String, String> map, @Field("image[]") int[] images);

    /**
     *
     * 获取分类
     */
    @Headers({"Domain-Name: api"})
    @GET("api/topic/cates")
    Observable<Result<List<DynamicClassBean>>> dynamicClass();

    /**
     * 获取动态列表
     */
    @Headers({"Domain-Name: api"})
    @GET("api/topics")
    Observable<Result<List<NeighborhoodCircleBean>>> dynamicList(@QueryMap HashMap<String, String> map);

    /**
     * 超优惠商品下单
     */
    @Headers({"Domain-Name: api"})
    @POST("api/odds/orders")
    Observable<Result<PlaceOrderBean>> oddsPlaceOrder(@Body RequestBody requestBody);

    /**
     *
     * 获取幸运中奖记录
     */
    @Headers({"Domain-Name: api"})
    @GET("api/user/lottery/record?page_size=100")
    Observable<Result<List<LuckLogListBean>>> getLuckLog();

    /**
     *
     * 获取限时抢购商品详情
     */
    @Headers({"Domain-Name: api"})
    @GET("api/seckill/products/{seckillId}")
    Observable<Result<ProductsDetailsBean>> seckillProductDetails(@Path("seckillId") int seckillId,
                                                                  @Query("include") String include,
                                                                  @Query("seckill_id") int seckill_id);

    /**
     *
     * 获取限时折扣商品列表
     */
    @Headers({"Domain-Name: api"})
    @GET("api/seckill/products")
    Observable<Result<List<SeckillProductListBean>>> seckillProductList(@QueryMap HashMap<String, String> map);

    /**
     *
     * 限时抢购下单
     */
    @Headers({"Domain-Name: api"})
    @POST("api/seckill/orders")
    Observable<Result<PlaceOrderBean>> seckillShopOrder(@Body RequestBody requestBody);

    /**
     *
     * 获取首页弹框广告
     */
    @Headers({"Domain-Name: api"})
    @GET("api/popups")
    Observable<Result<List<HomePopBean>>> homePopup(@Query("position") int position);

    /**
     *
     * 获取我的奖品记录
     */
    @Headers({"Domain-Name: api"})
    @GET("api/user/prize?page_size=100")
    Observable<Result<List<UserLuckListBean>>> getUserLuck();

    /**
     *
     * 获取奖品列表
     */
    @Headers({"Domain-Name: api"})
    @GET("api/prizeList?page_size=100")
    Observable<Result<List<PrizeListBean>>> getPrizeList();

    /**
     *
     * 获取充值卡赠送列
     */
    @Headers({"Domain-Name: api"})
    @GET("api/card/recharge")
    Observable<Result<List<RechargeAcBean>>> cardRechargeActivity();

    /**
     * 线上充值卡支付宝
     */
    @Headers({"Domain-Name: api"})
    @FormUrlEncoded
    @POST("api/card/recharge/activity/alipay")
    Observable<Result<String>> alipayCardRecharge(@Field("money") double money);

    /**
     * 充值卡微信充值
     */
    @Headers({"Domain-Name: api"})
    @FormUrlEncoded
    @POST("api/card/recharge/activity/wechat")
    Observable<Result<String>> weChatCardRecharge(@Field("money") double money);

    /**
     * 充值卡银联充值
     */
    @Headers({"Domain-Name: api"})
    @POST("api/card/recharge/activity/union")
    Observable<Result<String>> unionCardRecharge(@Body Map<String, Object> map);

    /**
     * 余额累加单订支付
     */
    @Headers({"Domain-Name: api"})
    @FormUrlEncoded
    @POST("api/pay/payment_order/balance")
    Observable<Result> deductionBalanceArrayPay(@Field("order_no") String order_no, @Field("password") String password);

    /**
     * 获取商家分类
     */
    @Headers({"Domain-Name: api"})
    @GET("api/article/store/cate")
    Observable<Result<List<MerchantClassBean>>> getMerchantClass();

    /**
     * 获取商家详情
     */
    @Headers({"Domain-Name: api"})
    @GET("api//article/store/info")
    Observable<Result<MerchantDetailBean>> getMerchantDetail(@Query("id") int id);

    /**
     * 获取商家列表
     */
    @Headers({"Domain-Name: api"})
    @GET("api/article/store/list")
    Observable<Result<List<MerchantListBean>>> getMerchantList(@QueryMap Map<String, Object> map);

    /**
     * 地点搜索
     *
     * @param map
     */
    @GET()
    Observable<Result<TipsBean>> locationSearch(@Url String url, @QueryMap Map<String, Object> map);

    /**
     * 校验二维码
     */
    @Headers({"Domain-Name: api"})
    @GET("api/qrcode/check")
    Observable<Result<ShopDetailsBean>> verifyQRCode(@Query("sign") String sign);

    /**
     * 查询下级行政区域
     */
    @Headers({"Domain-Name: api"})
    @GET
    Observable<Result<List<ProvinceCityBean>>> getAllRegion(@Url String url);
    /**
     * 超优惠
     */
    @Headers({"Domain-Name: api"})
    @GET("api/odds/products")
    Observable<Result<List<DisCountProductBean>>> discountProductsList(@QueryMap HashMap<String, Object> map);

    /**
     *分类
     */
    @Headers({"Domain-Name: api"})
    @GET("api/category")
    Observable<Result<List<CategoryBean>>> discountProduct();

    /**
     * 预下单
     */
    @Headers({"Domain-Name: api"})
    @POST("api/pre/order")
    Observable<Result<PreOrderBean>> preOrder(@Body RequestBody body);

    /**
     * 获取预售商品列表
     */
    @Headers({"Domain-Name: api"})
    @GET("api/advance/products")
    Observable<Result<List<ProductsBean>>> advanceProductsList(@QueryMap HashMap<String, String > params);

    /**
     * 预售商品下单
     */
    @Headers({"Domain-Name: api"})
    @POST("api/advance/orders")
    Observable<Result<PlaceOrderBean>> advanceShopOrder(@Body RequestBody body);

    /**
     * 预售分类
     */
    @Headers({"Domain-Name: api"})
    @GET("api/category")
    Observable<Result<List<CategoryBean>>> advanceProducts();

    /**
     * 团购分类
     */
    @Headers({"Domain-Name: api"})
    @GET("api/category")
    Observable<Result<List<CategoryBean>>> groupProducts();

    /**
     * 团购下单
     */
    @Headers({"Domain-Name: api"})
    @POST("api/group/orders")
    Observable<Result<PlaceOrderBean>> groupShopOrder(@Body RequestBody body);

    /**
     * 团购商品列表
     */
    @Headers({"Domain-Name: api"})
    @GET("api/group/products")
    Observable<Result<List<GroupProductBean>>> groupProductsList(@QueryMap HashMap<String, Object> map);

    /**
     * 拼团商品列表
     */
    @Headers({"Domain-Name: api"})
    @GET("api/crowd/products")
    Observable<Result<List<AssembleProductListBean>>> getAssembleProducts(@QueryMap HashMap<String, String> map);

    /**
     * 拼团商品的拼团详情
     */
    @Headers({"Domain-Name: api"})
    @GET("api/crowd/product/crowds/{assembleId}")
    Observable<Result<List<AssembleProductDetailsBean>>> assembleProductsDetails(@Path("assembleId") int assembleId,
                                                                                 @Query("include") String include);

    /**
     * 用户的拼团
     */
    @Headers({"Domain-Name: api"})
    @GET("api/crowd/user/crowds")
    Observable<Result<List<AssembleProductDetailsBean>>> assembleUserDetails(@QueryMap HashMap<String, String> map);

    /**
     * 发起拼团下单
     */
    @Headers({"Domain-Name: api"})
    @FormUrlEncoded
    @POST("api/crowd/create/orders")
    Observable<Result<PlaceOrderBean>> postAssembleOrder(@FieldMap HashMap<String, String> map);

    /**
     * 参与拼团下单
     */
    @Headers({"Domain-Name: api"})
    @FormUrlEncoded
    @POST("api/crowd/join/orders")
    Observable<Result<PlaceOrderBean>> joinAssembleOrder(@FieldMap HashMap<String, String> map);

    /**
     * 获取推荐给自己的门店推荐接口
     */
    @Headers({"Domain-Name: api"})
    @GET("api/recommend/stores")
    Observable<Result<List<RecommendStoreBean>>> getRecommendStore(@Query("community_id") String communityId,
                                                                   @Query("community_name") String communityName, @Query("house_id") String houseId);

    /**
     * 获取宫格
     */
    @Headers({"Domain-Name: api"})
    @GET("api/grids")
    Observable<Result<GridsBean>> getGrids(@Query("p") int page, @Query("include") String include);

    /**
     * 获取一级分类
     */
    @Headers({"Domain-Name: api"})
    @GET("api/category")
    Observable<Result<List<CategoryBean>>> getCategoryId(@QueryMap Map<String, Object> map);

    /**
     * 获取配送时间
     */
    @Headers({"Domain-Name: api"})
    @POST("api/order/delivery_time")
    Observable<Result<Object>> deliveryTime(@Body HashMap<String, Integer> map );

    /**
     * 摇一摇下单
     * @param requestBody
     */
    @Headers({"Domain-Name: api"})
    @POST("api/shake/orders")
    Observable<Result<ShakeOrderBean>> shakeOrders(@Body RequestBody requestBody);

    /**
     * 获取文章列表
     */
    @Headers({"Domain-Name: api"})
    @GET("api/article")
    Observable<Result<List<ArticleListBean>>> getArticleList(@Query("page") int page);

    /**
     * 获取文章详情
     */
    @Headers({"Domain-Name: api"})
    @GET("api/article/info")
    Observable<Result<ArticleDetailBean>> getArticleDetail(@Query("article_id") int id);

    /**
     * 获取送水服务详情
     */
    @Headers({"Domain-Name: api"})
    @GET("api/serve/waters/{serviceId}")
    Observable<Result<ServiceBean>> getServiceDetails(@Path("serviceId") int serviceId, @Query("include") String s);

    /**
     * 获取服务订单列表
     */
    @Headers({"Domain-Name: api"})
    @GET("api/serve/orders")
    Observable<Result<List<ServiceListBean>>> getServiceList(@Query("include") String include,
                                                             @Query("t") int type);

    /**
     * 获取家政服务订单
     */
    @Headers({"Domain-Name: api"})
    @GET("api/serve/home/orders")
    Observable<Result<List<GiveWaterOrderBean>>> getHomeServicerOrder(@Query("include") String include,
                                                                      @Query("t") int t, @Query("page") int page);

    /**
     * 获取送水订单
     */
    @Headers({"Domain-Name: api"})
    @GET("api/serve/water/orders")
    Observable<Result<List<GiveWaterOrderBean>>> getGiveWaterOrder(@Query("include") String include,
                                                                   @Query("t") int t, @Query("page") int page);

    /**
     * 获取洗衣订单
     */
    @Headers({"Domain-Name: api"})
    @GET("api/serve/wash/orders")
    Observable<Result<List<GiveWaterOrderBean>>> getDryCleaningOrder(@Query("include") String include,
                                                                     @Query("t") int t, @Query("page") int page);

    /**
     * 获取服务订单详情
     */
    @Headers({"Domain-Name: api"})
    @GET("api/serve/orders/{serviceid}")
    Observable<Result<QueryServiceOrderDetailsBean>> getServiceOrderDetails(@Path("serviceid") int serviceid, @Query("include") String include);

    /**
     * 获取服务列表
     */
    @Headers({"Domain-Name: api"})
    @GET("api/serves/list/{listId}")
    Observable<Result<List<ServiceRightBean>>> getServiceRight(@Path("listId") int listId,
                                                               @Query("cate_id") int cateId, @Query("community_id") String communityId);

    /**
     * 获取洗衣列表
     */
    @Headers({"Domain-Name: api"})
    @GET("api/serve/washes")
    Observable<Result<List<GiveWaterListBean>>> getDryCleaningList(@Query("cate_id") int cateId);

    /**
     * 获取送水列表
     */
    @Headers({"Domain-Name: api"})
    @GET("api/serve/waters")
    Observable<Result<List<GiveWaterListBean>>> getGiverWaterList(@Query("cate_id") int cateId);

    /**
     * 获取服务详情
     */
    @Headers({"Domain-Name: api"})
    @GET("api/serves/{serviceid}")
    Observable<Result<ServiceDetailsBean>> getServiceRightDetails(@Path("serviceid") int serviceid, @Query("include") String include);

    /**
     * 获取服务体验的信息
     */
    @Headers({"Domain-Name: api"})
    @GET("api/serve/menus")
    Observable<Result<List<ServiceExperienceBean>>> getServiceMenu();

    /**
     * 获取服务门店
     */
    @Headers({"Domain-Name: api"})
    @GET("api/serve/stores")
    Observable<Result<List<ServicePageTypeOneBean>>> getServiceStore( @Query("cate_id") int cateId,
                                                                  @Query("community_id") String communityId);

    /**
     * 获取服务订单一级列表
     */
    @Headers({"Domain-Name: api"})
    @GET("api/serve/cates")
    Observable<Result<List<ServiceLeftBean>>> getServiceLeft(@Query("store_id") int storeId);

    /**
     * 获取送水分类
     */
    @Headers({"Domain-Name: api"})
    @GET("api/serve/water/cates")
    Observable<Result<List<GiveWaterClassBean>>> getGiverWater();

    /**
     * 获取洗衣分类
     */
    @Headers({"Domain-Name: api"})
    @GET("api/serve/wash/cates")
    Observable<Result<List<GiveWaterClassBean>>> getDryCleaning();

    /**
     * 获取家政服务分类
     */
    @Headers({"Domain-Name: api"})
    @GET("api/serve/home/cates")
    Observable<Result<List<GiveWaterClassBean>>> getHomeService();

    /**
     * 预约送水服务
     */
    @Headers({"Domain-Name: api"})
    @POST("api/serve/water/orders")
    @FormUrlEncoded
    Observable<Result<ServiceOrderDetailsBean>> postServiceBook(@FieldMap HashMap<String, String> map);

    /**
     * 提交服务订单
     */
    @Headers({"Domain-Name: api"})
    @POST("api/serve/orders")
    @FormUrlEncoded
    Observable<Result<ServiceOrderBean>> getServiceOrder(@FieldMap HashMap<String, String> map);

    /**
     * 服务订单余额支付
     */
    @Headers({"Domain-Name: api"})
    @POST("api/serve/order/payment/{serviceid}/balance")
    @FormUrlEncoded
    Observable<Result>getServicePay(@Path("serviceid") int serviceId, @Field("password") String password);

    /**
     * 取消送水预约
     */
    @Headers({"Domain-Name: api"})
    @GET("api/serve/water/orders/cancel/{cancelId}")
    Observable<Result> cancelAbout(@Path("cancelId") int cancelId);

    /**
     * 确认送水服务已完成
     */
    @Headers({"Domain-Name: api"})
    @GET("api/serve/water/orders/receive/{cancelId}")
    Observable<Result> confirmCollectService(@Path("cancelId") int cancelId);

    /**
     * 获取送水订单详情
     */
    @Headers({"Domain-Name: api"})
    @GET("api/serve/water/orders/{serviceId}")
    Observable<Result<ServiceOrderDetailsBean>> serviceOrderDetails(@Path("serviceId") int cancelId, @Query("include") String include);

    /**
     * 获取家政服务列表
     */
    @Headers({"Domain-Name: api"})
    @GET("api/serve/homes")
    Observable<Result<List<GiveWaterListBean>>> getHomeServiceList(@Query("cate_id") int cateId);

    // 获取线上订单列表
    @Headers({"Domain-Name: offine"})
    @POST("app/query")
    Observable<Result<OnlineOrderBean>> getOnlineOrderList(@Body RequestBody body);

    // 获取线下订单详情
    @Headers({"Domain-Name: offine"})
    @POST("app/query")
    Observable<Result<OfflineOrderDetailBean>> getOfflineOrderDetail(@Body RequestBody body);

    // 获取订单配送详情
    @Headers({"Domain-Name: api"})
    @POST("api/orders/getPjOrderDetail")
    Observable<Result<PengJiuOrderBean>> getPengjiuDetail(@Body RequestBody body);

    // 获取骑手位置
    @Headers({"Domain-Name: api"})
    @POST("api/orders/getRiderById")
    Observable<Result<RiderLocalBean>> getRiderLocation(@Body RequestBody body);

}
