/*
 * Wires the home screen layout into a HomeFragment. The constructor finds each view in the source
 * layout by id, casts it to the type of the matching target field and stores it there. It gives
 * fourteen views debounced click listeners, and every listener forwards to the target's one
 * onViewClicked method, which must tell clicks apart by the view it receives. Each clicked view is
 * also kept in a private field here so that unbind can remove its listener. unbind is meant to run
 * once, after the fragment's view is gone: it nulls every field it set on the target and detaches
 * every listener, and a second call throws.
 */
package com.lanrirex.smartpark.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.view.SpeedView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private HomeFragment target;

  /**
   * This field and the thirteen like it hold the views that received a click listener, kept only
   * so unbind can clear those listeners; views that only fill a target field need no such field.
   */
  private View view7f080150;

  private View view7f080104;

  private View view7f08014d;

  private View view7f080124;

  private View view7f080118;

  private View view7f08012a;

  private View view7f080153;

  private View view7f080115;

  private View view7f08011c;

  private View view7f08012d;

  private View view7f080112;

  private View view7f08011f;

  private View view7f080133;

  private View view7f080130;

  /**
   * Every lookup throws if the source layout lacks the id, so the layout must contain every view
   * listed here, and the target must expose these fields and an onViewClicked(View) method.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing view points
    // to both uses of it.
    view = Utils.findRequiredView(source, R.id.tv_home_title_name, "field 'tvHomeTitleName' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView; the description string names the field
    // in that error.
    target.tvHomeTitleName = Utils.castView(view, R.id.tv_home_title_name, "field 'tvHomeTitleName'", TextView.class);
    view7f080150 = view;
    // ButterKnife's debouncing listener ignores a rapid repeat click before calling doClick, so a
    // quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which lets the single handler branch on its id.
        target.onViewClicked(p0);
      }
    });
    // These views are looked up and cast in one call and get no listener, so only the target keeps
    // them.
    target.bannerDvertisement = Utils.findRequiredViewAsType(source, R.id.banner_dvertisement, "field 'bannerDvertisement'", Banner.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.spClass = Utils.findRequiredViewAsType(source, R.id.sp_class, "field 'spClass'", SpeedView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.llHomeImageOne = Utils.findRequiredViewAsType(source, R.id.ll_home_image_one, "field 'llHomeImageOne'", LinearLayout.class);
    target.ivTwoFirst = Utils.findRequiredViewAsType(source, R.id.iv_two_first, "field 'ivTwoFirst'", ImageView.class);
    target.ivTwoSecond = Utils.findRequiredViewAsType(source, R.id.iv_two_second, "field 'ivTwoSecond'", ImageView.class);
    target.llHomeImageTwo = Utils.findRequiredViewAsType(source, R.id.ll_home_image_two, "field 'llHomeImageTwo'", LinearLayout.class);
    target.ivThreeFirst = Utils.findRequiredViewAsType(source, R.id.iv_three_first, "field 'ivThreeFirst'", ImageView.class);
    target.ivThreeSecond = Utils.findRequiredViewAsType(source, R.id.iv_three_second, "field 'ivThreeSecond'", ImageView.class);
    target.ivThreeThird = Utils.findRequiredViewAsType(source, R.id.iv_three_third, "field 'ivThreeThird'", ImageView.class);
    target.llHomeImageThree = Utils.findRequiredViewAsType(source, R.id.ll_home_image_three, "field 'llHomeImageThree'", LinearLayout.class);
    target.ivFourFirst = Utils.findRequiredViewAsType(source, R.id.iv_four_first, "field 'ivFourFirst'", ImageView.class);
    target.ivFourThird = Utils.findRequiredViewAsType(source, R.id.iv_four_third, "field 'ivFourThird'", ImageView.class);
    target.ivFourSecond = Utils.findRequiredViewAsType(source, R.id.iv_four_second, "field 'ivFourSecond'", ImageView.class);
    target.ivFourFourth = Utils.findRequiredViewAsType(source, R.id.iv_four_fourth, "field 'ivFourFourth'", ImageView.class);
    target.llHomeImageFour = Utils.findRequiredViewAsType(source, R.id.ll_home_image_four, "field 'llHomeImageFour'", LinearLayout.class);
    target.llHomeImage = Utils.findRequiredViewAsType(source, R.id.ll_home_image, "field 'llHomeImage'", FrameLayout.class);
    target.rvHomeShopping = Utils.findRequiredViewAsType(source, R.id.rv_home_shopping, "field 'rvHomeShopping'", RecyclerView.class);
    target.llBusinessLayout = Utils.findRequiredViewAsType(source, R.id.ll_business_layout, "field 'llBusinessLayout'", LinearLayout.class);
    // The video player is both stored on the target and clickable, so it takes the same path as
    // the title text.
    view = Utils.findRequiredView(source, R.id.gsy_video_player, "field 'gsyVideoPlayer' and method 'onViewClicked'");
    target.gsyVideoPlayer = Utils.castView(view, R.id.gsy_video_player, "field 'gsyVideoPlayer'", StandardGSYVideoPlayer.class);
    view7f08014d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTodaySpotLayout = Utils.findRequiredViewAsType(source, R.id.ll_today_spot_layout, "field 'llTodaySpotLayout'", LinearLayout.class);
    target.llCommunityLayout = Utils.findRequiredViewAsType(source, R.id.ll_community_layout, "field 'llCommunityLayout'", LinearLayout.class);
    target.srlHomeFrag = Utils.findRequiredViewAsType(source, R.id.srl_home_frag, "field 'srlHomeFrag'", SmartRefreshLayout.class);
    target.tvBannerText = Utils.findRequiredViewAsType(source, R.id.tv_banner_text, "field 'tvBannerText'", TextBannerView.class);
    target.llNotceLayout = Utils.findRequiredViewAsType(source, R.id.ll_notice_layout, "field 'llNotceLayout'", LinearLayout.class);
    // This and the later views are only clickable: the target gets no field for them, and the
    // private field below is their only reference.
    view = Utils.findRequiredView(source, R.id.iv_home_sweep_code, "method 'onViewClicked'");
    view7f080104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_search, "method 'onViewClicked'");
    view7f080118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_online_payment, "method 'onViewClicked'");
    view7f080124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_home_repair, "method 'onViewClicked'");
    view7f08012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_home_neighborhood, "method 'onViewClicked'");
    view7f080153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_customer_service, "method 'onViewClicked'");
    view7f080115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four views from here through ll_huodong's neighbours to ll_zufang are layout containers,
    // so a tap anywhere inside one reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_banshi, "method 'onViewClicked'");
    view7f080112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiashu, "method 'onViewClicked'");
    view7f08011f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zuke, "method 'onViewClicked'");
    view7f080133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_huodong, "method 'onViewClicked'");
    view7f08011c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wenjuan, "method 'onViewClicked'");
    view7f08012d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zufang, "method 'onViewClicked'");
    view7f080130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run after the fragment's view is destroyed; calling it twice throws IllegalStateException
   * instead of failing on a null target.
   */
  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second call sees null
    // and takes the throw path.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the fragment from holding the old view tree once the view is
    // gone.
    target.tvHomeTitleName = null;
    target.bannerDvertisement = null;
    target.rvCategory = null;
    target.spClass = null;
    target.ivOne = null;
    target.llHomeImageOne = null;
    target.ivTwoFirst = null;
    target.ivTwoSecond = null;
    target.llHomeImageTwo = null;
    target.ivThreeFirst = null;
    target.ivThreeSecond = null;
    target.ivThreeThird = null;
    target.llHomeImageThree = null;
    target.ivFourFirst = null;
    target.ivFourThird = null;
    target.ivFourSecond = null;
    target.ivFourFourth = null;
    target.llHomeImageFour = null;
    target.llHomeImage = null;
    target.rvHomeShopping = null;
    target.llBusinessLayout = null;
    target.gsyVideoPlayer = null;
    target.llTodaySpotLayout = null;
    target.llCommunityLayout = null;
    target.srlHomeFrag = null;
    target.tvBannerText = null;
    target.llNotceLayout = null;

    // Each listener captures the target, so removing it before dropping the reference stops the
    // old views from keeping the fragment reachable.
    view7f080150.setOnClickListener(null);
    view7f080150 = null;
    view7f08014d.setOnClickListener(null);
    view7f08014d = null;
    view7f080104.setOnClickListener(null);
    view7f080104 = null;
    view7f080118.setOnClickListener(null);
    view7f080118 = null;
    view7f080124.setOnClickListener(null);
    view7f080124 = null;
    view7f08012a.setOnClickListener(null);
    view7f08012a = null;
    view7f080153.setOnClickListener(null);
    view7f080153 = null;
    view7f080115.setOnClickListener(null);
    view7f080115 = null;
    view7f080112.setOnClickListener(null);
    view7f080112 = null;
    view7f08011f.setOnClickListener(null);
    view7f08011f = null;
    view7f080133.setOnClickListener(null);
    view7f080133 = null;
    view7f08011c.setOnClickListener(null);
    view7f08011c = null;
    view7f08012d.setOnClickListener(null);
    view7f08012d = null;
    view7f080130.setOnClickListener(null);
    view7f080130 = null;
  }
}
