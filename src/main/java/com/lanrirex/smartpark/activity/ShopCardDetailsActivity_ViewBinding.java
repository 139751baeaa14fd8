/*
 * Assigns the title bar, refresh layout and list of ShopCardDetailsActivity from the given root
 * and nulls them again on unbind, which throws if it is called a second time.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the shop card log screen's views.
 */
public class ShopCardDetailsActivity_ViewBinding implements Unbinder {
  private ShopCardDetailsActivity target;

  public ShopCardDetailsActivity_ViewBinding(ShopCardDetailsActivity target) {
    // Searches the window's decor view, so it must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public ShopCardDetailsActivity_ViewBinding(ShopCardDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view has a different
    // class.
    target.shopCardDetailsTitleBar = Utils.findRequiredViewAsType(source, R.id.shop_card_details_titleBar, "field 'shopCardDetailsTitleBar'", TitleBar.class);
    target.smCardDetails = Utils.findRequiredViewAsType(source, R.id.sm_card_details, "field 'smCardDetails'", SmartRefreshLayout.class);
    target.rvCardDetails = Utils.findRequiredViewAsType(source, R.id.rv_card_details, "field 'rvCardDetails'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopCardDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopCardDetailsTitleBar = null;
    target.smCardDetails = null;
    target.rvCardDetails = null;
  }
}
