/*
 * Finds the RecyclerView and the SmartRefreshLayout of an OpenDoorFragment's layout by ID and
 * stores them on the fragment; unbind clears both again.
 */
package com.lanrirex.smartpark.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrirex.smartpark.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OpenDoorFragment_ViewBinding implements Unbinder {
    private OpenDoorFragment target;

    public OpenDoorFragment_ViewBinding(OpenDoorFragment target, View source) {
        this.target = target;

        target.rvAllDoor = Utils.findRequiredViewAsType(source, R.id.rv_all_door, "field 'rvAllDoor'", RecyclerView.class);
        target.srl_open_door = Utils.findRequiredViewAsType(source, R.id.srl_open_door, "field 'srl_open_door'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OpenDoorFragment target = this.target;
        // unbind works only once; the target field doubles as the already-cleared flag.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAllDoor = null;
        target.srl_open_door = null;
    }
}
