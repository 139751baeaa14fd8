/*
 * Connects ServiceFragment to its inflated layout. The constructor finds each required view by id,
 * stores it in the fragment's fields and sends clicks on the three buttons to onViewClicked.
 * unbind undoes all of this once. The button views are kept in this object so that unbind can
 * remove their listeners.
 */
package com.lanrirex.smartpark.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrirex.smartpark.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  private View investigationView;

  private View tenantRegisterView;

  private View relativesView;

  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view is of another type. The
    // quoted text names the field in that error.
    target.ll_service_experience = Utils.findRequiredViewAsType(source, R.id.ll_service_experience, "field 'll_service_experience'", LinearLayout.class);
    target.rvServiceSort = Utils.findRequiredViewAsType(source, R.id.rv_service_sort, "field 'rvServiceSort'", RecyclerView.class);
    target.srlService = Utils.findRequiredViewAsType(source, R.id.srl_service, "field 'srlService'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rbtn_investigation, "method 'onViewClicked'");
    investigationView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts one activity
    // instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_tenant_register, "method 'onViewClicked'");
    tenantRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_relatives, "method 'onViewClicked'");
    relativesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    // target also acts as the bound flag. Clearing it before anything else makes a second unbind
    // throw instead of working on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_service_experience = null;
    target.rvServiceSort = null;
    target.srlService = null;

    // Removing each listener drops that view's reference back to the fragment.
    investigationView.setOnClickListener(null);
    investigationView = null;
    tenantRegisterView.setOnClickListener(null);
    tenantRegisterView = null;
    relativesView.setOnClickListener(null);
    relativesView = null;
  }
}
