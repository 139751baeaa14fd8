/*
 * Wires UpdataCollectGoodsAddressActivity's view fields to the views in its layout and routes
 * clicks on four views to the activity's onViewClicked. The constructor looks up each view by id
 * in the source view and assigns the typed ones to the activity's fields. It installs a debouncing
 * click listener on each clickable view and keeps those four views in private fields. unbind
 * reverses this once: it nulls the activity's fields, removes the listeners and drops the stored
 * views, and a second call throws.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;

public class UpdataCollectGoodsAddressActivity_ViewBinding implements Unbinder {
  private UpdataCollectGoodsAddressActivity target;

  /**
   * The four view fields hold the clickable views only so unbind can remove their listeners later;
   * two of them have no activity field of their own, so these fields are the only place they are
   * kept.
   */
  private View view7f0801f5;

  private View view7f0802b4;

  private View view7f080581;

  private View view7f0802b1;

  /**
   * Binds against the activity's window decor view, so the activity's content view must already be
   * set or the required lookups fail.
   */
  public UpdataCollectGoodsAddressActivity_ViewBinding(UpdataCollectGoodsAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdataCollectGoodsAddressActivity_ViewBinding(
      final UpdataCollectGoodsAddressActivity target, View source) {
    // unbind checks this stored target to detect that bindings were already cleared.
    this.target = target;

    View view;
    target.titleBarUpdataAddress = Utils.findRequiredViewAsType(source, R.id.titleBar_updata_address, "field 'titleBarUpdataAddress'", TitleBar.class);
    target.etvCollectGoodsUser = Utils.findRequiredViewAsType(source, R.id.etv_collect_goods_user, "field 'etvCollectGoodsUser'", EditText.class);
    target.etvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etv_phone_number, "field 'etvPhoneNumber'", EditText.class);
    target.tvProvinceCity = Utils.findRequiredViewAsType(source, R.id.tv_province_city, "field 'tvProvinceCity'", TextView.class);
    target.etvDetaileAddress = Utils.findRequiredViewAsType(source, R.id.etv_detaile_address, "field 'etvDetaileAddress'", EditText.class);
    // findRequiredView throws if the id is not in the layout, using the quoted description in its
    // message; castView then checks that the view has the field's type.
    view = Utils.findRequiredView(source, R.id.iv_default_address, "field 'ivDefaultAddress' and method 'onViewClicked'");
    target.ivDefaultAddress = Utils.castView(view, R.id.iv_default_address, "field 'ivDefaultAddress'", ImageView.class);
    view7f0801f5 = view;
    // Every listener forwards the clicked view to the same onViewClicked, so the activity tells
    // the four sources apart by the view it receives; the debouncing base drops rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_city_layout, "field 'llChooseCityLayout' and method 'onViewClicked'");
    target.llChooseCityLayout = Utils.castView(view, R.id.ll_choose_city_layout, "field 'llChooseCityLayout'", LinearLayout.class);
    view7f0802b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCollectFoodsAddressType = Utils.findRequiredViewAsType(source, R.id.tv_collect_goods_address_type, "field 'tvCollectFoodsAddressType'", TextView.class);
    target.viewChooseCityLine = Utils.findRequiredView(source, R.id.view_choose_city_line, "field 'viewChooseCityLine'");
    // This view and the one bound after it have no field in the activity; they are looked up only
    // to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_delete_address, "method 'onViewClicked'");
    view7f080581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choice_address_type, "method 'onViewClicked'");
    view7f0802b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdataCollectGoodsAddressActivity target = this.target;
    // Calling unbind twice throws here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarUpdataAddress = null;
    target.etvCollectGoodsUser = null;
    target.etvPhoneNumber = null;
    target.tvProvinceCity = null;
    target.etvDetaileAddress = null;
    target.ivDefaultAddress = null;
    target.llChooseCityLayout = null;
    target.tvCollectFoodsAddressType = null;
    target.viewChooseCityLine = null;

    // The listeners are removed because each anonymous listener holds a reference to the activity.
    view7f0801f5.setOnClickListener(null);
    view7f0801f5 = null;
    view7f0802b4.setOnClickListener(null);
    view7f0802b4 = null;
    view7f080581.setOnClickListener(null);
    view7f080581 = null;
    view7f0802b1.setOnClickListener(null);
    view7f0802b1 = null;
  }
}
