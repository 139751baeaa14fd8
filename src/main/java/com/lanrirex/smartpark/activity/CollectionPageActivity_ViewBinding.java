/*
 * Fills CollectionPageActivity's three view fields by finding their ids under a root view, and
 * clears them again in unbind. The one-argument constructor uses the activity window's decor view
 * as that root, so it only works once the content view is in place; a missing id or wrong view
 * type fails at bind time rather than later.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;

public class CollectionPageActivity_ViewBinding implements Unbinder {
  private CollectionPageActivity target;

  @UiThread
  public CollectionPageActivity_ViewBinding(CollectionPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionPageActivity_ViewBinding(CollectionPageActivity target, View source) {
    this.target = target;

    target.collectionPageTitleBar = Utils.findRequiredViewAsType(source, R.id.collection_page_titleBar, "field 'collectionPageTitleBar'", TitleBar.class);
    target.tabCollectionPage = Utils.findRequiredViewAsType(source, R.id.tab_collection_page, "field 'tabCollectionPage'", TabLayout.class);
    target.viewpagerCollectionPage = Utils.findRequiredViewAsType(source, R.id.viewpager_collection_page, "field 'viewpagerCollectionPage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CollectionPageActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of quietly clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectionPageTitleBar = null;
    target.tabCollectionPage = null;
    target.viewpagerCollectionPage = null;
  }
}
