/*
 * Binds the views of a shop screen's layout to fields on a ShopFragment, routes clicks on nine of
 * them to one handler, and later undoes all of it. The constructor searches a root view for each
 * resource id, checks the view's type, and stores it on the target. For each clickable view it
 * also keeps the plain View in a private field, so unbind can still reach it after the target's
 * fields are cleared. Call order is fixed: construct once with the inflated layout, then call
 * unbind at most once when those views are no longer used. A missing id or a view of the wrong
 * type makes construction throw rather than leave a null field behind.
 */
package com.lanrirex.smartpark.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.view.SpeedView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Implements Unbinder so the fragment can hold this object under that interface and release every
 * binding with one unbind call, without knowing the concrete field list.
 */
public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards. unbind uses this field as its
   * "already cleared" marker, so it must not be reset elsewhere.
   */
  private ShopFragment target;

  /**
   * Holds the uncast clickable view separately from target.ivSearch. unbind nulls the target's
   * fields before it detaches listeners, so it needs its own reference. The other eight View
   * fields below follow the same rule.
   */
  private View ivSearchView;

  private View ivCouponMoreView;

  private View tvVillageView;

  private View tvSeckillMoreView;

  private View tvGroupMoreView;

  private View tvOddsMoreView;

  private View tvAssembleMoreView;

  private View tvAdvanceMoreView;

  private View tvIntegralMoreView;

  /**
   * source is the root searched for every id and target receives the results. Each lookup searches
   * from source on its own, so the order of the statements below does not matter. Any failure
   * throws out of the constructor and leaves target only partly filled.
   */
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception thrown when the id is absent. It names
    // both the field and the method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the "field 'ivSearch'" text
    // on a mismatch. The field is therefore never set to a view of the wrong class.
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    // A DebouncingOnClickListener ignores further clicks, across every such listener, until the
    // main thread runs its posted re-enable step. For example, tapping tv_seckill_more and then
    // tv_group_more within the same frame delivers only the first tap to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All nine listeners in this constructor call this same method. The fragment must tell the
        // sources apart itself, for instance by clicked.getId().
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call and throws the same way when either fails.
    target.bannerShop = Utils.findRequiredViewAsType(source, R.id.banner_shop, "field 'bannerShop'", Banner.class);
    target.rvCategoryShop = Utils.findRequiredViewAsType(source, R.id.rv_category_shop, "field 'rvCategoryShop'", RecyclerView.class);
    // Bound by its own class, so the layout must declare a SpeedView at this id or the type check
    // throws.
    target.spClass = Utils.findRequiredViewAsType(source, R.id.sp_class, "field 'spClass'", SpeedView.class);
    // A Guideline is checked and bound like any other view, so the layout must contain this id
    // even though the field may only be read for layout purposes.
    target.gline = Utils.findRequiredViewAsType(source, R.id.gline, "field 'gline'", Guideline.class);
    // Same pattern as the search icon: find, check the type, keep the plain view for unbind,
    // attach a debounced listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_coupon_more, "field 'ivCouponMore' and method 'onViewClicked'");
    target.ivCouponMore = Utils.castView(view, R.id.iv_coupon_more, "field 'ivCouponMore'", AppCompatImageView.class);
    ivCouponMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The coupon views that follow (amounts, conditions, rows, and text views) are bound without
    // listeners. Clicks on them, if any, must be handled by the fragment itself.
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", AppCompatTextView.class);
    target.tvCouponCondition = Utils.findRequiredViewAsType(source, R.id.tv_coupon_condition, "field 'tvCouponCondition'", AppCompatTextView.class);
    target.llCouponOne = Utils.findRequiredViewAsType(source, R.id.ll_coupon_one, "field 'llCouponOne'", LinearLayoutCompat.class);
    target.tvCouponLing1 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_ling1, "field 'tvCouponLing1'", AppCompatTextView.class);
    target.tvCouponMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money2, "field 'tvCouponMoney2'", AppCompatTextView.class);
    target.tvCouponCondition2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_condition2, "field 'tvCouponCondition2'", AppCompatTextView.class);
    target.llCouponTwo = Utils.findRequiredViewAsType(source, R.id.ll_coupon_two, "field 'llCouponTwo'", LinearLayoutCompat.class);
    target.tvCouponLing2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_ling2, "field 'tvCouponLing2'", AppCompatTextView.class);
    // The fragment's field type comes only from the class passed here. Changing the view's type in
    // the layout without changing this argument makes construction throw.
    target.seckill = Utils.findRequiredViewAsType(source, R.id.seckill, "field 'seckill'", AppCompatTextView.class);
    target.tvSeckillTime = Utils.findRequiredViewAsType(source, R.id.tv_seckill_time, "field 'tvSeckillTime'", AppCompatTextView.class);
    // Bound in the middle of the flash-sale views, but nothing depends on where it sits. Moving
    // this block elsewhere in the constructor changes no behavior.
    view = Utils.findRequiredView(source, R.id.tv_village, "field 'tvVillage' and method 'onViewClicked'");
    target.tvVillage = Utils.castView(view, R.id.tv_village, "field 'tvVillage'", AppCompatTextView.class);
    tvVillageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Flash-sale "more" link. Its click goes to the same onViewClicked as every other clickable
    // view here.
    view = Utils.findRequiredView(source, R.id.tv_seckill_more, "field 'tvSeckillMore' and method 'onViewClicked'");
    target.tvSeckillMore = Utils.castView(view, R.id.tv_seckill_more, "field 'tvSeckillMore'", AppCompatTextView.class);
    tvSeckillMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvSeckill = Utils.findRequiredViewAsType(source, R.id.rv_seckill, "field 'rvSeckill'", RecyclerView.class);
    // The field name is used exactly as the target declares it. Renaming it on ShopFragment
    // requires the same change here and in unbind.
    target.clSkckill = Utils.findRequiredViewAsType(source, R.id.cl_skckill, "field 'clSkckill'", ConstraintLayout.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", AppCompatTextView.class);
    // Group-section "more" link, wired with the same debounced forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_group_more, "field 'tvGroupMore' and method 'onViewClicked'");
    target.tvGroupMore = Utils.castView(view, R.id.tv_group_more, "field 'tvGroupMore'", AppCompatTextView.class);
    tvGroupMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", RecyclerView.class);
    target.clGroup = Utils.findRequiredViewAsType(source, R.id.cl_group, "field 'clGroup'", ConstraintLayout.class);
    target.odds = Utils.findRequiredViewAsType(source, R.id.odds, "field 'odds'", AppCompatTextView.class);
    // Odds-section "more" link, wired the same way. Its plain view is saved in tvOddsMoreView so
    // unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.tv_odds_more, "field 'tvOddsMore' and method 'onViewClicked'");
    target.tvOddsMore = Utils.castView(view, R.id.tv_odds_more, "field 'tvOddsMore'", AppCompatTextView.class);
    tvOddsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvOdds = Utils.findRequiredViewAsType(source, R.id.rv_odds, "field 'rvOdds'", RecyclerView.class);
    target.clOdds = Utils.findRequiredViewAsType(source, R.id.cl_odds, "field 'clOdds'", ConstraintLayout.class);
    // The home image views and their one-, two-, three- and four-image containers are bound
    // without listeners. Which container is shown is decided by the fragment, not here.
    target.ivOneFirst = Utils.findRequiredViewAsType(source, R.id.iv_one_first, "field 'ivOneFirst'", ImageView.class);
    target.ivTwoFirst = Utils.findRequiredViewAsType(source, R.id.iv_two_first, "field 'ivTwoFirst'", ImageView.class);
    target.ivTwoSecond = Utils.findRequiredViewAsType(source, R.id.iv_two_second, "field 'ivTwoSecond'", ImageView.class);
    target.llHomeImageTwo = Utils.findRequiredViewAsType(source, R.id.ll_home_image_two, "field 'llHomeImageTwo'", LinearLayout.class);
    target.ivThreeFirst = Utils.findRequiredViewAsType(source, R.id.iv_three_first, "field 'ivThreeFirst'", ImageView.class);
    target.ivThreeSecond = Utils.findRequiredViewAsType(source, R.id.iv_three_second, "field 'ivThreeSecond'", ImageView.class);
    target.ivThreeThread = Utils.findRequiredViewAsType(source, R.id.iv_three_thread, "field 'ivThreeThread'", ImageView.class);
    target.llHomeImageThree = Utils.findRequiredViewAsType(source, R.id.ll_home_image_three, "field 'llHomeImageThree'", LinearLayout.class);
    target.ivFourOne = Utils.findRequiredViewAsType(source, R.id.iv_four_one, "field 'ivFourOne'", ImageView.class);
    target.ivFourTwo = Utils.findRequiredViewAsType(source, R.id.iv_four_two, "field 'ivFourTwo'", ImageView.class);
    target.ivFourThree = Utils.findRequiredViewAsType(source, R.id.iv_four_three, "field 'ivFourThree'", ImageView.class);
    target.ivFourFourth = Utils.findRequiredViewAsType(source, R.id.iv_four_fourth, "field 'ivFourFourth'", ImageView.class);
    target.llHomeImageFour = Utils.findRequiredViewAsType(source, R.id.ll_home_image_four, "field 'llHomeImageFour'", LinearLayout.class);
    // The frame holding the home image containers. Like every lookup here, it must exist in the
    // layout even if it is hidden at runtime.
    target.flShopImage = Utils.findRequiredViewAsType(source, R.id.fl_shop_image, "field 'flShopImage'", FrameLayout.class);
    // The merchant image views mirror the home image block one for one. Each id must still be
    // present in the layout.
    target.ivMerchantOneFirst = Utils.findRequiredViewAsType(source, R.id.iv_merchant_one_first, "field 'ivMerchantOneFirst'", ImageView.class);
    target.ivMerchantTwoFirst = Utils.findRequiredViewAsType(source, R.id.iv_merchant_two_first, "field 'ivMerchantTwoFirst'", ImageView.class);
    target.ivMerchantTwoSecond = Utils.findRequiredViewAsType(source, R.id.iv_merchant_two_second, "field 'ivMerchantTwoSecond'", ImageView.class);
    target.llMerchantImageTwo = Utils.findRequiredViewAsType(source, R.id.ll_merchant_image_two, "field 'llMerchantImageTwo'", LinearLayout.class);
    target.ivMerchantThreeFirst = Utils.findRequiredViewAsType(source, R.id.iv_merchant_three_first, "field 'ivMerchantThreeFirst'", ImageView.class);
    target.ivMerchantThreeSecond = Utils.findRequiredViewAsType(source, R.id.iv_merchant_three_second, "field 'ivMerchantThreeSecond'", ImageView.class);
    target.ivMerchantThreeThread = Utils.findRequiredViewAsType(source, R.id.iv_merchant_three_thread, "field 'ivMerchantThreeThread'", ImageView.class);
    target.llMerchantImageThree = Utils.findRequiredViewAsType(source, R.id.ll_merchant_image_three, "field 'llMerchantImageThree'", LinearLayout.class);
    target.ivMerchantFourOne = Utils.findRequiredViewAsType(source, R.id.iv_merchant_four_one, "field 'ivMerchantFourOne'", ImageView.class);
    target.ivMerchantFourTwo = Utils.findRequiredViewAsType(source, R.id.iv_merchant_four_two, "field 'ivMerchantFourTwo'", ImageView.class);
    target.ivMerchantFourThree = Utils.findRequiredViewAsType(source, R.id.iv_merchant_four_three, "field 'ivMerchantFourThree'", ImageView.class);
    target.ivMerchantFourFourth = Utils.findRequiredViewAsType(source, R.id.iv_merchant_four_fourth, "field 'ivMerchantFourFourth'", ImageView.class);
    target.llMerchantImageFour = Utils.findRequiredViewAsType(source, R.id.ll_merchant_image_four, "field 'llMerchantImageFour'", LinearLayout.class);
    // The frame holding the merchant image containers, bound with the same required lookup.
    target.flMerchantImage = Utils.findRequiredViewAsType(source, R.id.fl_merchant_image, "field 'flMerchantImage'", FrameLayout.class);
    target.assemble = Utils.findRequiredViewAsType(source, R.id.assemble, "field 'assemble'", AppCompatTextView.class);
    // Assemble-section "more" link, wired with the same debounced forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_assemble_more, "field 'tvAssembleMore' and method 'onViewClicked'");
    target.tvAssembleMore = Utils.castView(view, R.id.tv_assemble_more, "field 'tvAssembleMore'", AppCompatTextView.class);
    tvAssembleMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvAssemble = Utils.findRequiredViewAsType(source, R.id.rv_assemble, "field 'rvAssemble'", RecyclerView.class);
    target.clAssemble = Utils.findRequiredViewAsType(source, R.id.cl_assemble, "field 'clAssemble'", ConstraintLayout.class);
    target.advance = Utils.findRequiredViewAsType(source, R.id.advance, "field 'advance'", AppCompatTextView.class);
    // Advance-section "more" link, wired the same way.
    view = Utils.findRequiredView(source, R.id.tv_advance_more, "field 'tvAdvanceMore' and method 'onViewClicked'");
    target.tvAdvanceMore = Utils.castView(view, R.id.tv_advance_more, "field 'tvAdvanceMore'", AppCompatTextView.class);
    tvAdvanceMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvAdvance = Utils.findRequiredViewAsType(source, R.id.rv_advance, "field 'rvAdvance'", RecyclerView.class);
    target.clAdvance = Utils.findRequiredViewAsType(source, R.id.cl_advance, "field 'clAdvance'", ConstraintLayout.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", AppCompatTextView.class);
    // Integral-section "more" link, the last of the nine clickable views. The constructor wires
    // exactly nine: search, coupon-more, village, and six section "more" links.
    view = Utils.findRequiredView(source, R.id.tv_integral_more, "field 'tvIntegralMore' and method 'onViewClicked'");
    target.tvIntegralMore = Utils.castView(view, R.id.tv_integral_more, "field 'tvIntegralMore'", AppCompatTextView.class);
    tvIntegralMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvIntegral = Utils.findRequiredViewAsType(source, R.id.rv_integral, "field 'rvIntegral'", RecyclerView.class);
    target.clIntegral = Utils.findRequiredViewAsType(source, R.id.cl_integral, "field 'clIntegral'", ConstraintLayout.class);
    target.shop = Utils.findRequiredViewAsType(source, R.id.shop, "field 'shop'", AppCompatTextView.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", AppCompatTextView.class);
    target.rvLike = Utils.findRequiredViewAsType(source, R.id.rv_like, "field 'rvLike'", RecyclerView.class);
    // The refresh container is bound as SmartRefreshLayout. Its refresh and load callbacks are not
    // attached here.
    target.smShop = Utils.findRequiredViewAsType(source, R.id.sm_shop, "field 'smShop'", SmartRefreshLayout.class);
    // Bound last although it belongs with the coupon views. This is harmless, because each lookup
    // is independent of the others.
    target.clCoupon = Utils.findRequiredViewAsType(source, R.id.cl_coupon, "field 'clCoupon'", ConstraintLayout.class);
  }

  /**
   * Runs in three steps: verify bindings still exist and mark them cleared, null every view field
   * on the fragment, then detach and forget the nine listeners.
   */
  @Override
  public void unbind() {
    ShopFragment target = this.target;
    // A second call, or any call after a previous unbind, throws here. That makes double release
    // fail loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a retry hits the check above
    // instead of repeating half-done work.
    this.target = null;

    // Nulling the fragment's fields drops its references to the view tree, so the tree can be
    // freed while the fragment object lives on. Any use of these fields after unbind sees null.
    target.ivSearch = null;
    target.bannerShop = null;
    target.rvCategoryShop = null;
    target.spClass = null;
    target.gline = null;
    target.ivCouponMore = null;
    target.tvCouponMoney = null;
    target.tvCouponCondition = null;
    target.llCouponOne = null;
    target.tvCouponLing1 = null;
    target.tvCouponMoney2 = null;
    target.tvCouponCondition2 = null;
    target.llCouponTwo = null;
    target.tvCouponLing2 = null;
    target.seckill = null;
    target.tvSeckillTime = null;
    target.tvVillage = null;
    target.tvSeckillMore = null;
    target.rvSeckill = null;
    target.clSkckill = null;
    target.group = null;
    target.tvGroupMore = null;
    target.rvGroup = null;
    target.clGroup = null;
    target.odds = null;
    target.tvOddsMore = null;
    target.rvOdds = null;
    target.clOdds = null;
    target.ivOneFirst = null;
    target.ivTwoFirst = null;
    target.ivTwoSecond = null;
    target.llHomeImageTwo = null;
    target.ivThreeFirst = null;
    target.ivThreeSecond = null;
    target.ivThreeThread = null;
    target.llHomeImageThree = null;
    target.ivFourOne = null;
    target.ivFourTwo = null;
    target.ivFourThree = null;
    target.ivFourFourth = null;
    target.llHomeImageFour = null;
    target.flShopImage = null;
    target.ivMerchantOneFirst = null;
    target.ivMerchantTwoFirst = null;
    target.ivMerchantTwoSecond = null;
    target.llMerchantImageTwo = null;
    target.ivMerchantThreeFirst = null;
    target.ivMerchantThreeSecond = null;
    target.ivMerchantThreeThread = null;
    target.llMerchantImageThree = null;
    target.ivMerchantFourOne = null;
    target.ivMerchantFourTwo = null;
    target.ivMerchantFourThree = null;
    target.ivMerchantFourFourth = null;
    target.llMerchantImageFour = null;
    target.flMerchantImage = null;
    target.assemble = null;
    target.tvAssembleMore = null;
    target.rvAssemble = null;
    target.clAssemble = null;
    target.advance = null;
    target.tvAdvanceMore = null;
    target.rvAdvance = null;
    target.clAdvance = null;
    target.integral = null;
    target.tvIntegralMore = null;
    target.rvIntegral = null;
    target.clIntegral = null;
    target.shop = null;
    target.rvShop = null;
    target.like = null;
    target.rvLike = null;
    target.smShop = null;
    target.clCoupon = null;

    // Each anonymous listener captures target, so a listener left on a view would keep the
    // fragment reachable from that view. The saved plain views are used because the target's
    // fields were nulled just above.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivCouponMoreView.setOnClickListener(null);
    ivCouponMoreView = null;
    tvVillageView.setOnClickListener(null);
    tvVillageView = null;
    tvSeckillMoreView.setOnClickListener(null);
    tvSeckillMoreView = null;
    tvGroupMoreView.setOnClickListener(null);
    tvGroupMoreView = null;
    tvOddsMoreView.setOnClickListener(null);
    tvOddsMoreView = null;
    tvAssembleMoreView.setOnClickListener(null);
    tvAssembleMoreView = null;
    tvAdvanceMoreView.setOnClickListener(null);
    tvAdvanceMoreView = null;
    tvIntegralMoreView.setOnClickListener(null);
    // After this line no reference remains between this object, the fragment and the views. The
    // object is spent and cannot be rebound.
    tvIntegralMoreView = null;
  }
}
