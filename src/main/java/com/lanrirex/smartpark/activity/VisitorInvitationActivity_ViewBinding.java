/*
 * Connects VisitorInvitationActivity's single title bar field to its layout and nulls it in
 * unbind. No click handlers are bound, so there is nothing to detach.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;

public class VisitorInvitationActivity_ViewBinding implements Unbinder {
  private VisitorInvitationActivity target;

  public VisitorInvitationActivity_ViewBinding(VisitorInvitationActivity target) {
    // Binds from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VisitorInvitationActivity_ViewBinding(VisitorInvitationActivity target, View source) {
    this.target = target;

    target.titleBarVisitorInvitation = Utils.findRequiredViewAsType(source, R.id.titleBar_visitor_invitation, "field 'titleBarVisitorInvitation'", TitleBar.class);
  }

  @Override
  public void unbind() {
    VisitorInvitationActivity target = this.target;
    // A repeat unbind throws, since the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarVisitorInvitation = null;
  }
}
