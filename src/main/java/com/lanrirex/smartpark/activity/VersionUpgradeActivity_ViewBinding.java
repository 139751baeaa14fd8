/*
 * Connects VersionUpgradeActivity's title bar and web view fields to views in its layout and nulls
 * them in unbind. No click handlers are bound, so there are no listeners to remove.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;

public class VersionUpgradeActivity_ViewBinding implements Unbinder {
  private VersionUpgradeActivity target;

  public VersionUpgradeActivity_ViewBinding(VersionUpgradeActivity target) {
    // The lookup root is the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VersionUpgradeActivity_ViewBinding(VersionUpgradeActivity target, View source) {
    this.target = target;

    target.versionUpgradeTitleBar = Utils.findRequiredViewAsType(source, R.id.version_upgrade_titleBar, "field 'versionUpgradeTitleBar'", TitleBar.class);
    target.webviewVersionUpgrade = Utils.findRequiredViewAsType(source, R.id.webview_version_upgrade, "field 'webviewVersionUpgrade'", WebView.class);
  }

  @Override
  public void unbind() {
    VersionUpgradeActivity target = this.target;
    // unbind works once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionUpgradeTitleBar = null;
    target.webviewVersionUpgrade = null;
  }
}
