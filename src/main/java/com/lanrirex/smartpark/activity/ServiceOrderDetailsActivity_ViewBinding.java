/*
 * Binds the order details screen's eleven views into the activity. Clicks on the pay, cancel and
 * confirm views go to the activity's onViewClicked, which switches on the clicked id. The three
 * clickable views are kept so unbind can detach their listeners after nulling the fields. Unbind
 * works only once.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;

public class ServiceOrderDetailsActivity_ViewBinding implements Unbinder {
  private ServiceOrderDetailsActivity target;

  /**
   * These three are kept apart from the target's fields because unbind nulls those first and still
   * needs these views to remove their listeners.
   */
  private View payView;
  private View cancelView;
  private View confirmView;

  @UiThread
  public ServiceOrderDetailsActivity_ViewBinding(ServiceOrderDetailsActivity target) {
    // Uses the window's decor view as root, so any view in the content hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceOrderDetailsActivity_ViewBinding(final ServiceOrderDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It is found first as a plain View and then cast to the
    // field's class, so a wrong class is reported against the field name.
    View view;
    target.serviceOrderDetailsTitleBar = Utils.findRequiredViewAsType(source, R.id.service_order_details_titleBar, "field 'serviceOrderDetailsTitleBar'", TitleBar.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_service_order_details_status, "field 'tvStatus'", TextView.class);
    target.ivServe = Utils.findRequiredViewAsType(source, R.id.iv_service_order_details, "field 'ivServe'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_service_order_details_name, "field 'tvName'", TextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_service_order_details_sku, "field 'tvSku'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_service_order_details_price, "field 'tvPrice'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_service_order_details_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_service_order_details_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_service_order_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_service_order_pay, "field 'tvPay'", TextView.class);
    payView = view;
    // The debouncing listener suppresses further clicks until the main thread has handled the
    // current one, which limits duplicate pay, cancel or confirm requests from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passing the clicked view lets onViewClicked tell the three buttons apart by id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_order_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_service_order_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_order_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_service_order_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call hits the check above and throws.
    this.target = null;

    target.serviceOrderDetailsTitleBar = null;
    target.tvStatus = null;
    target.ivServe = null;
    target.tvName = null;
    target.tvSku = null;
    target.tvPrice = null;
    target.tvAllPrice = null;
    target.tvInfo = null;
    target.tvPay = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    // Removing the listeners drops the clicked views' reference, through the anonymous listeners,
    // to the activity.
    payView.setOnClickListener(null);
    payView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
