/*
 * Binds the title bar and the pull-to-load list of LikeProductsActivity by resource ID, searching
 * from the given root view, and clears both fields again in unbind. No click listeners are
 * attached here, so unbind only nulls the fields. A second unbind call throws because target is
 * already null.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;

public class LikeProductsActivity_ViewBinding implements Unbinder {
  private LikeProductsActivity target;

  @UiThread
  public LikeProductsActivity_ViewBinding(LikeProductsActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikeProductsActivity_ViewBinding(LikeProductsActivity target, View source) {
    this.target = target;

    target.likeProductsTitleBar = Utils.findRequiredViewAsType(source, R.id.like_products_titleBar, "field 'likeProductsTitleBar'", TitleBar.class);
    target.xrvLikeProducts = Utils.findRequiredViewAsType(source, R.id.xrv_like_products, "field 'xrvLikeProducts'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeProductsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.likeProductsTitleBar = null;
    target.xrvLikeProducts = null;
  }
}
