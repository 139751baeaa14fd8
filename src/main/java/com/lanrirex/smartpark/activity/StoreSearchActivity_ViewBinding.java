/*
 * Connects the search screen's view fields to the views in its layout and clears them again later.
 * The one-argument constructor looks the views up under the window's decor view, and the
 * two-argument one uses any root it is given. Each lookup throws if the id is missing or the view
 * has the wrong type.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreSearchActivity_ViewBinding implements Unbinder {
  private StoreSearchActivity target;

  public StoreSearchActivity_ViewBinding(StoreSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreSearchActivity_ViewBinding(StoreSearchActivity target, View source) {
    this.target = target;

    target.etvSearchPage = Utils.findRequiredViewAsType(source, R.id.etv_search_page, "field 'etvSearchPage'", EditText.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    target.searchPageTitleBar = Utils.findRequiredViewAsType(source, R.id.search_page_titleBar, "field 'searchPageTitleBar'", TitleBar.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.smProduct = Utils.findRequiredViewAsType(source, R.id.sm_product, "field 'smProduct'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StoreSearchActivity target = this.target;
    // A null target means the bindings were already cleared, so a second call to unbind throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etvSearchPage = null;
    target.ivCamera = null;
    target.searchPageTitleBar = null;
    target.rvProduct = null;
    target.smProduct = null;
  }
}
