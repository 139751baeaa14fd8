/*
 * Binds SearchPageActivity's search field, title bar, tabs and result list by id and sends camera
 * icon clicks to its onViewClicked. The clickable view is kept so that unbind, which may run only
 * once, can remove its listener and clear the activity's fields.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;

public class SearchPageActivity_ViewBinding implements Unbinder {
    private SearchPageActivity target;
    private View ivCamera;

    public SearchPageActivity_ViewBinding(SearchPageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchPageActivity_ViewBinding(SearchPageActivity target, View source) {
        this.target = target;

        View view;
        target.etvSearchPage = Utils.findRequiredViewAsType(source, R.id.etv_search_page, "field 'etvSearchPage'", EditText.class);
        target.searchTitleBar = Utils.findRequiredViewAsType(source, R.id.search_page_titleBar, "field 'searchTitleBar'", TitleBar.class);
        target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TabLayout.class);
        target.xrvSearchPage = Utils.findRequiredViewAsType(source, R.id.xrv_search_page, "field 'xrvSearchPage'", XRecyclerView.class);
        // The camera view has no field in the activity; it is looked up only to attach the click
        // handler, and it must exist in the layout.
        view = Utils.findRequiredView(source, R.id.iv_camera, "method 'onViewClicked'");
        ivCamera = view;
        // Debouncing ignores repeat taps until the main thread has handled the current one, so a
        // quick double tap starts one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchPageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etvSearchPage = null;
        target.searchTitleBar = null;
        target.tabTitle = null;
        target.xrvSearchPage = null;

        // Detaching the listener releases its reference to the activity.
        ivCamera.setOnClickListener(null);
        ivCamera = null;
    }
}
