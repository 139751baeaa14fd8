/*
 * Assigns DeliverWaterDetailsActivity's six view fields by id and routes clicks on the book button
 * to onViewClicked. The button is kept in its own field so that unbind can detach its listener
 * after clearing the activity's fields. The one-argument constructor uses the window's decor view
 * as the root view.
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
import com.lanrirex.smartpark.view.ServeBookView;

public class DeliverWaterDetailsActivity_ViewBinding implements Unbinder {
  private DeliverWaterDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity itself has no field for this
   * button.
   */
  private View bookView;

  @UiThread
  public DeliverWaterDetailsActivity_ViewBinding(DeliverWaterDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliverWaterDetailsActivity_ViewBinding(final DeliverWaterDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.deliverWaterDetailsTitleBar = Utils.findRequiredViewAsType(source, R.id.deliver_water_details_titleBar, "field 'deliverWaterDetailsTitleBar'", TitleBar.class);
    target.ivDeliverWater = Utils.findRequiredViewAsType(source, R.id.iv_deliver_water_details, "field 'ivDeliverWater'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_deliver_water_details_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_deliver_water_details_price, "field 'tvPrice'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_deliver_water_details_description, "field 'tvDescription'", TextView.class);
    target.serveBookView = Utils.findRequiredViewAsType(source, R.id.serve_book_view, "field 'serveBookView'", ServeBookView.class);
    view = Utils.findRequiredView(source, R.id.tv_deliver_water_book, "method 'onViewClicked'");
    bookView = view;
    // The debouncing listener ignores a second tap that comes before the first has been handled,
    // so one press sends one booking request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DeliverWaterDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw above instead of running again.
    this.target = null;

    target.deliverWaterDetailsTitleBar = null;
    target.ivDeliverWater = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvDescription = null;
    target.serveBookView = null;

    // Removing the listener breaks the link from the button back to the activity, which the
    // listener would otherwise keep.
    bookView.setOnClickListener(null);
    bookView = null;
  }
}
