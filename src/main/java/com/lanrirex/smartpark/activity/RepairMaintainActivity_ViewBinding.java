/*
 * Wires the repair-request screen's views into RepairMaintainActivity and routes their clicks to
 * it. The two-argument constructor looks up every required view under a root view and assigns the
 * matching activity fields. It also attaches a click listener to five views and keeps each of
 * those views in a field of its own. unbind, called once afterwards, reverses this: it nulls the
 * activity's view fields and detaches the listeners from the kept views.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;

public class RepairMaintainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private RepairMaintainActivity target;

  /**
   * Views that carry listeners are held here only so unbind can detach those listeners; views
   * bound to a field alone need no such reference.
   */
  private View repairPlaceClick;

  private View repairAddressClick;

  private View repairTypeClick;

  private View repairSubclassClick;

  private View createWorkOrderClick;

  public RepairMaintainActivity_ViewBinding(RepairMaintainActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  public RepairMaintainActivity_ViewBinding(final RepairMaintainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted description, if the id is absent or the
    // view has another type. A layout change therefore fails at bind time rather than as a null
    // field later.
    target.titleBarRepairMaintain = Utils.findRequiredViewAsType(source, R.id.titleBar_repair_maintain, "field 'titleBarRepairMaintain'", TitleBar.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.tv_repair_place, "field 'tvRepairPlace' and method 'onViewClicked'");
    target.tvRepairPlace = Utils.castView(view, R.id.tv_repair_place, "field 'tvRepairPlace'", TextView.class);
    repairPlaceClick = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a quick
    // double tap reaches onViewClicked once. Every bound view shares that one handler, which must
    // tell them apart by the passed view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repair_address, "field 'tvRepairAddress' and method 'onViewClicked'");
    target.tvRepairAddress = Utils.castView(view, R.id.tv_repair_address, "field 'tvRepairAddress'", TextView.class);
    repairAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etvRepairRegion = Utils.findRequiredViewAsType(source, R.id.etv_repair_region, "field 'etvRepairRegion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_repair_type, "field 'tvRepairType' and method 'onViewClicked'");
    target.tvRepairType = Utils.castView(view, R.id.tv_repair_type, "field 'tvRepairType'", TextView.class);
    repairTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repair_subclass, "field 'tvRepairSubclass' and method 'onViewClicked'");
    target.tvRepairSubclass = Utils.castView(view, R.id.tv_repair_subclass, "field 'tvRepairSubclass'", TextView.class);
    repairSubclassClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etvRepairCount = Utils.findRequiredViewAsType(source, R.id.etv_repair_count, "field 'etvRepairCount'", EditText.class);
    target.llMePlaceLayout = Utils.findRequiredViewAsType(source, R.id.ll_me_place_layout, "field 'llMePlaceLayout'", LinearLayout.class);
    target.etRepairPeople = Utils.findRequiredViewAsType(source, R.id.et_repair_people, "field 'etRepairPeople'", EditText.class);
    target.etRepairPeoplePhone = Utils.findRequiredViewAsType(source, R.id.et_repair_people_phone, "field 'etRepairPeoplePhone'", EditText.class);
    target.rvRepairPicture = Utils.findRequiredViewAsType(source, R.id.rv_repair_picture, "field 'rvRepairPicture'", RecyclerView.class);
    // The create button is bound only for clicks, so the activity gets no field for it and unbind
    // has none to clear.
    view = Utils.findRequiredView(source, R.id.btn_create_work_order, "method 'onViewClicked'");
    createWorkOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RepairMaintainActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarRepairMaintain = null;
    target.tvRepairPlace = null;
    target.tvRepairAddress = null;
    target.etvRepairRegion = null;
    target.tvRepairType = null;
    target.tvRepairSubclass = null;
    target.etvRepairCount = null;
    target.llMePlaceLayout = null;
    target.etRepairPeople = null;
    target.etRepairPeoplePhone = null;
    target.rvRepairPicture = null;

    // Detaching the listeners drops the anonymous classes' references to the activity, so the
    // views no longer keep it reachable.
    repairPlaceClick.setOnClickListener(null);
    repairPlaceClick = null;
    repairAddressClick.setOnClickListener(null);
    repairAddressClick = null;
    repairTypeClick.setOnClickListener(null);
    repairTypeClick = null;
    repairSubclassClick.setOnClickListener(null);
    repairSubclassClick = null;
    createWorkOrderClick.setOnClickListener(null);
    createWorkOrderClick = null;
  }
}
