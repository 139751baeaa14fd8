/*
 * Connects MerchantListActivity's title bar, tab layout and pager fields to the views with
 * matching ids. When only the activity is given, the lookup runs under its window's decor view.
 * Each view must exist with the expected type, or construction fails with a message naming the
 * field.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;

public class MerchantListActivity_ViewBinding implements Unbinder {
  private MerchantListActivity target;

  public MerchantListActivity_ViewBinding(MerchantListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantListActivity_ViewBinding(MerchantListActivity target, View source) {
    this.target = target;

    target.tbTop = Utils.findRequiredViewAsType(source, R.id.tb_top, "field 'tbTop'", TitleBar.class);
    target.tabMerchant = Utils.findRequiredViewAsType(source, R.id.tab_merchant, "field 'tabMerchant'", TabLayout.class);
    target.vpMerchant = Utils.findRequiredViewAsType(source, R.id.vp_merchant, "field 'vpMerchant'", ViewPager2.class);
  }

  /**
   * Clears the three view fields and the stored activity so the binding no longer holds the views.
   * Because the activity reference is nulled first, calling unbind twice throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    MerchantListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTop = null;
    target.tabMerchant = null;
    target.vpMerchant = null;
  }
}
