/*
 * Binds AssembleProductsActivity's title bar and XRecyclerView fields to their views in a layout,
 * and clears them again in unbind. The one-argument constructor looks the views up in the
 * activity's decor view. Each lookup throws if its id is absent or the view has another type.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;

public class AssembleProductsActivity_ViewBinding implements Unbinder {
  private AssembleProductsActivity target;

  public AssembleProductsActivity_ViewBinding(AssembleProductsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssembleProductsActivity_ViewBinding(AssembleProductsActivity target, View source) {
    this.target = target;

    target.assembleProductsTitleBar = Utils.findRequiredViewAsType(source, R.id.assemble_products_titleBar, "field 'assembleProductsTitleBar'", TitleBar.class);
    target.xrvAssembleProducts = Utils.findRequiredViewAsType(source, R.id.xrv_assemble_products, "field 'xrvAssembleProducts'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    AssembleProductsActivity target = this.target;
    // The target is nulled first, so any call after the first throws instead of silently clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assembleProductsTitleBar = null;
    target.xrvAssembleProducts = null;
  }
}
