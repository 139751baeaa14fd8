/*
 * Connects HousePropertyActivity's title bar and XRecyclerView fields to views found by id under a
 * root view. unbind clears both fields and may be called only once.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;

public class HousePropertyActivity_ViewBinding implements Unbinder {
    private HousePropertyActivity target;

    public HousePropertyActivity_ViewBinding(HousePropertyActivity target) {
        // Uses the window's decor view as the root for both lookups.
        this(target, target.getWindow().getDecorView());
    }

    public HousePropertyActivity_ViewBinding(HousePropertyActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException when the id is missing or has the wrong type.
        target.housePropertyTitleBar = Utils.findRequiredViewAsType(source, R.id.house_property_titleBar, "field 'housePropertyTitleBar'", TitleBar.class);
        target.xrvHouseProperty = Utils.findRequiredViewAsType(source, R.id.xrv_house_property, "field 'xrvHouseProperty'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        HousePropertyActivity target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.housePropertyTitleBar = null;
        target.xrvHouseProperty = null;

    }
}
