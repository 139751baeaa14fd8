/*
 * Connects HouseLeaseDetailsActivity's annotated fields to views in its layout. The constructor
 * looks up each id under a root view, assigns the typed view to the matching activity field, and
 * attaches a click listener to the phone button that forwards to onViewClicked. unbind reverses
 * this by clearing the fields and the listener, and it may be called only once.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.youth.banner.Banner;

public class HouseLeaseDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound-state flag: unbind sets it to null, and a second unbind checks it.
     */
    private HouseLeaseDetailsActivity target;

    /**
     * Kept only so unbind can remove the listener; the button is not assigned to any activity
     * field.
     */
    private View btnLeaseDetailsUserPhone;

    public HouseLeaseDetailsActivity_ViewBinding(HouseLeaseDetailsActivity target) {
        // Uses the window's decor view as the root, so every lookup searches the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public HouseLeaseDetailsActivity_ViewBinding(final HouseLeaseDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the field from the
        // description string, when the id is missing or the view is not of the given type.
        target.titleBarHouseLeaseDetails = Utils.findRequiredViewAsType(source, R.id.titleBar_house_lease_details, "field 'titleBarHouseLeaseDetails'", TitleBar.class);
        target.bannerHouseLeaseDetails = Utils.findRequiredViewAsType(source, R.id.banner_house_lease_details, "field 'bannerHouseLeaseDetails'", Banner.class);
        target.tvLeaseDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_lease_details_title, "field 'tvLeaseDetailsTitle'", TextView.class);
        target.houseLeaseDetailsCommunity = Utils.findRequiredViewAsType(source, R.id.house_lease_details_community, "field 'houseLeaseDetailsCommunity'", TextView.class);
        target.houseLeaseDetailsStructure = Utils.findRequiredViewAsType(source, R.id.house_lease_details_structure, "field 'houseLeaseDetailsStructure'", TextView.class);
        target.houseLeaseDetailsArea = Utils.findRequiredViewAsType(source, R.id.house_lease_details_area, "field 'houseLeaseDetailsArea'", TextView.class);
        target.houseLeaseDetailsType = Utils.findRequiredViewAsType(source, R.id.house_lease_details_type, "field 'houseLeaseDetailsType'", TextView.class);
        target.houseLeaseDetailsPrice = Utils.findRequiredViewAsType(source, R.id.house_lease_details_price, "field 'houseLeaseDetailsPrice'", TextView.class);
        target.houseLeaseDetailsStyle = Utils.findRequiredViewAsType(source, R.id.house_lease_details_style, "field 'houseLeaseDetailsStyle'", TextView.class);
        target.houseLeaseDetailsHeating = Utils.findRequiredViewAsType(source, R.id.house_lease_details_heating, "field 'houseLeaseDetailsHeating'", TextView.class);
        target.houseLeaseDetailsOrientation = Utils.findRequiredViewAsType(source, R.id.house_lease_details_orientation, "field 'houseLeaseDetailsOrientation'", TextView.class);
        target.houseLeaseDetailsPropertyRight = Utils.findRequiredViewAsType(source, R.id.house_lease_details_property_right, "field 'houseLeaseDetailsPropertyRight'", TextView.class);
        target.houseLeaseDetailsPayMode = Utils.findRequiredViewAsType(source, R.id.house_lease_details_pay_mode, "field 'houseLeaseDetailsPayMode'", TextView.class);
        target.houseLeaseDetailsElevator = Utils.findRequiredViewAsType(source, R.id.house_lease_details_elevator, "field 'houseLeaseDetailsElevator'", TextView.class);
        target.houseLeaseDetailsDescribe = Utils.findRequiredViewAsType(source, R.id.house_lease_details_describe, "field 'houseLeaseDetailsDescribe'", TextView.class);
        target.btnLeaseDetailsUserName = Utils.findRequiredViewAsType(source, R.id.btn_lease_details_user_name, "field 'btnLeaseDetailsUserName'", TextView.class);
        // The phone button is found only as a View, because it is used only to carry the click
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_lease_details_user_phone, "method 'onViewClicked'");
        btnLeaseDetailsUserPhone = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open two
        // dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on so the switch in onViewClicked can match its id.
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        HouseLeaseDetailsActivity target = this.target;
        // A second unbind throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call reaches the guard above.
        this.target = null;

        // Nulling each field stops the activity from keeping references to its views after
        // unbinding.
        target.titleBarHouseLeaseDetails = null;
        target.bannerHouseLeaseDetails = null;
        target.tvLeaseDetailsTitle = null;
        target.houseLeaseDetailsCommunity = null;
        target.houseLeaseDetailsStructure = null;
        target.houseLeaseDetailsArea = null;
        target.houseLeaseDetailsType = null;
        target.houseLeaseDetailsPrice = null;
        target.houseLeaseDetailsStyle = null;
        target.houseLeaseDetailsHeating = null;
        target.houseLeaseDetailsOrientation = null;
        target.houseLeaseDetailsPropertyRight = null;
        target.houseLeaseDetailsPayMode = null;
        target.houseLeaseDetailsElevator = null;
        target.houseLeaseDetailsDescribe = null;
        target.btnLeaseDetailsUserName = null;

        // Removing the listener drops the anonymous class's reference to the target activity.
        btnLeaseDetailsUserPhone.setOnClickListener(null);
        btnLeaseDetailsUserPhone = null;
    }
}
