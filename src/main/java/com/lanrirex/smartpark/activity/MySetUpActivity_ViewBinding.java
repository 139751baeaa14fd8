/*
 * Fills setUpTitleBar and attaches debouncing click listeners to the version and logout items.
 * Both item views are kept in fields because unbind needs them to detach those listeners. The
 * title bar gets no listener from this binding.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;

/**
 * Binds the settings screen's views and sends clicks on its two items to onViewClicked.
 */
public class MySetUpActivity_ViewBinding implements Unbinder {
  private MySetUpActivity target;

  private View versionView;
  private View logoutView;

  public MySetUpActivity_ViewBinding(MySetUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySetUpActivity_ViewBinding(final MySetUpActivity target, View source) {
    this.target = target;

    View view;
    target.setUpTitleBar = Utils.findRequiredViewAsType(source, R.id.set_up_titleBar, "field 'setUpTitleBar'", TitleBar.class);
    // The description string only appears in the exception thrown when tv_version is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_version, "method 'onViewClicked'");
    versionView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MySetUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setUpTitleBar = null;

    // Removing the listeners ends the anonymous classes' hold on the activity once the binding is
    // cleared.
    versionView.setOnClickListener(null);
    versionView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
