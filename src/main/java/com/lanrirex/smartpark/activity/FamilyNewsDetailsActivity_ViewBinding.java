/*
 * Looks up the required title bar and list in the given view (the window's decor view by default)
 * and assigns them to the activity's fields; unbind clears both fields and the target.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;

public class FamilyNewsDetailsActivity_ViewBinding implements Unbinder {
  private FamilyNewsDetailsActivity target;

  public FamilyNewsDetailsActivity_ViewBinding(FamilyNewsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FamilyNewsDetailsActivity_ViewBinding(FamilyNewsDetailsActivity target, View source) {
    this.target = target;

    target.titleBarFamilyNewsDetails = Utils.findRequiredViewAsType(source, R.id.titleBar_family_news_details, "field 'titleBarFamilyNewsDetails'", TitleBar.class);
    target.rvFamilyNewsDetails = Utils.findRequiredViewAsType(source, R.id.rv_family_news_details, "field 'rvFamilyNewsDetails'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    FamilyNewsDetailsActivity target = this.target;
    // The target is set to null by the first unbind, so a second call fails here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarFamilyNewsDetails = null;
    target.rvFamilyNewsDetails = null;
  }
}
