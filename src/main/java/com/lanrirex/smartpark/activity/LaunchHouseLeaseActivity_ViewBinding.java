/*
 * Wires the lease-publishing screen's views into LaunchHouseLeaseActivity's fields by looking each
 * one up by resource ID under a root view. Taps on the type, room, elevator and pay-mode text
 * views and on the submit button all go to the activity's single onViewClicked handler. Those five
 * clicked views are also kept in this object's own fields so that unbind can later detach their
 * listeners. Construction needs the activity's layout to be in place, because every lookup is
 * required and fails on a missing ID. unbind clears both the activity's fields and the stored
 * click views, and can succeed only once.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;

public class LaunchHouseLeaseActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private LaunchHouseLeaseActivity target;

  /**
   * These clicked views are held only so unbind can remove their listeners. The submit button
   * appears only here, because the activity has no field for it.
   */
  private View tvLaunchLeaseTypeView;
  private View tvLaunchLeaseRoomView;
  private View tvLaunchLeaseElevatorView;
  private View tvLaunchLeasePayModeView;
  private View btnLaunchLeaseSubmissionView;

  @UiThread
  public LaunchHouseLeaseActivity_ViewBinding(LaunchHouseLeaseActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's
    // content can be found. If this is called before the activity has set its content view, the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchHouseLeaseActivity_ViewBinding(final LaunchHouseLeaseActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once untyped, then cast into the
    // activity field, stored for unbind and given a click listener.
    View view;
    target.titleBarLaunchHouseLease = Utils.findRequiredViewAsType(source, R.id.titleBar_launch_house_lease, "field 'titleBarLaunchHouseLease'", TitleBar.class);
    target.etLaunchLeaseTitle = Utils.findRequiredViewAsType(source, R.id.et_launch_lease_title, "field 'etLaunchLeaseTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_launch_lease_type, "field 'tvLaunchLeaseType' and method 'onViewClicked'");
    target.tvLaunchLeaseType = Utils.castView(view, R.id.tv_launch_lease_type, "field 'tvLaunchLeaseType'", TextView.class);
    tvLaunchLeaseTypeView = view;
    // Butter Knife's debouncing listener passes the tapped view through, so onViewClicked can
    // branch on its ID and one handler serves all five views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_launch_lease_room, "field 'tvLaunchLeaseRoom' and method 'onViewClicked'");
    target.tvLaunchLeaseRoom = Utils.castView(view, R.id.tv_launch_lease_room, "field 'tvLaunchLeaseRoom'", TextView.class);
    tvLaunchLeaseRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLaunchHouseLeasePrice = Utils.findRequiredViewAsType(source, R.id.et_launch_house_lease_price, "field 'etLaunchHouseLeasePrice'", EditText.class);
    target.etLaunchHouseLeaseContacts = Utils.findRequiredViewAsType(source, R.id.et_launch_house_lease_contacts, "field 'etLaunchHouseLeaseContacts'", EditText.class);
    target.etLaunchLeaseContactMode = Utils.findRequiredViewAsType(source, R.id.et_launch_lease_contact_mode, "field 'etLaunchLeaseContactMode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_launch_lease_elevator, "field 'tvLaunchLeaseElevator' and method 'onViewClicked'");
    target.tvLaunchLeaseElevator = Utils.castView(view, R.id.tv_launch_lease_elevator, "field 'tvLaunchLeaseElevator'", TextView.class);
    tvLaunchLeaseElevatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLaunchLeaseHeatingMode = Utils.findRequiredViewAsType(source, R.id.et_launch_lease_heating_mode, "field 'etLaunchLeaseHeatingMode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_launch_lease_pay_mode, "field 'tvLaunchLeasePayMode' and method 'onViewClicked'");
    target.tvLaunchLeasePayMode = Utils.castView(view, R.id.tv_launch_lease_pay_mode, "field 'tvLaunchLeasePayMode'", TextView.class);
    tvLaunchLeasePayModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLaunchLeasePropertyRight = Utils.findRequiredViewAsType(source, R.id.et_launch_lease_property_right, "field 'etLaunchLeasePropertyRight'", EditText.class);
    target.etLaunchLeaseRoomOriented = Utils.findRequiredViewAsType(source, R.id.et_launch_lease_room_oriented, "field 'etLaunchLeaseRoomOriented'", EditText.class);
    target.etLaunchLeaseDescribe = Utils.findRequiredViewAsType(source, R.id.et_launch_lease_describe, "field 'etLaunchLeaseDescribe'", EditText.class);
    target.rvLaunchLeasePicture = Utils.findRequiredViewAsType(source, R.id.rv_launch_lease_picture, "field 'rvLaunchLeasePicture'", RecyclerView.class);
    target.etLaunchLeaseRoomStructure = Utils.findRequiredViewAsType(source, R.id.et_launch_lease_room_structure, "field 'etLaunchLeaseRoomStructure'", EditText.class);
    target.etLaunchLeaseRoomStyle = Utils.findRequiredViewAsType(source, R.id.et_launch_lease_room_style, "field 'etLaunchLeaseRoomStyle'", EditText.class);
    // The submit button is looked up only for its click, so there is no cast and no activity
    // field, only btnLaunchLeaseSubmissionView.
    view = Utils.findRequiredView(source, R.id.btn_launch_lease_submission, "method 'onViewClicked'");
    btnLaunchLeaseSubmissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchHouseLeaseActivity target = this.target;
    // Fails fast on a second unbind rather than running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so after unbinding this binding no longer references the
    // activity.
    this.target = null;

    target.titleBarLaunchHouseLease = null;
    target.etLaunchLeaseTitle = null;
    target.tvLaunchLeaseType = null;
    target.tvLaunchLeaseRoom = null;
    target.etLaunchHouseLeasePrice = null;
    target.etLaunchHouseLeaseContacts = null;
    target.etLaunchLeaseContactMode = null;
    target.tvLaunchLeaseElevator = null;
    target.etLaunchLeaseHeatingMode = null;
    target.tvLaunchLeasePayMode = null;
    target.etLaunchLeasePropertyRight = null;
    target.etLaunchLeaseRoomOriented = null;
    target.etLaunchLeaseDescribe = null;
    target.rvLaunchLeasePicture = null;
    target.etLaunchLeaseRoomStructure = null;
    target.etLaunchLeaseRoomStyle = null;

    // The anonymous listeners capture target, so detaching them removes the path from each view
    // back to the activity.
    tvLaunchLeaseTypeView.setOnClickListener(null);
    tvLaunchLeaseTypeView = null;
    tvLaunchLeaseRoomView.setOnClickListener(null);
    tvLaunchLeaseRoomView = null;
    tvLaunchLeaseElevatorView.setOnClickListener(null);
    tvLaunchLeaseElevatorView = null;
    tvLaunchLeasePayModeView.setOnClickListener(null);
    tvLaunchLeasePayModeView = null;
    btnLaunchLeaseSubmissionView.setOnClickListener(null);
    btnLaunchLeaseSubmissionView = null;
  }
}
