/*
 * Assigns DryCleaningActivity's six view fields from its layout by id and clears them again on
 * unbind. The activity reads these fields in its init methods and callbacks, so binding has to
 * happen before those run.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;

public class DryCleaningActivity_ViewBinding implements Unbinder {
  private DryCleaningActivity target;

  @UiThread
  public DryCleaningActivity_ViewBinding(DryCleaningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DryCleaningActivity_ViewBinding(DryCleaningActivity target, View source) {
    this.target = target;

    // Every view here is required: a missing id or a view of the wrong class throws, and the error
    // message uses the quoted field name.
    target.dryCleaningTitleBar = Utils.findRequiredViewAsType(source, R.id.dry_cleaning_titleBar, "field 'dryCleaningTitleBar'", TitleBar.class);
    target.rvDryCleaning = Utils.findRequiredViewAsType(source, R.id.rv_dry_cleaning, "field 'rvDryCleaning'", RecyclerView.class);
    target.ivDryCleaning = Utils.findRequiredViewAsType(source, R.id.iv_dry_cleaning, "field 'ivDryCleaning'", ImageView.class);
    target.xrvDryCleaning = Utils.findRequiredViewAsType(source, R.id.xrv_dry_cleaning, "field 'xrvDryCleaning'", XRecyclerView.class);
    target.llDataNullLayout = Utils.findRequiredViewAsType(source, R.id.ll_data_null_layout, "field 'llDataNullLayout'", LinearLayout.class);
    target.llBookLayout = Utils.findRequiredViewAsType(source, R.id.ll_book_layout, "field 'llBookLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DryCleaningActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds the views.
    target.dryCleaningTitleBar = null;
    target.rvDryCleaning = null;
    target.ivDryCleaning = null;
    target.xrvDryCleaning = null;
    target.llDataNullLayout = null;
    target.llBookLayout = null;
  }
}
