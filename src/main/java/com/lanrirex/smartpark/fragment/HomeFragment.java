/*
 * Builds the home screen of a community service app: a banner carousel, promo grid images, a
 * category strip with a scroll indicator, recommended stores, a notice ticker, a "today" video and
 * a set of service shortcuts. initData creates one presenter per backend call, each paired with an
 * inner DataCall class that writes its result into the bound views. onLazyLoad, pull-to-refresh
 * and the community picker all run initApi, which fires every request at once. The chosen
 * community is kept under the "regionId" and "regionName" preference keys; initApi reads them, and
 * the user query and the picker write them. Most shortcuts open only after the user query sets
 * hasHome, and the lifecycle overrides pause and resume the video and the ticker.
 */
package com.lanrirex.smartpark.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.activity.AdvanceProductsActivity;
import com.lanrirex.smartpark.activity.ArticleDetailActivity;
import com.lanrirex.smartpark.activity.AssembleProductsActivity;
import com.lanrirex.smartpark.activity.CommunityPartyActivity;
import com.lanrirex.smartpark.activity.ComplaintProposalActivity;
import com.lanrirex.smartpark.activity.DiscountProductsActivity;
import com.lanrirex.smartpark.activity.FamilyNewsActivity;
import com.lanrirex.smartpark.activity.GroupProductsActivity;
import com.lanrirex.smartpark.activity.HouseLeaseActivity;
import com.lanrirex.smartpark.activity.InvestigationActivity;
import com.lanrirex.smartpark.activity.MerchantDetailActivity;
import com.lanrirex.smartpark.activity.MerchantListActivity;
import com.lanrirex.smartpark.activity.NeighborhoodCircleActivity;
import com.lanrirex.smartpark.activity.OnlinePaymentActivity;
import com.lanrirex.smartpark.activity.ParkNoticeActivity;
import com.lanrirex.smartpark.activity.ProductsDetailsActivity;
import com.lanrirex.smartpark.activity.QuickPhoneActivity;
import com.lanrirex.smartpark.activity.RepairMaintainActivity;
import com.lanrirex.smartpark.activity.SearchPageActivity;
import com.lanrirex.smartpark.activity.SeckillProductActivity;
import com.lanrirex.smartpark.activity.ShopPageActivity;
import com.lanrirex.smartpark.activity.ShopTwoLevelActivity;
import com.lanrirex.smartpark.activity.SweepCodePageActivity;
import com.lanrirex.smartpark.activity.WorkGuideActivity;
import com.lanrirex.smartpark.adapter.CouponGiftPackageAdapter;
import com.lanrirex.smartpark.adapter.HomeCategoryAdapter;
import com.lanrirex.smartpark.adapter.HomePopAdapter;
import com.lanrirex.smartpark.adapter.RecommendStoreAdapter;
import com.lanrirex.smartpark.base.BaseFragment;
import com.lanrirex.smartpark.bean.BannerBean;
import com.lanrirex.smartpark.bean.CouponGiftPackageBean;
import com.lanrirex.smartpark.bean.CouponpackBean;
import com.lanrirex.smartpark.bean.GridsBean;
import com.lanrirex.smartpark.bean.HomePopBean;
import com.lanrirex.smartpark.bean.PropertyFilterArticleTypeBean;
import com.lanrirex.smartpark.bean.PropertyFilterPhoneBean;
import com.lanrirex.smartpark.bean.PropertyNoticeBean;
import com.lanrirex.smartpark.bean.PropertySortTimeBean;
import com.lanrirex.smartpark.bean.PropertyUserBean;
import com.lanrirex.smartpark.bean.RecommendStoreBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.BannerPresenter;
import com.lanrirex.smartpark.presenter.CouponPackPresenter;
import com.lanrirex.smartpark.presenter.GridsPresenter;
import com.lanrirex.smartpark.presenter.HomePopupPresenter;
import com.lanrirex.smartpark.presenter.PropertyNoticePresenter;
import com.lanrirex.smartpark.presenter.QueryPropertyUserPresenter;
import com.lanrirex.smartpark.presenter.ReceiveGiftPackagePresenter;
import com.lanrirex.smartpark.presenter.RecommendStorePresenter;
import com.lanrirex.smartpark.util.JudgeUtil;
import com.lanrirex.smartpark.util.RoundedCornersTransform;
import com.lanrirex.smartpark.view.SpeedView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment {
    /**
     * The ten image views belong to four alternative layouts holding one, two, three or four
     * tiles. getGridsPresent shows the one layout whose tile count matches the number of grid
     * items and fills its views in list order.
     */
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two_first)
    ImageView ivTwoFirst;
    @BindView(R.id.iv_two_second)
    ImageView ivTwoSecond;
    @BindView(R.id.iv_three_first)
    ImageView ivThreeFirst;
    @BindView(R.id.iv_three_second)
    ImageView ivThreeSecond;
    @BindView(R.id.iv_three_third)
    ImageView ivThreeThird;
    @BindView(R.id.iv_four_first)
    ImageView ivFourFirst;
    @BindView(R.id.iv_four_second)
    ImageView ivFourSecond;
    @BindView(R.id.iv_four_third)
    ImageView ivFourThird;
    @BindView(R.id.iv_four_fourth)
    ImageView ivFourFourth;
    /**
     * Region names in the same order as propertyUserBean.getList(), so the picker index options1
     * picks the matching ListBean. It is rebuilt on each successful user query; while it is empty,
     * a title click shows a placeholder text instead of the picker.
     */
    private List<String> roomList = new ArrayList<>();
    /**
     * Largest horizontal scroll range seen so far for the category list. It is kept as a running
     * maximum, so the indicator's denominator does not shrink when a smaller range is reported
     * during a scroll.
     */
    private int range;
    // 用户信息相关
    private QueryPropertyUserPresenter queryPropertyUserPresenter;
    /**
     * Result of the last successful user query. The picker reads it by index, so the picker only
     * works once roomList has been filled from this same list.
     */
    private PropertyUserBean propertyUserBean;
    /**
     * Coupon pack dialog created by couponpackPresent; receiveGiftPackagePresent dismisses it
     * after a claim succeeds or fails.
     */
    private BaseNiceDialog baseNiceDialog;
    //推荐店铺相关
    private RecommendStorePresenter recommendStorePresenter;
    private RecommendStoreAdapter recommendStoreAdapter;
    //首页轮播相关
    private BannerPresenter bannerPresenter;
    private List<BannerBean> bannerBeans;
    /**
     * Image URLs in the same order as bannerBeans, so the position reported by a banner click
     * indexes straight into bannerBeans.
     */
    private ArrayList<String> bannerList;
    //pop弹窗
    private BaseNiceDialog productDialog;
    private HomeCategoryAdapter homeCategoryAdapter;
    /**
     * Application-wide preferences; this class reads phone, regionId and regionName and writes
     * regionId, regionName, regionUniqueId and memberId.
     */
    private SharedPreferences share;
    //物业公告
    private PropertyNoticePresenter propertyNoticePresenter;
    /**
     * A second instance of the notice presenter, wired to the video callback so the two Article
     * queries report to different handlers.
     */
    private PropertyNoticePresenter propertyVideoPresenter;
    /**
     * Column names requested from the Article table for notices. mVideo below does the same for
     * the video query and also asks for the url that the player needs.
     */
    private String[] mNotice = {"title", "content", "releaseTime", "isRelease"};
    private String[] mVideo = {"title", "createTime", "url", "isRelease"};
    private ArrayList<String> bannerTextList;
    @BindView(R.id.srl_home_frag)
    SmartRefreshLayout srlHomeFrag;
    @BindView(R.id.rv_home_shopping)
    RecyclerView rvHomeShopping;
    private CouponPackPresenter couponPackPresenter;
    //新版领取礼包
    private BaseNiceDialog niceDialog;
    /**
     * Type code of the last grid item passed to jumpFromGrid.
     */
    private int type_one;
    @BindView(R.id.ll_community_layout)
    LinearLayout llCommunityLayout;
    @BindView(R.id.ll_notice_layout)
    LinearLayout llNotceLayout;
    @BindView(R.id.ll_business_layout)
    LinearLayout llBusinessLayout;
    private ReceiveGiftPackagePresenter receiveGiftPackagePresenter;
    /**
     * True only after the user query returned at least one bound region, and false by default.
     * Shortcut clicks made before that response arrives show the bind-property toast.
     */
    private boolean hasHome;
    private HomePopupPresenter homePopupPresenter;
    private GridsPresenter gridsPresenter;
    @BindView(R.id.sp_class)
    SpeedView spClass;
    @BindView(R.id.banner_dvertisement)
    Banner bannerDvertisement;
    @BindView(R.id.ll_home_image)
    FrameLayout llHomeImage;
    @BindView(R.id.ll_home_image_one)
    LinearLayout llHomeImageOne;
    @BindView(R.id.ll_home_image_two)
    LinearLayout llHomeImageTwo;
    @BindView(R.id.ll_home_image_three)
    LinearLayout llHomeImageThree;
    @BindView(R.id.ll_home_image_four)
    LinearLayout llHomeImageFour;
    @BindView(R.id.tv_home_title_name)
    TextView tvHomeTitleName;
    @BindView(R.id.ll_today_spot_layout)
    LinearLayout llTodaySpotLayout;
    @BindView(R.id.gsy_video_player)
    StandardGSYVideoPlayer gsyVideoPlayer;
    @BindView(R.id.tv_banner_text)
    TextBannerView tvBannerText;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    /**
     * Set to the region id chosen in the picker just before initApi reloads the page.
     */
    private String homeTitleId = null;

    @Override
    protected int getContentView() {
        return R.layout.fragment_home_new;
    }

    @Override
    protected void initData() {
        super.initData();
        // A region name saved by an earlier pick or user query is shown at once, before any
        // response arrives; the text is empty when none was saved.
        share = App.getShare();
        String name = share.getString("regionName", "");
        tvHomeTitleName.setText(name);
        // Each presenter gets its own callback instance. initApi uses these fields without null
        // checks, so initData must have run before any request is made.
        bannerPresenter = new BannerPresenter(new getBannerPresent());
        queryPropertyUserPresenter = new QueryPropertyUserPresenter(new getPropertyUserPresent());
        recommendStorePresenter = new RecommendStorePresenter(new getRecommendStorePresent());
        propertyNoticePresenter = new PropertyNoticePresenter(new propertyNoticePresent());
        propertyVideoPresenter = new PropertyNoticePresenter(new propertyVideoPresent());
        couponPackPresenter = new CouponPackPresenter(new couponpackPresent());
        homePopupPresenter = new HomePopupPresenter(new homePopupPresent());
        receiveGiftPackagePresenter = new ReceiveGiftPackagePresenter(new receiveGiftPackagePresent());
        gridsPresenter = new GridsPresenter(new getGridsPresent());

        // The recommended-store list scrolls vertically, and its adapter is kept so that
        // getRecommendStorePresent can replace its contents.
        rvHomeShopping.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recommendStoreAdapter = new RecommendStoreAdapter(getActivity());
        rvHomeShopping.setAdapter(recommendStoreAdapter);
        // Only pull-to-refresh is used; stores come from a single request with no paging, so
        // load-more is switched off.
        srlHomeFrag.setEnableLoadMore(false);
        videoSetup();
    }

    //视频播放器初始设置
    private void videoSetup() {
        // Shows the video title, hides the player's back button and enables touch gestures on the
        // player surface.
        gsyVideoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
        gsyVideoPlayer.setIsTouchWiget(true);
    }

    @Override
    public void onLazyLoad() {
        // Each lazy load reruns the whole batch of home requests.
        initApi();
    }

    /**
     * 发起请求
     */
    private void initApi() {
        // One loading indicator covers the whole batch. getPropertyUserPresent closes it when its
        // response arrives, and most of the callbacks close it when they fail.
        this.showLoading();
        // Saved region id, empty when no region was ever chosen. It scopes the store query and
        // gates the notice and video queries below.
        final String roomName = share.getString("regionId", "");
        // These four requests take no region and run on every call.
        bannerPresenter.reqeust(1);
        //发起领取礼包请求接口
        couponPackPresenter.reqeust();
        //发起首页弹窗广告请求接口
        homePopupPresenter.reqeust(1);
        //发起四个图片的展示
        gridsPresenter.reqeust(1, "items");

        //默认根据小区request推荐商家
        recommendStorePresenter.reqeust(roomName, "", "");
        // The user query identifies the user by the phone number saved in preferences. Its
        // response sets hasHome and fills roomList and propertyUserBean.
        String phone = share.getString("phone", "");
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("token", "YOUR_API_TOKEN");
        queryPropertyUserPresenter.reqeust(map);

        if (!TextUtils.isEmpty(roomName)) {
            // The notice filter matches articles of type "Notice" in the saved region. The request
            // map carries the column list, the filter, the table name and the token.
            PropertyFilterPhoneBean propertyFilterPhoneBean = new PropertyFilterPhoneBean();
            propertyFilterPhoneBean.setArticleType(new PropertyFilterPhoneBean.Databean("Notice"));
            propertyFilterPhoneBean.setRegionId(new PropertyFilterPhoneBean.DatabeanX(roomName));
            Map<String, Object> map1 = new HashMap<>();
            map1.put("columns", mNotice);
            map1.put("filter", propertyFilterPhoneBean);
            map1.put("table", "Article");
            map1.put("token", "YOUR_API_TOKEN");
            propertyNoticePresenter.reqeust(map1);
            //今日视讯
            PropertyFilterArticleTypeBean typeBean = new PropertyFilterArticleTypeBean();
            // The video filter matches only type "MOV" and carries no region condition. Sorting by
            // createTime in descending order puts the newest video first, and propertyVideoPresent
            // uses entry 0.
            typeBean.setArticleType(new PropertyFilterArticleTypeBean.Databean("MOV"));
            PropertySortTimeBean timeBean = new PropertySortTimeBean();
            timeBean.setCreateTime("desc");
            Map<String, Object> map3 = new HashMap<>();
            map3.put("columns", mVideo);
            map3.put("filter", typeBean);
            map3.put("order", timeBean);
            map3.put("table", "Article");
            map3.put("token", "YOUR_API_TOKEN");
            propertyVideoPresenter.reqeust(map3);
        }

    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        // Drives the SpeedView bar from the category list's horizontal scroll with scale = offset
        // / (range - extent). Example: a range of 1500 px and a visible extent of 1000 px leave
        // 500 px of travel, so an offset of 250 px gives 0.5 and an offset of 500 px gives 1.0 at
        // the right end.
        rvCategory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int computeHorizontalScrollRange = rvCategory.computeHorizontalScrollRange();
                if (computeHorizontalScrollRange > range) {
                    range = computeHorizontalScrollRange;
                }
                int computeHorizontalScrollOffset = rvCategory.computeHorizontalScrollOffset();
                int computeHorizontalScrollExtent = rvCategory.computeHorizontalScrollExtent();
                // Multiplying by 1.0 forces double division; with plain int division every
                // position short of the end would yield 0.
                spClass.setScale((float) (computeHorizontalScrollOffset * 1.0 / (range - computeHorizontalScrollExtent)));
            }
        });
        // Maps a banner's type code to a target. 1 opens its URL in an external viewer, 2 opens a
        // category, 3 a product, 4 to 8 list screens started directly, 9 an article, 10 the
        // merchant list and 11 a merchant detail. Any other code does nothing.
        bannerDvertisement.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent;
                // Relies on bannerBeans being in the same order as the images handed to the banner
                // in getBannerPresent.
                BannerBean bannerBean = bannerBeans.get(position);
                switch (bannerBean.getType()) {
                    case 1:
                        //链接
                        String url = bannerBean.getUrl();
                        intent = null;
                        // An empty URL leaves intent null, so the click is ignored instead of
                        // launching a view intent with no data.
                        if (!TextUtils.isEmpty(url)) {
                            Uri uri = Uri.parse(bannerBean.getUrl());
                            intent = new Intent(Intent.ACTION_VIEW, uri);
                        }
                        break;
                    case 2:
                        //分类
                        intent = new Intent(getActivity(), ShopTwoLevelActivity.class);
                        intent.putExtra("categoryId", bannerBean.getCategory_id());
                        break;
                    case 3:
                        //商品
                        intent = new Intent(getActivity(), ProductsDetailsActivity.class);
                        intent.putExtra("productsID", bannerBean.getProduct_id());
                        break;
                    case 4:
                        //折扣
                        startActivity(new Intent(getActivity(), DiscountProductsActivity.class));
                        intent = null;
                        break;
                    case 5:
                        //预售
                        startActivity(new Intent(getActivity(), AdvanceProductsActivity.class));
                        intent = null;
                        break;
                    case 6:
                        //秒杀
                        startActivity(new Intent(getActivity(), SeckillProductActivity.class));
                        intent = null;
                        break;
                    case 7:
                        //拼团
                        startActivity(new Intent(getActivity(), AssembleProductsActivity.class));
                        intent = null;
                        break;
                    case 8:
                        //反拼
                        startActivity(new Intent(getActivity(), GroupProductsActivity.class));
                        intent = null;
                        break;
                    case 9:
                        //文章
                        intent = new Intent(getActivity(), ArticleDetailActivity.class);
                        intent.putExtra("id", bannerBean.getCategory_id());
                        break;
                    case 10:
                        //商家集合
                        intent = new Intent(getActivity(), MerchantListActivity.class);
                        break;
                    case 11:
                        //店铺详情
                        intent = new Intent(getActivity(), MerchantDetailActivity.class);
                        intent.putExtra("id",bannerBean.getStore_article_id());
                        break;
                    default:
                        intent = null;
                        break;
                }
                // Cases that already started their own screen set intent to null, so each click
                // starts at most one activity.
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
        recommendStoreAdapter.setOnItemClickListener(new RecommendStoreAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Passes the value reported by the adapter's click callback under the "storeId"
                // extra.
                Intent intent = new Intent(getActivity(), ShopPageActivity.class);
                intent.putExtra("storeId", position);
                startActivity(intent);
            }
        });
        // A refresh reruns every request. getRecommendStorePresent calls finishRefresh on both
        // success and error, which ends the pull animation.
        srlHomeFrag.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                recommendStoreAdapter.notifyDataSetChanged();
                initApi();
            }
        });
        tvBannerText.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String data, int position) {
                // The ticker opens the notice list only for users with a bound property.
                if (hasHome) {
                    startActivity(new Intent(getActivity(), ParkNoticeActivity.class));
                } else {
                    ToastUtils.show("请先绑定房产");
                }

            }
        });
    }

    /**
     * 选择地区的dialog
     */
    private void showRentalType() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                if (roomList.size() > 0) {
                    // 暂时只有区
                    tx = roomList.get(options1);
                }
                // The same index works here because getPropertyUserPresent built roomList from
                // this list in the same order. The pick saves name, id and unique id, shows the
                // name and reloads everything for the new region.
                PropertyUserBean.ListBean listBean = propertyUserBean.getList().get(options1);
                String rentalName = listBean.getRegionName();
                String rentalId = listBean.getRegionId();
                tvHomeTitleName.setText(listBean.getRegionName());
                // 将小区值保存到SharedPreferences中
                SharedPreferences.Editor editor = share.edit();
                editor.putString("regionId", rentalId);
                editor.putString("regionName", rentalName);
                editor.putString("regionUniqueId", listBean.getRegionUniqueId());
                // commit writes synchronously, so the new regionId is already stored when initApi
                // reads it below.
                editor.commit();
                // 按新小区重新请求
                homeTitleId = rentalId;
                initApi();
            }
        })
                .setTitleText("选择小区")
                .setDividerColor(Color.BLACK)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        // Single-level picker: only the first option list is set, so only options1 carries a
        // selection.
        pvOptions.setPicker(roomList);//一级选择器
        pvOptions.show();
    }

    /**
     * One handler serves the service shortcuts, the community title, the video, scan and search;
     * BaseFragment's isFastClick check runs first for all of them.
     */
    @OnClick({R.id.rbtn_home_neighborhood, R.id.rbtn_home_repair, R.id.rbtn_customer_service, R.id.rbtn_online_payment, R.id.ll_zufang, R.id.ll_wenjuan,
            R.id.ll_huodong, R.id.ll_jiashu, R.id.ll_banshi, R.id.ll_zuke, R.id.tv_home_title_name, R.id.gsy_video_player, R.id.iv_home_sweep_code, R.id.iv_home_search})
    public void onViewClicked(View view) {
        // A fast repeated click is discarded with a toast before any case runs.
        if (this.isFastClick()) {
            ToastUtils.show("请勿连续点击");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_home_title_name:
                // The picker needs region names; when none are loaded, the title text is replaced
                // with a notice instead.
                if (roomList.size() > 0) {
                    showRentalType();
                } else {
                    tvHomeTitleName.setText("没有小区");
                }
                break;
            case R.id.rbtn_home_neighborhood:
                // This and the next eight shortcut cases open only when hasHome is true; ll_zuke,
                // scan, search and the video respond regardless.
                if (hasHome) {
                    startActivity(new Intent(getActivity(), NeighborhoodCircleActivity.class));
                } else {
                    ToastUtils.show("请先绑定房产");
                }
                break;
            case R.id.rbtn_home_repair:
                // 报修维修
                if (hasHome) {
                    startActivity(new Intent(getActivity(), RepairMaintainActivity.class));
                } else {
                    ToastUtils.show("请先绑定房产");
                }
                break;
            case R.id.rbtn_customer_service:
                // 快捷电话
                if (hasHome) {
                    startActivity(new Intent(getActivity(), QuickPhoneActivity.class));
                } else {
                    ToastUtils.show("请先绑定房产");
                }
                break;
            case R.id.rbtn_online_payment:
                // 在线缴费
                if (hasHome) {
                    startActivity(new Intent(getActivity(), OnlinePaymentActivity.class));
                } else {
                    ToastUtils.show("请先绑定房产");
                }
                break;
            case R.id.ll_zufang:
                if (hasHome) {
                    startActivity(new Intent(getActivity(), HouseLeaseActivity.class));
                } else {
                    ToastUtils.show("请先绑定房产");
                }
                break;
            case R.id.ll_wenjuan:
                if (hasHome) {
                    startActivity(new Intent(getActivity(), InvestigationActivity.class));
                } else {
                    ToastUtils.show("请先绑定房产");
                }
                break;
            case R.id.ll_huodong:
                if (hasHome) {
                    startActivity(new Intent(getActivity(), CommunityPartyActivity.class));
                } else {
                    ToastUtils.show("请先绑定房产");
                }
                break;
            case R.id.ll_jiashu:
                if (hasHome) {
                    startActivity(new Intent(getActivity(), FamilyNewsActivity.class));
                } else {
                    ToastUtils.show("请先绑定房产");
                }
                break;
            case R.id.ll_banshi:
                if (hasHome) {
                    startActivity(new Intent(getActivity(), WorkGuideActivity.class));
                } else {
                    ToastUtils.show("请先绑定房产");
                }
                break;
            case R.id.ll_zuke:
                // The complaint screen is the one shortcut here with no bound-property check.
                startActivity(new Intent(getActivity(), ComplaintProposalActivity.class));
                break;
            case R.id.iv_home_sweep_code:
                //扫码
                startActivity(new Intent(getActivity(), SweepCodePageActivity.class));
                break;
            case R.id.iv_home_search:
                //首页顶部搜索
                startActivity(new Intent(getActivity(), SearchPageActivity.class));
                break;
            case R.id.gsy_video_player:
                //视频展开
                gsyVideoPlayer.startPlayLogic();
                break;
            default:
                break;
        }
    }

    /**
     * request首页展示的四个图片数据
     */
    private class getGridsPresent implements DataCall<Result<GridsBean>> {

        @Override
        public void onSuccess(final Result<GridsBean> data) {
            // Requires status 200 and a non-empty item list; any other result hides the whole grid
            // block.
            if (data.getStatus_code() == 200 && data.getData().getItems().getData().size() > 0) {
                final List<GridsBean.ItemsBean.DataBean> beans = data.getData().getItems().getData();
                int size = beans.size();
                // Sizes the container from the real screen width: height = (width - 16) / 2 and
                // width = width - 20, in pixels. For a 1080 px wide screen this gives a 1060 by
                // 532 block.
                ViewGroup.LayoutParams layoutParams = llHomeImage.getLayoutParams();
                Point outSize = new Point();
                getActivity().getWindowManager().getDefaultDisplay().getSize(outSize);
                int screenWidth = HomeFragment.getScreenWidth();
                layoutParams.height = (int) ((screenWidth - 16)/2);
                layoutParams.width = screenWidth - 20;

                llHomeImage.setLayoutParams(layoutParams);
                // Exactly one of the four layouts is made visible, chosen by item count. A count
                // above four matches no branch and leaves the previous visibility and images in
                // place.
                if (size == 1) {
                    llHomeImageOne.setVisibility(View.VISIBLE);
                    llHomeImageTwo.setVisibility(View.GONE);
                    llHomeImageThree.setVisibility(View.GONE);
                    llHomeImageFour.setVisibility(View.GONE);
                    Glide.with(getActivity()).load(beans.get(0).getImage()).into(ivOne);
                    ivOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the same first item as beans.get(0) in the other branches.
                            jumpFromGrid(data.getData().getItems().getData().get(0));
                        }
                    });
                } else if (size == 2) {
                    llHomeImageTwo.setVisibility(View.VISIBLE);
                    llHomeImageOne.setVisibility(View.GONE);
                    llHomeImageThree.setVisibility(View.GONE);
                    llHomeImageFour.setVisibility(View.GONE);

                    // Tiles map to items in list order, and each click listener captures its own
                    // index into the final beans list.
                    Glide.with(getActivity()).load(beans.get(0).getImage()).into(ivTwoFirst);
                    Glide.with(getActivity()).load(beans.get(1).getImage()).into(ivTwoSecond);
                    ivTwoFirst.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jumpFromGrid(beans.get(0));
                        }
                    });
                    ivTwoSecond.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jumpFromGrid(beans.get(1));
                        }
                    });
                } else if (size == 3) {
                    llHomeImageThree.setVisibility(View.VISIBLE);
                    llHomeImageOne.setVisibility(View.GONE);
                    llHomeImageTwo.setVisibility(View.GONE);
                    llHomeImageFour.setVisibility(View.GONE);

                    Glide.with(getActivity()).load(beans.get(0).getImage()).into(ivThreeFirst);
                    Glide.with(getActivity()).load(beans.get(1).getImage()).into(ivThreeSecond);
                    Glide.with(getActivity()).load(beans.get(2).getImage()).into(ivThreeThird);
                    ivThreeFirst.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jumpFromGrid(beans.get(0));
                        }
                    });
                    ivThreeSecond.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jumpFromGrid(beans.get(1));
                        }
                    });
                    ivThreeThird.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jumpFromGrid(beans.get(2));
                        }
                    });
                } else if (size == 4) {
                    llHomeImageFour.setVisibility(View.VISIBLE);
                    llHomeImageOne.setVisibility(View.GONE);
                    llHomeImageTwo.setVisibility(View.GONE);
                    llHomeImageThree.setVisibility(View.GONE);

                    Glide.with(getActivity()).load(beans.get(0).getImage()).into(ivFourFirst);
                    Glide.with(getActivity()).load(beans.get(1).getImage()).into(ivFourSecond);
                    Glide.with(getActivity()).load(beans.get(2).getImage()).into(ivFourThird);
                    Glide.with(getActivity()).load(beans.get(3).getImage()).into(ivFourFourth);
                    ivFourFirst.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jumpFromGrid(beans.get(0));
                        }
                    });
                    ivFourSecond.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jumpFromGrid(beans.get(1));
                        }
                    });
                    ivFourThird.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jumpFromGrid(beans.get(2));
                        }
                    });
                    ivFourFourth.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jumpFromGrid(beans.get(3));
                        }
                    });
                }
            } else {
                llHomeImage.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(Throwable e) {
            // A failed grid request only logs and closes the loader; the grid keeps whatever it
            // showed before.
            Log.e("tag", String.valueOf(e.getMessage()));
            closeLoading();
        }
    }

    /**
     * Grid type codes differ from the banner codes. 5 opens a URL (skipped when empty), 3 a
     * category, 2 a product, 11, 6, 7, 8 and 10 start list screens directly, 9 an article, 4 a
     * store page, 12 the merchant list with an "order" extra and 13 a merchant detail. Any other
     * code does nothing.
     */
    private void jumpFromGrid(GridsBean.ItemsBean.DataBean dataBean) {
        type_one = dataBean.getType();
        Intent intent = null;
        switch (type_one) {
            case 5:
                //链接
                String url = dataBean.getUrl();
                intent = null;
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(dataBean.getUrl());
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                }
                break;
            case 3:
                //分类
                intent = new Intent(getActivity(), ShopTwoLevelActivity.class);
                intent.putExtra("categoryId", dataBean.getCate_id());
                break;
            case 2:
                //商品
                int productsID = dataBean.getProduct_id();
                intent = new Intent(getActivity(), ProductsDetailsActivity.class);
                intent.putExtra("productsID", productsID);
                break;
            case 11:
                //折扣
                startActivity(new Intent(getActivity(), DiscountProductsActivity.class));
                intent = null;
                break;
            case 6:
                //预售
                startActivity(new Intent(getActivity(), AdvanceProductsActivity.class));
                intent = null;
                break;
            case 7:
                //秒杀
                startActivity(new Intent(getActivity(), SeckillProductActivity.class));
                intent = null;
                break;
            case 8:
                //拼团
                startActivity(new Intent(getActivity(), AssembleProductsActivity.class));
                intent = null;
                break;
            case 10:
                //反拼
                startActivity(new Intent(getActivity(), GroupProductsActivity.class));
                intent = null;
                break;
            case 9:
                //文章
                intent = new Intent(getActivity(), ArticleDetailActivity.class);
                intent.putExtra("id", dataBean.getArticle_id());
                break;
            case 4:
                //店铺
                intent = new Intent(getActivity(), ShopPageActivity.class);
                intent.putExtra("storeId", dataBean.getStore_id());
                break;
            case 12:
                //商家集合
                intent = new Intent(getActivity(), MerchantListActivity.class);
                intent.putExtra("order",dataBean.getOrder());
                break;
            case 13:
                //店铺详情
                intent = new Intent(getActivity(), MerchantDetailActivity.class);
                intent.putExtra("id",dataBean.getStore_article_id());
                break;
            default:
                intent = null;
                break;
        }
        // As in the banner handler, cases that started their own screen leave intent null, so only
        // one activity starts.
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * 获取屏幕宽度（px）
     *
     * @return 宽度（px）
     */
    private static int getScreenWidth() {
        // Static and based on the application context, so it does not depend on this fragment's
        // activity.
        WindowManager wm = (WindowManager) App.getApp().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // getRealSize reports the full display resolution including system bars, so the result is
        // the physical pixel width whatever the window size.
        wm.getDefaultDisplay().getRealSize(point);// 屏幕实际宽高（按分辨率算）
        return point.x;
    }

    /**
     * request获得首页推广商家广告
     */
    private class getRecommendStorePresent implements DataCall<Result<List<RecommendStoreBean>>> {

        @Override
        public void onSuccess(Result<List<RecommendStoreBean>> data) {
            // A non-empty list replaces the adapter's contents entirely; an empty or non-200
            // response hides the business section instead.
            if (data.getStatus_code() == 200 && data.getData().size() > 0) {
                recommendStoreAdapter.clearList();
                recommendStoreAdapter.addAll(data.getData());
                recommendStoreAdapter.notifyDataSetChanged();
            } else {
                llBusinessLayout.setVisibility(View.GONE);
            }
            // Ending the refresh here ties the pull-to-refresh spinner to this request alone.
            srlHomeFrag.finishRefresh();
        }

        @Override
        public void onError(Throwable e) {
            srlHomeFrag.finishRefresh();
            ToastUtils.show(e.getMessage());
            closeLoading();
        }
    }

    /**
     * request获得首页分类广告
     */
    private class getBannerPresent implements DataCall<Result<List<BannerBean>>> {

        @Override
        public void onSuccess(Result<List<BannerBean>> data) {
            // On a non-200 status the banner keeps its previous images and bannerBeans stays
            // unchanged, so click positions still match.
            if (data.getStatus_code() == 200) {
                bannerBeans = data.getData();
                // A fresh list is built on each response, so images from earlier responses do not
                // pile up.
                bannerList = new ArrayList<>();
                for (int i = 0; i < bannerBeans.size(); i++) {
                    bannerList.add(bannerBeans.get(i).getImage());
                }
                //设置banner样式
                bannerDvertisement.setImageLoader(new GlideImageLoader())
                        .setBannerStyle(1)
                        //设置指示器位置（当banner模式中有指示器时）
                        .setIndicatorGravity(6)
                        //设置轮播时间
                        .setDelayTime(4000)
                        //设置是否自动轮播
                        .isAutoPlay(true)
                        //设置图片集合
                        .setImages(bannerList)
                        //banner设置方法全部调用完毕时最后调用
                        .start();
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            closeLoading();
        }
    }

    /**
     * 使用 Glide 加载圆角图片
     */
    private class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // A 6 dp corner radius is converted to pixels for the context's density and applied to
            // all four corners, with a white placeholder while loading. path is cast to String, so
            // the image list must hold URL strings, as bannerList does.
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(context, RoundedCornersTransform.dip2px(context, 6));
            roundedCornersTransform.setNeedCorner(true, true, true, true);
            RequestOptions options = new RequestOptions().placeholder(R.color.white)
                    .transform(roundedCornersTransform);
            Glide.with(context).load((String) path)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * 首页弹窗 广告 和回调
     */
    private class homePopupPresent implements DataCall<Result<List<HomePopBean>>> {

        @Override
        public void onSuccess(Result<List<HomePopBean>> data) {
            if (data.getStatus_code() == 200) {
                // Null or empty data shows no popup.
                if (data.getData() == null || data.getData().isEmpty()) {
                    return;
                }
                // Only the first popup entry is shown. Touching outside does not dismiss the
                // dialog; the close icon does.
                productDialog = NiceDialog.init()
                        .setLayoutId(R.layout.dialog_home_products)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                RecyclerView rvProduct = holder.getView(R.id.rv_product);
                                List<HomePopBean> mData = new ArrayList<>();
                                mData.add(data.getData().get(0));
                                HomePopAdapter adapter = new HomePopAdapter(getContext(), mData);
                                rvProduct.setLayoutManager(new LinearLayoutManager(getContext()));
                                rvProduct.setAdapter(adapter);
                                AppCompatImageView ivClose = holder.getView(R.id.iv_close);
                                ivClose.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        productDialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setDimAmount(0.4f)
                        .setGravity(Gravity.CENTER)
                        .setOutCancel(false)
                        .show(getFragmentManager());

            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
        }
    }

    /**
     * 首页分类广告 领取优惠卷 回调
     */
    public class couponpackPresent implements DataCall<Result<CouponpackBean>> {

        @Override
        public void onSuccess(final Result<CouponpackBean> data) {
            if (data.getStatus_code() == 200) {
                final CouponpackBean bean = data.getData();
                // Only a pack with position 1 is shown on the home page; any other position
                // returns without a dialog.
                if (bean.getPosition() != 1) {
                    return;
                }
                baseNiceDialog = NiceDialog.init()
                        .setLayoutId(R.layout.dialog_coupon_package)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                AppCompatImageView ivContent = holder.getView(R.id.iv_content);
                                AppCompatImageView ivClose = holder.getView(R.id.iv_close);
                                // The dialog shows only the pack image; tapping it is the claim
                                // action and the close icon dismisses it.
                                Glide.with(getContext()).load(bean.getImage()).into(ivContent);
                                ivClose.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        baseNiceDialog.dismiss();
                                    }
                                });
                                ivContent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Claims the pack by its id and shows the loader;
                                        // receiveGiftPackagePresent then closes the loader and
                                        // this dialog.
                                        receiveGiftPackagePresenter.reqeust(bean.getId());
                                        showLoading();
                                    }
                                });
                            }
                        })
                        .setDimAmount(0.4f)
                        .setGravity(Gravity.CENTER)
                        .setOutCancel(false)
                        .show(getFragmentManager());
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
        }
    }

    /**
     * 点击领取优惠卷包 回调
     */
    private class giftPackagePresent implements DataCall<Result<CouponGiftPackageBean>> {

        @Override
        public void onSuccess(final Result<CouponGiftPackageBean> data) {
            if (data.getStatus_code() == 200) {
                // The dialog appears only when the package holds at least one coupon and its
                // position is 1.
                if (data.getData().getCoupon().getData().size() > 0) {
                    final CouponGiftPackageBean giftPackageBean = data.getData();
                    if (giftPackageBean.getPosition() == 1) {
                        // The dialog is 280 wide, and touching outside does not dismiss it.
                        // Tapping a coupon only shows a hint, and the claim-all button sends the
                        // claim request for the package id.
                        niceDialog = NiceDialog.init()
                                .setLayoutId(R.layout.dialog_coupon_gift_package)
                                .setConvertListener(new ViewConvertListener() {
                                    @Override
                                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                        holder.setText(R.id.tv_gift_package_title, giftPackageBean.getName());
                                        RecyclerView rv = holder.getView(R.id.rlv_gift_package);
                                        rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                        CouponGiftPackageAdapter couponGiftPackageAdapter = new CouponGiftPackageAdapter(getActivity());
                                        rv.setAdapter(couponGiftPackageAdapter);
                                        couponGiftPackageAdapter.addAll(giftPackageBean.getCoupon().getData());
                                        couponGiftPackageAdapter.setOnItemClickListener(new CouponGiftPackageAdapter.OnItemClickListener() {
                                            @Override
                                            public void OnItemClick() {
                                                ToastUtils.show("请点击一键领取");
                                            }
                                        });
                                        holder.setOnClickListener(R.id.tv_gift_package_close, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                        holder.setOnClickListener(R.id.tv_gift_package_receive, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // 请求一键领取接口
                                                receiveGiftPackagePresenter.reqeust(giftPackageBean.getId());
                                                showLoading();
                                            }
                                        });
                                    }
                                })
                                .setDimAmount(0.4f)
                                .setWidth(280)
                                .setGravity(Gravity.CENTER)
                                .setOutCancel(false)
                                .show(getFragmentManager());
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
        }
    }

    /**
     * 点击一件领取 回调
     */
    private class receiveGiftPackagePresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            // A non-200 response shows the server's message. Either way the loader closes and the
            // coupon pack dialog is dismissed.
            if (data.getStatus_code() == 200) {
                ToastUtils.show("领取成功");
            } else {
                ToastUtils.show(data.getMessage());
            }
            closeLoading();
            // baseNiceDialog is assigned only in couponpackPresent, whose image tap sends this
            // claim.
            baseNiceDialog.dismiss();
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
            baseNiceDialog.dismiss();
        }
    }

    /**
     * 获取物业公告回调
     */
    private class propertyNoticePresent implements DataCall<Result<PropertyNoticeBean>> {

        @Override
        public void onSuccess(Result<PropertyNoticeBean> data) {

            // Article queries signal success through getType() equal to "success" rather than a
            // status code.
            if (data.getType().equals("success")) {
                List<PropertyNoticeBean.ListBean> list = data.getData().getList();
                bannerTextList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    PropertyNoticeBean.ListBean listBean = list.get(i);
                    // Keeps only titles whose isRelease is exactly "yes"; for example, three
                    // notices marked "yes", "no" and "yes" give two ticker lines.
                    if (!TextUtils.isEmpty(listBean.getIsRelease()) && "yes".equals(listBean.getIsRelease())) {
                        bannerTextList.add(listBean.getTitle());
                    }
                }
                // The notice block is shown only when at least one released title remains;
                // otherwise the whole block is hidden.
                if (bannerTextList.size() > 0) {
                    llNotceLayout.setVisibility(View.VISIBLE);
                    tvBannerText.setVisibility(View.VISIBLE);
                    tvBannerText.setDatas(bannerTextList);
                } else {
                    llNotceLayout.setVisibility(View.GONE);
                }
            } else {
                // A non-success response leaves the ticker as it was and shows the server's
                // content text.
                ToastUtils.show(data.getContent());
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
        }
    }

    /**
     * 获取今日视讯回调
     */
    private class propertyVideoPresent implements DataCall<Result<PropertyNoticeBean>> {

        @Override
        public void onSuccess(Result<PropertyNoticeBean> data) {
            if (data.getType().equals("success")) {
                if (data.getData().getList().size() > 0) {
                    // Takes only the first entry, which is the newest given the descending
                    // createTime order requested in initApi. If the newest video is not released
                    // the section hides, even when older ones are.
                    PropertyNoticeBean.ListBean videoBean = data.getData().getList().get(0);
                    if ("yes".equals(videoBean.getIsRelease())) {
                        gsyVideoPlayer.setUp(videoBean.getUrl(), true, videoBean.getTitle());
                        llTodaySpotLayout.setVisibility(View.VISIBLE);
                    } else {
                        llTodaySpotLayout.setVisibility(View.GONE);
                    }
                } else {
                    llTodaySpotLayout.setVisibility(View.GONE);
                }
            } else {
                llTodaySpotLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
        }
    }

    /**
     * 获取当前用户绑定的小区的回调
     */
    private class getPropertyUserPresent implements DataCall<Result<PropertyUserBean>> {

        @Override
        public void onSuccess(Result<PropertyUserBean> data) {
            // Closes the loader opened by initApi as soon as this response arrives, whether or not
            // the other requests have finished.
            closeLoading();
            if (data.getType().equals("success")) {
                if (data.getData().getList().size() > 0) {
                    // At least one bound region means the user has a property, which unlocks the
                    // gated shortcuts and the ticker.
                    hasHome = true;
                    tvHomeTitleName.setVisibility(View.VISIBLE);
                    propertyUserBean = data.getData();
                    PropertyUserBean.ListBean listBean = propertyUserBean.getList().get(0);
                    SharedPreferences.Editor editor = share.edit();
                    String rename = tvHomeTitleName.getText().toString();
                    // The region is saved only when the title is empty, meaning no region name was
                    // stored before. A region picked earlier, and shown from preferences in
                    // initData, is kept instead of being replaced by the first bound region.
                    if (JudgeUtil.isEmpty(rename)) {
                        editor.putString("memberId", propertyUserBean.getMemberId());
                        editor.putString("regionId", listBean.getRegionId());
                        editor.putString("regionName", listBean.getRegionName());
                        editor.putString("regionUniqueId",listBean.getRegionUniqueId());//小区编号
                        tvHomeTitleName.setText(listBean.getRegionName());
                        editor.commit();
                    }
                    // roomList is cleared and refilled in list order, so picker indexes stay
                    // aligned with propertyUserBean.getList().
                    roomList.clear();
                    // 暂时只有一级区域
                    for (int i = 0; i < propertyUserBean.getList().size(); i++) {
                        PropertyUserBean.ListBean bean = propertyUserBean.getList().get(i);
                        roomList.add(bean.getRegionName());
                    }
                } else {
                    // 没绑定小区时
                    tvHomeTitleName.setVisibility(View.GONE);
                    // An empty region list hides the title and clears hasHome, so the gated
                    // shortcuts show the bind-property toast.
                    ToastUtils.show("请先去绑定房产");
                    hasHome = false;
                }
            } else {
                // 没绑定小区时
                tvHomeTitleName.setVisibility(View.GONE);
                ToastUtils.show("请先去绑定房产");
                hasHome = false;
            }
        }

        @Override
        public void onError(Throwable e) {
            // A failed query hides the title but leaves hasHome at its previous value.
            tvHomeTitleName.setVisibility(View.GONE);
            closeLoading();
        }
    }

    @Override
    protected void unDestroyView() {
        // Unbinds each presenter created in initData, skipping any that are still null, then
        // releases all GSY players and finishes the host activity, so leaving this view also
        // closes the activity.
        super.unDestroyView();
        if (recommendStorePresenter != null) {
            recommendStorePresenter.unBind();
        }
        if (bannerPresenter != null) {
            bannerPresenter.unBind();
        }
        if (queryPropertyUserPresenter != null) {
            queryPropertyUserPresenter.unBind();
        }
        if (propertyNoticePresenter != null) {
            propertyNoticePresenter.unBind();
        }
        if (propertyVideoPresenter != null) {
            propertyVideoPresenter.unBind();
        }
        if (couponPackPresenter != null) {
            couponPackPresenter.unBind();
        }
        if (receiveGiftPackagePresenter != null) {
            receiveGiftPackagePresenter.unBind();
        }
        if (homePopupPresenter != null) {
            homePopupPresenter.unBind();
        }
        if (gridsPresenter != null) {
            gridsPresenter.unBind();
        }
        GSYVideoManager.releaseAllVideos();
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The ticker animates only while the fragment is started and stops in onStop.
        tvBannerText.startViewAnimator();
    }

    @Override
    public void onStop() {
        super.onStop();
        tvBannerText.stopViewAnimator();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player pauses with the fragment and resumes in onResume, so video does not keep
        // playing off screen.
        gsyVideoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        gsyVideoPlayer.onVideoResume();
    }
}
