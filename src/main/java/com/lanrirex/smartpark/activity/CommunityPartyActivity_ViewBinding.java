/*
 * Binds the community party screen's title bar and XRecyclerView fields to views found by ID under
 * a root view, and sets both fields back to null on unbind. The one-argument constructor uses the
 * activity's window decor view as that root. Each lookup is required, so a missing or mistyped
 * view throws during construction.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;

public class CommunityPartyActivity_ViewBinding implements Unbinder {
  private CommunityPartyActivity target;

  public CommunityPartyActivity_ViewBinding(CommunityPartyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunityPartyActivity_ViewBinding(CommunityPartyActivity target, View source) {
    this.target = target;

    target.tbCommunityParty = Utils.findRequiredViewAsType(source, R.id.tb_community_party, "field 'tbCommunityParty'", TitleBar.class);
    target.xrvCommunityPartyList = Utils.findRequiredViewAsType(source, R.id.xrv_community_party_list, "field 'xrvCommunityPartyList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CommunityPartyActivity target = this.target;
    // Unbind works once: the first call clears target, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbCommunityParty = null;
    target.xrvCommunityPartyList = null;
  }
}
