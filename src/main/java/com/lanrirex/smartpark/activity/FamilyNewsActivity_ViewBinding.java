/*
 * Connects FamilyNewsActivity's title bar and XRecyclerView fields to their layout views, and sets
 * both fields back to null on unbind. Each lookup fails with the quoted field description if the
 * id is missing or the type does not match.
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

public class FamilyNewsActivity_ViewBinding implements Unbinder {
  private FamilyNewsActivity target;

  @UiThread
  public FamilyNewsActivity_ViewBinding(FamilyNewsActivity target) {
    // Searching from the window's decor view makes every view in the activity content reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyNewsActivity_ViewBinding(FamilyNewsActivity target, View source) {
    this.target = target;

    // The list field is bound to the rv_family_news_list id, not to an id matching the field name.
    target.titleBarFamilyNews = Utils.findRequiredViewAsType(source, R.id.titleBar_family_news, "field 'titleBarFamilyNews'", TitleBar.class);
    target.rvFamilyNews = Utils.findRequiredViewAsType(source, R.id.rv_family_news_list, "field 'rvFamilyNews'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyNewsActivity target = this.target;
    // The binding can be cleared only once, and a repeat call throws because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarFamilyNews = null;
    target.rvFamilyNews = null;
  }
}
