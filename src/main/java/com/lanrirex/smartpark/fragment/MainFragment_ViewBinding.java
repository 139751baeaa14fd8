/*
 * Connects a fragment's layout to its code in one constructor call and undoes that in unbind. The
 * constructor looks up each id in the root view source and stores twelve views in the fragment's
 * fields. It gives 33 views a debouncing listener that hands the clicked view to
 * target.onViewClicked, so that one method must tell every click apart by view id. Views with a
 * listener are also held in this binding's own fields, which lets unbind detach them later. Build
 * it once per inflated view and call unbind exactly once when that view is torn down.
 */
package com.lanrirex.smartpark.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrirex.smartpark.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the mine tab's views and sends clicks on its 33 links to onViewClicked.
 */
public class MainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that owns the views. It also records whether the binding is active: unbind sets
   * it to null, and a second unbind detects that null.
   */
  private MainFragment target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View ivMessageView;
  private View ivSettingView;
  private View tvLoginView;
  private View tvBalanceView;
  private View tvIntegralView;
  private View tvLuckView;
  private View tvShopcardView;
  private View tvDeliverView;
  private View tvPaymentView;
  private View tvReceiveView;
  private View tvAlreadyCancleView;
  private View tvAlreadyComplateView;
  private View tvCouponView;
  private View balanceView;
  private View integralView;
  private View luckView;
  private View shopcardView;
  private View tvOfflineView;
  private View tvPostView;
  private View tvFollowView;
  private View tvComplaintView;
  private View tvAddressView;
  private View tvPayrecordView;
  private View tvGuaranteeView;
  private View tvAlltoolView;
  private View tvHouseView;
  private View tvSvWaitView;
  private View tvSvAlreadyOrderView;
  private View tvSvAlreadyServiceView;
  private View tvAllserviceView;
  private View tvAllorderView;
  private View tvEvaluateView;
  private View ivShopSweepCodeView;

  /**
   * source must be the inflated root that holds every id below. findRequiredView throws an
   * exception carrying the quoted description when an id is missing, so a layout without
   * iv_message fails here rather than later in the fragment. The parameter is final because each
   * anonymous listener captures it.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for every lookup, and each result is copied into its own
    // field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    // A view that is both a field and a click target is found once and then cast, so the field and
    // the listener refer to the same object. castView throws if the view is not an
    // AppCompatImageView.
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", AppCompatImageView.class);
    ivMessageView = view;
    // DebouncingOnClickListener drops a click that arrives before the reset posted by the previous
    // debounced click has run, so a quick double tap on any of these views reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was tapped, so every listener in this constructor calls the same
        // method and the fragment branches on p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    // tvLogin is checked against TextView, while the other text fields are checked against
    // AppCompatTextView. castView only needs the view to be an instance of the requested class.
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are only displayed, so lookup and type check happen in one call, and no
    // listener or binding field is created for them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", AppCompatTextView.class);
    target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'tvOwner'", AppCompatTextView.class);
    target.tvStaff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tvStaff'", AppCompatTextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", AppCompatImageView.class);
    // These four views are both filled in by the fragment through its fields and clickable, so
    // each one gets a field in the fragment and another in this binding.
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onViewClicked'");
    target.tvBalance = Utils.castView(view, R.id.tv_balance, "field 'tvBalance'", AppCompatTextView.class);
    tvBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral' and method 'onViewClicked'");
    target.tvIntegral = Utils.castView(view, R.id.tv_integral, "field 'tvIntegral'", AppCompatTextView.class);
    tvIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_luck, "field 'tvLuck' and method 'onViewClicked'");
    target.tvLuck = Utils.castView(view, R.id.tv_luck, "field 'tvLuck'", AppCompatTextView.class);
    tvLuckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopcard, "field 'tvShopcard' and method 'onViewClicked'");
    target.tvShopcard = Utils.castView(view, R.id.tv_shopcard, "field 'tvShopcard'", AppCompatTextView.class);
    tvShopcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout is bound as a field only, and no listener is set on it here.
    target.smMine = Utils.findRequiredViewAsType(source, R.id.sm_mine, "field 'smMine'", SmartRefreshLayout.class);
    // From here on every view is click-only: the description names just the method, the fragment
    // keeps no field, and the binding field set next is the only reference to the view.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The blocks below all repeat one pattern. Adding a clickable view needs a new binding field,
    // a block like this one and a matching detach-and-null pair in unbind; without the pair, its
    // listener keeps the fragment reachable after unbind.
    view = Utils.findRequiredView(source, R.id.tv_deliver, "method 'onViewClicked'");
    tvDeliverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payment, "method 'onViewClicked'");
    tvPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receive, "method 'onViewClicked'");
    tvReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_already_cancle, "method 'onViewClicked'");
    tvAlreadyCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_already_complate, "method 'onViewClicked'");
    tvAlreadyComplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon, "method 'onViewClicked'");
    tvCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id is separate from tv_balance above. Likewise, integral, luck and shopcard below are
    // separate from their tv_ counterparts. All eight send their clicks to onViewClicked, which
    // receives distinct ids for them.
    view = Utils.findRequiredView(source, R.id.balance, "method 'onViewClicked'");
    balanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.integral, "method 'onViewClicked'");
    integralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.luck, "method 'onViewClicked'");
    luckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopcard, "method 'onViewClicked'");
    shopcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offline, "method 'onViewClicked'");
    tvOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post, "method 'onViewClicked'");
    tvPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "method 'onViewClicked'");
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complaint, "method 'onViewClicked'");
    tvComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payrecord, "method 'onViewClicked'");
    tvPayrecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guarantee, "method 'onViewClicked'");
    tvGuaranteeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alltool, "method 'onViewClicked'");
    tvAlltoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house, "method 'onViewClicked'");
    tvHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sv_wait, "method 'onViewClicked'");
    tvSvWaitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sv_already_order, "method 'onViewClicked'");
    tvSvAlreadyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sv_already_service, "method 'onViewClicked'");
    tvSvAlreadyServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allservice, "method 'onViewClicked'");
    tvAllserviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allorder, "method 'onViewClicked'");
    tvAllorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "method 'onViewClicked'");
    tvEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last of the 33 listeners. Once the constructor returns, every required view has
    // been found, so the fragment can use its twelve fields right away.
    view = Utils.findRequiredView(source, R.id.iv_shop_sweep_code, "method 'onViewClicked'");
    ivShopSweepCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called once when the fragment's view is destroyed. Afterwards the fragment's bound
   * fields are null, and none of the 33 views calls back into it.
   */
  @Override
  public void unbind() {
    // The target is read into a local first so the field can be cleared before any view is
    // touched. A second call finds null and throws IllegalStateException instead of failing on the
    // already-nulled view fields below.
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the old view tree, so fragment code
    // that reads them after unbind gets null.
    target.ivMessage = null;
    target.tvLogin = null;
    target.tvName = null;
    target.tvGrade = null;
    target.tvOwner = null;
    target.tvStaff = null;
    target.ivHead = null;
    target.tvBalance = null;
    target.tvIntegral = null;
    target.tvLuck = null;
    target.tvShopcard = null;
    target.smMine = null;

    // Each listener holds the fragment through its captured target, so detaching the listener
    // breaks the link from view to fragment. The binding's own reference is then dropped as well.
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvBalanceView.setOnClickListener(null);
    tvBalanceView = null;
    tvIntegralView.setOnClickListener(null);
    tvIntegralView = null;
    tvLuckView.setOnClickListener(null);
    tvLuckView = null;
    tvShopcardView.setOnClickListener(null);
    tvShopcardView = null;
    tvDeliverView.setOnClickListener(null);
    tvDeliverView = null;
    tvPaymentView.setOnClickListener(null);
    tvPaymentView = null;
    tvReceiveView.setOnClickListener(null);
    tvReceiveView = null;
    tvAlreadyCancleView.setOnClickListener(null);
    tvAlreadyCancleView = null;
    tvAlreadyComplateView.setOnClickListener(null);
    tvAlreadyComplateView = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
    balanceView.setOnClickListener(null);
    balanceView = null;
    integralView.setOnClickListener(null);
    integralView = null;
    luckView.setOnClickListener(null);
    luckView = null;
    shopcardView.setOnClickListener(null);
    shopcardView = null;
    tvOfflineView.setOnClickListener(null);
    tvOfflineView = null;
    tvPostView.setOnClickListener(null);
    tvPostView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvComplaintView.setOnClickListener(null);
    tvComplaintView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvPayrecordView.setOnClickListener(null);
    tvPayrecordView = null;
    tvGuaranteeView.setOnClickListener(null);
    tvGuaranteeView = null;
    tvAlltoolView.setOnClickListener(null);
    tvAlltoolView = null;
    tvHouseView.setOnClickListener(null);
    tvHouseView = null;
    tvSvWaitView.setOnClickListener(null);
    tvSvWaitView = null;
    tvSvAlreadyOrderView.setOnClickListener(null);
    tvSvAlreadyOrderView = null;
    tvSvAlreadyServiceView.setOnClickListener(null);
    tvSvAlreadyServiceView = null;
    tvAllserviceView.setOnClickListener(null);
    tvAllserviceView = null;
    tvAllorderView.setOnClickListener(null);
    tvAllorderView = null;
    tvEvaluateView.setOnClickListener(null);
    tvEvaluateView = null;
    // After this pair all 33 listeners are removed, so later clicks on these views no longer reach
    // the fragment.
    ivShopSweepCodeView.setOnClickListener(null);
    ivShopSweepCodeView = null;
  }
}
