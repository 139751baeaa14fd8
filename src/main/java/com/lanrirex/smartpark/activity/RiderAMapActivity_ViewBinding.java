/*
 * Binds RiderAMapActivity's title bar and map container to its fields by id and clears them again
 * in unbind, which must be called only once.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;

public class RiderAMapActivity_ViewBinding implements Unbinder {
    private RiderAMapActivity target;

    public RiderAMapActivity_ViewBinding(RiderAMapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RiderAMapActivity_ViewBinding(RiderAMapActivity target, View source) {
        this.target = target;

        // llMap must exist in the layout, since the activity adds its map view to it.
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TitleBar.class);
        target.llMap = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'llMap'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RiderAMapActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.llMap = null;
    }
}
