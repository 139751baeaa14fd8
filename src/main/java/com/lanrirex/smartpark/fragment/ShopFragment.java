/*
 * Builds the mall home screen from four independent requests. initData reads the saved community
 * from shared preferences, creates one presenter per request with its own callback class, and
 * gives every list its adapter and layout manager. onLazyLoad, pull-to-refresh and a community
 * pick all go through initApi, which sends all four requests again. Each callback fills or hides
 * only its own sections, so replies may arrive in any order; the mall home reply also ends the
 * loading view and the refresh animation. communityId, communityName and houseId are the state
 * shared between the picker, the requests and the preferences.
 */
package com.lanrirex.smartpark.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.activity.AdvanceProductsActivity;
import com.lanrirex.smartpark.activity.AssembleProductsActivity;
import com.lanrirex.smartpark.activity.CouponCorePageActivity;
import com.lanrirex.smartpark.activity.DiscountProductsActivity;
import com.lanrirex.smartpark.activity.GroupProductsActivity;
import com.lanrirex.smartpark.activity.IntegralProductsActivity;
import com.lanrirex.smartpark.activity.MerchantDetailActivity;
import com.lanrirex.smartpark.activity.ProductsDetailsActivity;
import com.lanrirex.smartpark.activity.SearchPageActivity;
import com.lanrirex.smartpark.activity.SeckillProductActivity;
import com.lanrirex.smartpark.activity.ShopPageActivity;
import com.lanrirex.smartpark.activity.ShopTwoLevelActivity;
import com.lanrirex.smartpark.adapter.AdvanceProductsAdapter;
import com.lanrirex.smartpark.adapter.AssembleProductsAdapter;
import com.lanrirex.smartpark.adapter.CategoryListAdapter;
import com.lanrirex.smartpark.adapter.LikeProductsAdapter;
import com.lanrirex.smartpark.adapter.RecommendStoreAdapter;
import com.lanrirex.smartpark.adapter.SeckillProductListAdapter;
import com.lanrirex.smartpark.adapter.ShopGroupAdapter;
import com.lanrirex.smartpark.adapter.ShopIntegralListAdapter;
import com.lanrirex.smartpark.adapter.ShopOddsAdapter;
import com.lanrirex.smartpark.base.BaseFragment;
import com.lanrirex.smartpark.bean.BannerBean;
import com.lanrirex.smartpark.bean.CategoryBean;
import com.lanrirex.smartpark.bean.CommunityBean;
import com.lanrirex.smartpark.bean.CouponCoreBean;
import com.lanrirex.smartpark.bean.MerchantListBean;
import com.lanrirex.smartpark.bean.RecommendStoreBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.ShopBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.core.DataProductsCall;
import com.lanrirex.smartpark.presenter.CategoryPresenter;
import com.lanrirex.smartpark.presenter.RecommendStorePresenter;
import com.lanrirex.smartpark.presenter.ShopBeanPresenter;
import com.lanrirex.smartpark.presenter.VillageListPresenter;
import com.lanrirex.smartpark.view.SpeedView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商城: the shop tab. It loads the mall home (api/home) of the chosen community, the top
 * categories, the recommended stores and the mall's communities. Choosing a community in
 * tv_village saves community_id, community_name and house_id, which the other mall screens read,
 * and reloads the page. Each section is hidden while it has nothing to show.
 */
public class ShopFragment extends BaseFragment {
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.banner_shop)
    Banner bannerShop;
    @BindView(R.id.rv_category_shop)
    RecyclerView rvCategoryShop;
    @BindView(R.id.sp_class)
    SpeedView spClass;
    @BindView(R.id.gline)
    Guideline gline;
    @BindView(R.id.iv_coupon_more)
    AppCompatImageView ivCouponMore;
    @BindView(R.id.tv_coupon_money)
    AppCompatTextView tvCouponMoney;
    @BindView(R.id.tv_coupon_condition)
    AppCompatTextView tvCouponCondition;
    @BindView(R.id.ll_coupon_one)
    LinearLayoutCompat llCouponOne;
    @BindView(R.id.tv_coupon_ling1)
    AppCompatTextView tvCouponLing1;
    @BindView(R.id.tv_coupon_money2)
    AppCompatTextView tvCouponMoney2;
    @BindView(R.id.tv_coupon_condition2)
    AppCompatTextView tvCouponCondition2;
    @BindView(R.id.ll_coupon_two)
    LinearLayoutCompat llCouponTwo;
    @BindView(R.id.tv_coupon_ling2)
    AppCompatTextView tvCouponLing2;
    @BindView(R.id.seckill)
    AppCompatTextView seckill;
    @BindView(R.id.tv_seckill_time)
    AppCompatTextView tvSeckillTime;
    @BindView(R.id.tv_village)
    AppCompatTextView tvVillage;
    @BindView(R.id.tv_seckill_more)
    AppCompatTextView tvSeckillMore;
    @BindView(R.id.rv_seckill)
    RecyclerView rvSeckill;
    @BindView(R.id.cl_skckill)
    ConstraintLayout clSkckill;
    @BindView(R.id.group)
    AppCompatTextView group;
    @BindView(R.id.tv_group_more)
    AppCompatTextView tvGroupMore;
    @BindView(R.id.rv_group)
    RecyclerView rvGroup;
    @BindView(R.id.cl_group)
    ConstraintLayout clGroup;
    @BindView(R.id.odds)
    AppCompatTextView odds;
    @BindView(R.id.tv_odds_more)
    AppCompatTextView tvOddsMore;
    @BindView(R.id.rv_odds)
    RecyclerView rvOdds;
    @BindView(R.id.cl_odds)
    ConstraintLayout clOdds;
    @BindView(R.id.iv_one_first)
    ImageView ivOneFirst;
    @BindView(R.id.iv_two_first)
    ImageView ivTwoFirst;
    @BindView(R.id.iv_two_second)
    ImageView ivTwoSecond;
    @BindView(R.id.ll_home_image_two)
    LinearLayout llHomeImageTwo;
    @BindView(R.id.iv_three_first)
    ImageView ivThreeFirst;
    @BindView(R.id.iv_three_second)
    ImageView ivThreeSecond;
    @BindView(R.id.iv_three_thread)
    ImageView ivThreeThread;
    @BindView(R.id.ll_home_image_three)
    LinearLayout llHomeImageThree;
    @BindView(R.id.iv_four_one)
    ImageView ivFourOne;
    @BindView(R.id.iv_four_two)
    ImageView ivFourTwo;
    @BindView(R.id.iv_four_three)
    ImageView ivFourThree;
    @BindView(R.id.iv_four_fourth)
    ImageView ivFourFourth;
    @BindView(R.id.ll_home_image_four)
    LinearLayout llHomeImageFour;
    @BindView(R.id.fl_shop_image)
    FrameLayout flShopImage;
    @BindView(R.id.iv_merchant_one_first)
    ImageView ivMerchantOneFirst;
    @BindView(R.id.iv_merchant_two_first)
    ImageView ivMerchantTwoFirst;
    @BindView(R.id.iv_merchant_two_second)
    ImageView ivMerchantTwoSecond;
    @BindView(R.id.ll_merchant_image_two)
    LinearLayout llMerchantImageTwo;
    @BindView(R.id.iv_merchant_three_first)
    ImageView ivMerchantThreeFirst;
    @BindView(R.id.iv_merchant_three_second)
    ImageView ivMerchantThreeSecond;
    @BindView(R.id.iv_merchant_three_thread)
    ImageView ivMerchantThreeThread;
    @BindView(R.id.ll_merchant_image_three)
    LinearLayout llMerchantImageThree;
    @BindView(R.id.iv_merchant_four_one)
    ImageView ivMerchantFourOne;
    @BindView(R.id.iv_merchant_four_two)
    ImageView ivMerchantFourTwo;
    @BindView(R.id.iv_merchant_four_three)
    ImageView ivMerchantFourThree;
    @BindView(R.id.iv_merchant_four_fourth)
    ImageView ivMerchantFourFourth;
    @BindView(R.id.ll_merchant_image_four)
    LinearLayout llMerchantImageFour;
    @BindView(R.id.fl_merchant_image)
    FrameLayout flMerchantImage;
    @BindView(R.id.assemble)
    AppCompatTextView assemble;
    @BindView(R.id.tv_assemble_more)
    AppCompatTextView tvAssembleMore;
    @BindView(R.id.rv_assemble)
    RecyclerView rvAssemble;
    @BindView(R.id.cl_assemble)
    ConstraintLayout clAssemble;
    @BindView(R.id.advance)
    AppCompatTextView advance;
    @BindView(R.id.tv_advance_more)
    AppCompatTextView tvAdvanceMore;
    @BindView(R.id.rv_advance)
    RecyclerView rvAdvance;
    @BindView(R.id.cl_advance)
    ConstraintLayout clAdvance;
    @BindView(R.id.integral)
    AppCompatTextView integral;
    @BindView(R.id.tv_integral_more)
    AppCompatTextView tvIntegralMore;
    @BindView(R.id.rv_integral)
    RecyclerView rvIntegral;
    @BindView(R.id.cl_integral)
    ConstraintLayout clIntegral;
    @BindView(R.id.shop)
    AppCompatTextView shop;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.like)
    AppCompatTextView like;
    @BindView(R.id.rv_like)
    RecyclerView rvLike;
    @BindView(R.id.sm_shop)
    SmartRefreshLayout smShop;
    @BindView(R.id.cl_coupon)
    ConstraintLayout clCoupon;

    /**
     * App-wide preferences holding community_id, community_name, house_id and phone. They are read
     * in initData and initApi and written by the community picker.
     */
    private SharedPreferences share;
    /**
     * These three values are sent unchanged with both the mall home request and the recommended
     * store request, and the picker replaces all three together before reloading.
     */
    private String communityId;
    private String communityName;
    private String houseId;
    private ShopBeanPresenter shopBeanPresenter;
    private CategoryPresenter categoryPresenter;
    private RecommendStorePresenter recommendStorePresenter;
    private VillageListPresenter villageListPresenter;
    private CategoryListAdapter categoryListAdapter;
    private SeckillProductListAdapter seckillProductListAdapter;
    private ShopGroupAdapter shopGroupAdapter;
    private ShopOddsAdapter shopOddsAdapter;
    private AssembleProductsAdapter assembleProductsAdapter;
    private AdvanceProductsAdapter advanceProductsAdapter;
    private ShopIntegralListAdapter shopIntegralListAdapter;
    private RecommendStoreAdapter recommendStoreAdapter;
    private LikeProductsAdapter likeProductsAdapter;
    /**
     * The mall's communities in the picker's order.
     */
    private List<CommunityBean> communityList = new ArrayList<>();
    /**
     * Holds the beans behind the images last given to the banner, in the same order, so a banner
     * click position indexes it. It must be replaced whenever the banner's images are.
     */
    private List<BannerBean> bannerBeans = new ArrayList<>();
    /**
     * The widest horizontal scroll range of the category row seen so far.
     */
    private int range;

    @Override
    protected int getContentView() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initData() {
        super.initData();
        share = App.getShare();
        // Empty until a community has been chosen here; the requests then ask for every house.
        communityId = share.getString("community_id", "");
        communityName = share.getString("community_name", "");
        houseId = share.getString("house_id", "");
        // Without a saved name, the text from the layout stays.
        if (!TextUtils.isEmpty(communityName)) {
            tvVillage.setText(communityName);
        }
        // Each presenter gets its own callback instance, so the four replies are handled by
        // separate classes below and touch only their own views.
        shopBeanPresenter = new ShopBeanPresenter(new shopBeanPresent());
        categoryPresenter = new CategoryPresenter(new categoryPresent());
        recommendStorePresenter = new RecommendStorePresenter(new recommendStorePresent());
        villageListPresenter = new VillageListPresenter(new villageListPresent());

        categoryListAdapter = new CategoryListAdapter(getActivity());
        // The category row scrolls sideways, and its scroll position drives the spClass indicator
        // set up in setInitListener.
        rvCategoryShop.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rvCategoryShop.setAdapter(categoryListAdapter);
        seckillProductListAdapter = new SeckillProductListAdapter(getActivity());
        rvSeckill.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rvSeckill.setAdapter(seckillProductListAdapter);
        shopGroupAdapter = new ShopGroupAdapter(getActivity());
        // Group products stack vertically, unlike the sideways product rows. Their adapter keeps a
        // timer that unDestroyView stops.
        rvGroup.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvGroup.setAdapter(shopGroupAdapter);
        shopOddsAdapter = new ShopOddsAdapter(getActivity());
        rvOdds.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rvOdds.setAdapter(shopOddsAdapter);
        assembleProductsAdapter = new AssembleProductsAdapter(getActivity());
        rvAssemble.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rvAssemble.setAdapter(assembleProductsAdapter);
        advanceProductsAdapter = new AdvanceProductsAdapter(getActivity());
        rvAdvance.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rvAdvance.setAdapter(advanceProductsAdapter);
        shopIntegralListAdapter = new ShopIntegralListAdapter(getActivity());
        rvIntegral.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rvIntegral.setAdapter(shopIntegralListAdapter);
        recommendStoreAdapter = new RecommendStoreAdapter(getActivity());
        rvShop.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvShop.setAdapter(recommendStoreAdapter);
        likeProductsAdapter = new LikeProductsAdapter(getActivity());
        rvLike.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvLike.setAdapter(likeProductsAdapter);

        // The banner is given image URL strings and loads each one through Glide in
        // GlideImageLoader below.
        bannerShop.setImageLoader(new GlideImageLoader());
        // Everything comes in one page, so only pull-to-refresh is used.
        smShop.setEnableLoadMore(false);
    }

    /**
     * The first load and every later reload go through initApi.
     */
    @Override
    public void onLazyLoad() {
        initApi();
    }

    /**
     * 发起请求: the mall home and the stores of the chosen community, the categories and the
     * communities to choose from. The loading view is closed by the mall home's reply.
     */
    private void initApi() {
        showLoading();
        shopBeanPresenter.reqeust(communityId, communityName, houseId);
        // The category request takes no community, so the categories stay the same whichever
        // community is picked.
        categoryPresenter.reqeust();
        recommendStorePresenter.reqeust(communityId, communityName, houseId);
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", share.getString("phone", ""));
        map.put("token", "YOUR_ACCESS_TOKEN");
        // The community list feeds the picker. Until its reply has arrived, tapping tv_village
        // only shows a toast.
        villageListPresenter.reqeust(map);
    }

    @Override
    protected void setInitListener() {
        super.setInitListener();
        // Load-more is turned off in initData, so only onRefresh does anything, and it resends all
        // four requests.
        smShop.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initApi();
            }
        });
        rvCategoryShop.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: a row with range 2000 and extent 800, scrolled to offset 600, gives 600
                // / (2000 - 800) = 0.5, and offset 1200 gives 1.0. range only ever takes larger
                // values.
                int computeHorizontalScrollRange = rvCategoryShop.computeHorizontalScrollRange();
                if (computeHorizontalScrollRange > range) {
                    range = computeHorizontalScrollRange;
                }
                int offset = rvCategoryShop.computeHorizontalScrollOffset();
                int extent = rvCategoryShop.computeHorizontalScrollExtent();
                // The indicator shows the share of the scrollable distance already scrolled.
                spClass.setScale((float) (offset * 1.0 / (range - extent)));
            }
        });
        bannerShop.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The tapped banner's bean decides the target screen through bannerJump.
                bannerJump(bannerBeans.get(position));
            }
        });
        categoryListAdapter.setOnItemClickListener(new CategoryListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(CategoryBean bean) {
                Intent intent = new Intent(getActivity(), ShopTwoLevelActivity.class);
                // A category opens the second-level category screen with its id. Banner and
                // picture beans of type 2 open the same screen.
                intent.putExtra("categoryId", bean.getId());
                startActivity(intent);
            }
        });
        seckillProductListAdapter.setOnItemClickListener(new SeckillProductListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int id, int type, int seckill_id) {
                Intent intent = new Intent(getActivity(), ProductsDetailsActivity.class);
                // Seckill items pass their own type and seckill id, while most other product rows
                // pass a fixed type through productDetails.
                intent.putExtra("productsID", id);
                intent.putExtra("productsType", type);
                intent.putExtra("seckill_id", seckill_id);
                startActivity(intent);
            }
        });
        shopGroupAdapter.setOnItemClickListener(new ShopGroupAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int id, int status, long endTime) {
                Intent intent = new Intent(getActivity(), ProductsDetailsActivity.class);
                intent.putExtra("productsID", id);
                // Group items always open with type 6 and also carry the status and end time
                // supplied by the adapter.
                intent.putExtra("productsType", 6);
                intent.putExtra("status", status);
                intent.putExtra("endTime", endTime);
                startActivity(intent);
            }
        });
        shopOddsAdapter.setOnItemClickListener(new ShopOddsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int id) {
                // Fixed types per section: odds 7, assemble 4, advance 5, integral 2 and like 1.
                productDetails(id, 7);
            }
        });
        assembleProductsAdapter.setOnItemClickListener(new AssembleProductsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int id) {
                productDetails(id, 4);
            }
        });
        advanceProductsAdapter.setOnItemClickListener(new AdvanceProductsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int id) {
                productDetails(id, 5);
            }
        });
        shopIntegralListAdapter.setOnItemClickListener(new ShopIntegralListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int id) {
                productDetails(id, 2);
            }
        });
        likeProductsAdapter.setOnItemClickListener(new LikeProductsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int id) {
                productDetails(id, 1);
            }
        });
        recommendStoreAdapter.setOnItemClickListener(new RecommendStoreAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int storeId) {
                Intent intent = new Intent(getActivity(), ShopPageActivity.class);
                intent.putExtra("storeId", storeId);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.iv_search, R.id.iv_coupon_more, R.id.tv_village, R.id.tv_seckill_more, R.id.tv_group_more,
            R.id.tv_odds_more, R.id.tv_assemble_more, R.id.tv_advance_more, R.id.tv_integral_more})
    public void onViewClicked(View view) {
        // Every listed click first goes through isFastClick from the base fragment. A click it
        // flags only shows a toast and goes nowhere.
        if (isFastClick()) {
            ToastUtils.show("请勿连续点击");
            return;
        }
        switch (view.getId()) {
            case R.id.iv_search:
                intentGo(SearchPageActivity.class);
                break;
            case R.id.iv_coupon_more:
                intentGo(CouponCorePageActivity.class);
                break;
            case R.id.tv_village:
                // communityList is filled only by a successful community reply, so before that
                // reply the picker cannot open.
                if (communityList.size() > 0) {
                    showCommunity();
                } else {
                    ToastUtils.show("暂无小区!");
                }
                break;
            case R.id.tv_seckill_more:
                intentGo(SeckillProductActivity.class);
                break;
            case R.id.tv_group_more:
                intentGo(GroupProductsActivity.class);
                break;
            case R.id.tv_odds_more:
                intentGo(DiscountProductsActivity.class);
                break;
            case R.id.tv_assemble_more:
                intentGo(AssembleProductsActivity.class);
                break;
            case R.id.tv_advance_more:
                intentGo(AdvanceProductsActivity.class);
                break;
            case R.id.tv_integral_more:
                intentGo(IntegralProductsActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 选择小区: the pick is saved for every mall screen and the page reloads for it.
     */
    private void showCommunity() {
        // Names are added in communityList order, so the picker's index options1 points back at
        // the same bean.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < communityList.size(); i++) {
            names.add(communityList.get(i).getName());
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only options1 is read because the picker is given a single list of names.
                CommunityBean bean = communityList.get(options1);
                // The numeric id is stored as a string, the form in which initData reads it back.
                communityId = String.valueOf(bean.getId());
                communityName = bean.getName();
                // A missing house id is stored as an empty string rather than null.
                houseId = bean.getHouse_id() == null ? "" : bean.getHouse_id();
                SharedPreferences.Editor editor = share.edit();
                editor.putString("community_id", communityId);
                editor.putString("community_name", communityName);
                editor.putString("house_id", houseId);
                // commit writes the preferences synchronously, so the new community is saved
                // before the reload below and before any other screen reads it.
                editor.commit();
                tvVillage.setText(communityName);
                // Reloads every section for the new community using the updated fields.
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
        pvOptions.setPicker(names);
        pvOptions.show();
    }

    /**
     * Opens product details with only an id and a type. The seckill and group listeners build
     * their own intents because they add more extras.
     */
    private void productDetails(int id, int type) {
        Intent intent = new Intent(getActivity(), ProductsDetailsActivity.class);
        intent.putExtra("productsID", id);
        intent.putExtra("productsType", type);
        startActivity(intent);
    }

    /**
     * A banner or picture: 1 a link, 2 a category, 3 a product.
     */
    private void bannerJump(BannerBean bean) {
        // Stays null for type 1 with an empty url and for any type other than 1 to 3, so such a
        // tap does nothing.
        Intent intent = null;
        switch (bean.getType()) {
            case 1:
                if (!TextUtils.isEmpty(bean.getUrl())) {
                    // ACTION_VIEW hands the url to whichever app on the device handles it.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getUrl()));
                }
                break;
            case 2:
                intent = new Intent(getActivity(), ShopTwoLevelActivity.class);
                intent.putExtra("categoryId", bean.getCategory_id());
                break;
            case 3:
                intent = new Intent(getActivity(), ProductsDetailsActivity.class);
                // Product banners pass only the product id and no productsType extra.
                intent.putExtra("productsID", bean.getProduct_id());
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Fills one of the two picture frames: one picture fills it, two to four use their rows, none
     * hides it. A tap on picture i calls onPick(i).
     */
    private void showImages(FrameLayout frame, List<String> urls, ImageView one, LinearLayout[] rows,
                            ImageView[][] images, final OnPick onPick) {
        // At most four pictures are shown. Seven urls show the first four in the four-picture row,
        // and a null list counts as none and hides the frame.
        int size = urls == null ? 0 : Math.min(urls.size(), 4);
        frame.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        one.setVisibility(size == 1 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < rows.length; i++) {
            // rows[i] holds i + 2 pictures, so for three urls only rows[1] is visible and the
            // other rows are gone.
            rows[i].setVisibility(size == i + 2 ? View.VISIBLE : View.GONE);
        }
        if (size == 0) {
            return;
        }
        // images[size - 2] has exactly size views, so urls and views line up one to one. For
        // example, size 3 uses images[1], the three-picture row.
        ImageView[] shown = size == 1 ? new ImageView[]{one} : images[size - 2];
        for (int i = 0; i < shown.length; i++) {
            // The loop index is copied into a final variable so each listener keeps its own value.
            final int index = i;
            Glide.with(this).load(urls.get(i)).into(shown[i]);
            shown[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // index is the position in urls, which each caller built in the order of its
                    // bean list, so the callback can look up the bean by it.
                    onPick.onPick(index);
                }
            });
        }
    }

    /**
     * Receives the position of a tapped picture, and each caller maps that position to its own
     * bean.
     */
    private interface OnPick {
        void onPick(int index);
    }

    private void showCoupons(List<CouponCoreBean> coupons) {
        // Only the first two coupons have slots. Any further coupons are ignored, and a null list
        // counts as none.
        int size = coupons == null ? 0 : coupons.size();
        clCoupon.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        // INVISIBLE keeps an empty slot's space in the layout, while the whole block is GONE when
        // there are no coupons.
        llCouponOne.setVisibility(size > 0 ? View.VISIBLE : View.INVISIBLE);
        llCouponTwo.setVisibility(size > 1 ? View.VISIBLE : View.INVISIBLE);
        if (size > 0) {
            tvCouponMoney.setText(couponValue(coupons.get(0)));
            // The condition line shows the coupon's minimum amount; for example, min_amount 100
            // gives 满100可用.
            tvCouponCondition.setText("满" + coupons.get(0).getMin_amount() + "可用");
        }
        if (size > 1) {
            tvCouponMoney2.setText(couponValue(coupons.get(1)));
            tvCouponCondition2.setText("满" + coupons.get(1).getMin_amount() + "可用");
        }
    }

    /**
     * A discount coupon shows its rebate, any other its value.
     */
    private String couponValue(CouponCoreBean bean) {
        // Only the exact type string 折扣券 shows a rebate, so rebate 8 gives 8折. Any other coupon
        // with value 20 gives ￥20.
        if ("折扣券".equals(bean.getType())) {
            return bean.getRebate() + "折";
        }
        return "￥" + bean.getValue();
    }

    /**
     * Null and empty lists are treated the same by every section below.
     */
    private static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 商城首页回调: fills every section of the page.
     */
    private class shopBeanPresent implements DataProductsCall<ShopBean> {
        @Override
        public void onSuccess(ShopBean data) {
            // The loading view opened in initApi and the pull-to-refresh both end here or in
            // onError.
            closeLoading();
            smShop.finishRefresh();
            // A null or empty banner list is replaced with a new empty list, so the banner is
            // hidden and clicks index a real list.
            bannerBeans = isEmpty(data.getBanner()) ? new ArrayList<BannerBean>() : data.getBanner();
            bannerShop.setVisibility(bannerBeans.isEmpty() ? View.GONE : View.VISIBLE);
            List<String> bannerImages = new ArrayList<>();
            for (int i = 0; i < bannerBeans.size(); i++) {
                bannerImages.add(bannerBeans.get(i).getImage());
            }
            bannerShop.setImages(bannerImages);
            bannerShop.start();

            showCoupons(data.getCoupon());

            clSkckill.setVisibility(isEmpty(data.getSeckill()) ? View.GONE : View.VISIBLE);
            // The seckill time text is set even when the section is hidden.
            tvSeckillTime.setText(data.getSeckill_time());
            // Empty sections get an empty list, so items from a previous load are cleared as well.
            seckillProductListAdapter.setDataList(isEmpty(data.getSeckill()) ? new ArrayList<>() : data.getSeckill());

            clGroup.setVisibility(isEmpty(data.getGroup()) ? View.GONE : View.VISIBLE);
            shopGroupAdapter.setDataList(isEmpty(data.getGroup()) ? new ArrayList<>() : data.getGroup());

            clOdds.setVisibility(isEmpty(data.getOdds()) ? View.GONE : View.VISIBLE);
            shopOddsAdapter.setDataList(isEmpty(data.getOdds()) ? new ArrayList<>() : data.getOdds());

            // Home pictures are banner beans, so a tap on picture i runs bannerJump on the i-th
            // bean.
            final List<BannerBean> images = data.getImage();
            List<String> imageUrls = new ArrayList<>();
            // A null list leaves imageUrls empty, which makes showImages hide the frame.
            for (int i = 0; images != null && i < images.size(); i++) {
                imageUrls.add(images.get(i).getImage());
            }
            showImages(flShopImage, imageUrls, ivOneFirst,
                    new LinearLayout[]{llHomeImageTwo, llHomeImageThree, llHomeImageFour},
                    new ImageView[][]{{ivTwoFirst, ivTwoSecond}, {ivThreeFirst, ivThreeSecond, ivThreeThread},
                            {ivFourOne, ivFourTwo, ivFourThree, ivFourFourth}},
                    new OnPick() {
                        @Override
                        public void onPick(int index) {
                            bannerJump(images.get(index));
                        }
                    });

            // Merchant pictures open the merchant detail screen for the tapped merchant's id.
            final List<MerchantListBean> merchants = data.getMerchant();
            List<String> merchantUrls = new ArrayList<>();
            for (int i = 0; merchants != null && i < merchants.size(); i++) {
                merchantUrls.add(merchants.get(i).getImage());
            }
            showImages(flMerchantImage, merchantUrls, ivMerchantOneFirst,
                    new LinearLayout[]{llMerchantImageTwo, llMerchantImageThree, llMerchantImageFour},
                    new ImageView[][]{{ivMerchantTwoFirst, ivMerchantTwoSecond},
                            {ivMerchantThreeFirst, ivMerchantThreeSecond, ivMerchantThreeThread},
                            {ivMerchantFourOne, ivMerchantFourTwo, ivMerchantFourThree, ivMerchantFourFourth}},
                    new OnPick() {
                        @Override
                        public void onPick(int index) {
                            Intent intent = new Intent(getActivity(), MerchantDetailActivity.class);
                            intent.putExtra("id", merchants.get(index).getId());
                            startActivity(intent);
                        }
                    });

            clAssemble.setVisibility(isEmpty(data.getCrowd()) ? View.GONE : View.VISIBLE);
            // These adapters update in three steps: clear, add the new list when there is one,
            // then notify. An empty section therefore ends with no items.
            assembleProductsAdapter.clearList();
            if (!isEmpty(data.getCrowd())) {
                assembleProductsAdapter.addAll(data.getCrowd());
            }
            assembleProductsAdapter.notifyDataSetChanged();

            clAdvance.setVisibility(isEmpty(data.getAdvance()) ? View.GONE : View.VISIBLE);
            advanceProductsAdapter.clearList();
            if (!isEmpty(data.getAdvance())) {
                advanceProductsAdapter.addAll(data.getAdvance());
            }
            advanceProductsAdapter.notifyDataSetChanged();

            clIntegral.setVisibility(isEmpty(data.getPoints()) ? View.GONE : View.VISIBLE);
            shopIntegralListAdapter.clearList();
            if (!isEmpty(data.getPoints())) {
                shopIntegralListAdapter.addAll(data.getPoints());
            }
            shopIntegralListAdapter.notifyDataSetChanged();

            // Only the header is hidden when there are no liked products; rvLike stays visible
            // with an empty adapter.
            like.setVisibility(isEmpty(data.getLike()) ? View.GONE : View.VISIBLE);
            likeProductsAdapter.clearList();
            if (!isEmpty(data.getLike())) {
                likeProductsAdapter.addAll(data.getLike());
            }
            likeProductsAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(Throwable throwable) {
            // On failure, every section keeps what the last successful reply put there.
            closeLoading();
            smShop.finishRefresh();
            ToastUtils.show(throwable.getMessage());
        }
    }

    /**
     * 一级分类回调
     */
    private class categoryPresent implements DataCall<Result<List<CategoryBean>>> {
        @Override
        public void onSuccess(Result<List<CategoryBean>> data) {
            // The row shows only for status 200 with at least one category. Otherwise the row is
            // hidden, but the adapter keeps its old items.
            if (data.getStatus_code() == 200 && !isEmpty(data.getData())) {
                categoryListAdapter.clearList();
                categoryListAdapter.addAll(data.getData());
                categoryListAdapter.notifyDataSetChanged();
                rvCategoryShop.setVisibility(View.VISIBLE);
            } else {
                rvCategoryShop.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(Throwable e) {
            rvCategoryShop.setVisibility(View.GONE);
        }
    }

    /**
     * 推荐店铺回调
     */
    private class recommendStorePresent implements DataCall<Result<List<RecommendStoreBean>>> {
        @Override
        public void onSuccess(Result<List<RecommendStoreBean>> data) {
            // hasStores needs both status 200 and a non-empty list. Only the shop header is
            // toggled, while rvShop is emptied instead.
            boolean hasStores = data.getStatus_code() == 200 && !isEmpty(data.getData());
            shop.setVisibility(hasStores ? View.VISIBLE : View.GONE);
            recommendStoreAdapter.clearList();
            if (hasStores) {
                recommendStoreAdapter.addAll(data.getData());
            }
            recommendStoreAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(Throwable e) {
            shop.setVisibility(View.GONE);
        }
    }

    /**
     * 商城小区列表回调
     */
    private class villageListPresent implements DataCall<Result<List<CommunityBean>>> {
        @Override
        public void onSuccess(Result<List<CommunityBean>> data) {
            // This reply is judged by its type being "success", not by status_code. Any other
            // reply keeps the previous list.
            if ("success".equals(data.getType()) && data.getData() != null) {
                communityList = data.getData();
            }
        }

        /**
         * A failed community request is ignored, and the picker keeps the previous list.
         */
        @Override
        public void onError(Throwable e) {
        }
    }

    /**
     * 使用 Glide 加载轮播图片
     */
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // In this file the banner is only given the URL strings collected in onSuccess, hence
            // the cast.
            Glide.with(context).load((String) path).into(imageView);
        }
    }

    /**
     * Releases what the view used: each presenter that was created is unbound, and the group
     * adapter's timer is stopped.
     */
    @Override
    protected void unDestroyView() {
        super.unDestroyView();
        if (shopBeanPresenter != null) {
            shopBeanPresenter.unBind();
        }
        if (categoryPresenter != null) {
            categoryPresenter.unBind();
        }
        if (recommendStorePresenter != null) {
            recommendStorePresenter.unBind();
        }
        if (villageListPresenter != null) {
            villageListPresenter.unBind();
        }
        if (shopGroupAdapter != null) {
            shopGroupAdapter.stopTimer();
        }
    }
}
