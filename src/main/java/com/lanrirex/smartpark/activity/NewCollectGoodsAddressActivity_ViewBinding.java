/*
 * Binds the activity's view fields by resource id from a source view and wires three clickable
 * layouts to target.onViewClicked through debouncing listeners. The required lookups fail when a
 * view is missing. Each clickable view is also kept in a field here so unbind can remove its
 * listener. unbind clears every bound field on the activity and may run only once.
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

public class NewCollectGoodsAddressActivity_ViewBinding implements Unbinder {
  private NewCollectGoodsAddressActivity target;

  private View viewChooseCityLayout;

  private View viewDefaultAddressLayout;

  private View viewChoiceAddressType;

  /**
   * Uses the window's decor view as the source, so it must run after the activity's content view
   * is set.
   */
  public NewCollectGoodsAddressActivity_ViewBinding(NewCollectGoodsAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewCollectGoodsAddressActivity_ViewBinding(final NewCollectGoodsAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBarNewAddress = Utils.findRequiredViewAsType(source, R.id.titleBar_new_address, "field 'titleBarNewAddress'", TitleBar.class);
    target.etvCollectGoodsUser = Utils.findRequiredViewAsType(source, R.id.etv_collect_goods_user, "field 'etvCollectGoodsUser'", EditText.class);
    target.etvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etv_phone_number, "field 'etvPhoneNumber'", EditText.class);
    target.tvProvinceCity = Utils.findRequiredViewAsType(source, R.id.tv_province_city, "field 'tvProvinceCity'", TextView.class);
    target.etvDetaileAddress = Utils.findRequiredViewAsType(source, R.id.etv_detaile_address, "field 'etvDetaileAddress'", EditText.class);
    // This view is both a bound field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.ll_choose_city_layout, "field 'llChooseCityLayout' and method 'onViewClicked'");
    target.llChooseCityLayout = Utils.castView(view, R.id.ll_choose_city_layout, "field 'llChooseCityLayout'", LinearLayout.class);
    viewChooseCityLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDefaultAddress = Utils.findRequiredViewAsType(source, R.id.iv_default_address, "field 'ivDefaultAddress'", ImageView.class);
    target.tvCollectFoodsAddressType = Utils.findRequiredViewAsType(source, R.id.tv_collect_goods_address_type, "field 'tvCollectFoodsAddressType'", TextView.class);
    // Bound as a plain View, so no type cast is applied.
    target.viewChooseCityLine = Utils.findRequiredView(source, R.id.view_choose_city_line, "field 'viewChooseCityLine'");
    target.llAddressTextLayout = Utils.findRequiredViewAsType(source, R.id.llAddressTextLayout, "field 'llAddressTextLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_default_address_layout, "field 'll_default_address_layout' and method 'onViewClicked'");
    target.ll_default_address_layout = Utils.castView(view, R.id.ll_default_address_layout, "field 'll_default_address_layout'", LinearLayout.class);
    viewDefaultAddressLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This layout has no field on the activity and is kept only here, so its listener can be
    // removed on unbind.
    view = Utils.findRequiredView(source, R.id.ll_choice_address_type, "method 'onViewClicked'");
    viewChoiceAddressType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewCollectGoodsAddressActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarNewAddress = null;
    target.etvCollectGoodsUser = null;
    target.etvPhoneNumber = null;
    target.tvProvinceCity = null;
    target.etvDetaileAddress = null;
    target.llChooseCityLayout = null;
    target.ivDefaultAddress = null;
    target.tvCollectFoodsAddressType = null;
    target.viewChooseCityLine = null;
    target.llAddressTextLayout = null;
    target.ll_default_address_layout = null;

    // Removing the listeners drops their references to the activity before the view fields are
    // cleared.
    viewChooseCityLayout.setOnClickListener(null);
    viewChooseCityLayout = null;
    viewDefaultAddressLayout.setOnClickListener(null);
    viewDefaultAddressLayout = null;
    viewChoiceAddressType.setOnClickListener(null);
    viewChoiceAddressType = null;
  }
}
