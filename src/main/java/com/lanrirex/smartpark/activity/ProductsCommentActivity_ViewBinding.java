/*
 * Assigns ProductsCommentActivity's title bar and XRecyclerView by id from the given source view
 * and nulls both fields on unbind. A lookup throws if either view is missing or of another type.
 * The one-argument form searches the window's decor view, so it needs the content view already in
 * place. Calling unbind twice throws IllegalStateException.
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

public class ProductsCommentActivity_ViewBinding implements Unbinder {
  private ProductsCommentActivity target;

  @UiThread
  public ProductsCommentActivity_ViewBinding(ProductsCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductsCommentActivity_ViewBinding(ProductsCommentActivity target, View source) {
    this.target = target;

    target.tbProductsComment = Utils.findRequiredViewAsType(source, R.id.tb_products_comment, "field 'tbProductsComment'", TitleBar.class);
    target.xrvProductsComment = Utils.findRequiredViewAsType(source, R.id.xrv_products_comment, "field 'xrvProductsComment'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductsCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbProductsComment = null;
    target.xrvProductsComment = null;
  }
}
