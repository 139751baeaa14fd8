/*
 * Wires PublishDynamicProposalActivity's annotated fields to views found under its window, and
 * makes taps on the topic row call onViewClicked. unbind reverses this by clearing the fields and
 * removing the click listener, and it may run only once.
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

public class PublishDynamicProposalActivity_ViewBinding implements Unbinder {
  private PublishDynamicProposalActivity target;

  /**
   * Kept so that unbind can remove the listener it attached.
   */
  private View view7f0802b3;

  @UiThread
  public PublishDynamicProposalActivity_ViewBinding(PublishDynamicProposalActivity target) {
    // The window's decor view is the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishDynamicProposalActivity_ViewBinding(final PublishDynamicProposalActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type raises an exception naming the field.
    target.titleBarNeighborhoodCircle = Utils.findRequiredViewAsType(source, R.id.titleBar_neighborhood_circle, "field 'titleBarNeighborhoodCircle'", TitleBar.class);
    target.tvDynamicTopicName = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_topic_name, "field 'tvDynamicTopicName'", TextView.class);
    target.etvDynamicContent = Utils.findRequiredViewAsType(source, R.id.etv_dynamic_content, "field 'etvDynamicContent'", EditText.class);
    target.rvDynamicPicture = Utils.findRequiredViewAsType(source, R.id.rv_dynamic_picture, "field 'rvDynamicPicture'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_choice_topic_layout, "method 'onViewClicked'");
    view7f0802b3 = view;
    // Taps that come too soon after a previous one are dropped before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDynamicProposalActivity target = this.target;
    // A second call throws because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarNeighborhoodCircle = null;
    target.tvDynamicTopicName = null;
    target.etvDynamicContent = null;
    target.rvDynamicPicture = null;

    view7f0802b3.setOnClickListener(null);
    view7f0802b3 = null;
  }
}
