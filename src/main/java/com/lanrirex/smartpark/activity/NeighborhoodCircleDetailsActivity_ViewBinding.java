/*
 * Binds thirteen view fields of NeighborhoodCircleDetailsActivity by resource id and routes clicks
 * on the publish text and the like button to its onViewClicked, which tells them apart by view id.
 * The two clicked views are also kept here, so unbind can detach their listeners after nulling the
 * fields. Binding throws when a required id is missing or has the wrong type, and unbind throws
 * when called a second time.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.view.MultiImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NeighborhoodCircleDetailsActivity_ViewBinding implements Unbinder {
  private NeighborhoodCircleDetailsActivity target;

  /**
   * References to the two clicked views, held only so unbind can remove their listeners.
   */
  private View tvDynamicDetailsPublishView;
  private View rbtnDynamicDetailsCollectionView;

  public NeighborhoodCircleDetailsActivity_ViewBinding(NeighborhoodCircleDetailsActivity target) {
    // Uses the window's decor view as the root of every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public NeighborhoodCircleDetailsActivity_ViewBinding(final NeighborhoodCircleDetailsActivity target,
      View source) {
    // Kept for unbind, which treats null here as a sign of a second call.
    this.target = target;

    View view;
    target.neighborhoodCircleTitleBar = Utils.findRequiredViewAsType(source, R.id.neighborhood_circle_details_titleBar, "field 'neighborhoodCircleTitleBar'", TitleBar.class);
    target.ivDynamicDetailsImage = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_details_image, "field 'ivDynamicDetailsImage'", ImageView.class);
    target.tvDynamicDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_details_name, "field 'tvDynamicDetailsName'", TextView.class);
    target.tvDynamicDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_details_time, "field 'tvDynamicDetailsTime'", TextView.class);
    target.tvDynamicDetailsCount = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_details_count, "field 'tvDynamicDetailsCount'", TextView.class);
    target.multiimageviewDynamicDetails = Utils.findRequiredViewAsType(source, R.id.multiimageview_dynamic_details, "field 'multiimageviewDynamicDetails'", MultiImageView.class);
    target.tvDynamicDetailsLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_details_like_num, "field 'tvDynamicDetailsLikeNum'", TextView.class);
    target.tvDynamicDetailsCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_details_comment_num, "field 'tvDynamicDetailsCommentNum'", TextView.class);
    target.rvDynamicDetailsComment = Utils.findRequiredViewAsType(source, R.id.rv_dynamic_details_comment, "field 'rvDynamicDetailsComment'", RecyclerView.class);
    target.srlDynamicDetails = Utils.findRequiredViewAsType(source, R.id.srl_dynamic_details, "field 'srlDynamicDetails'", SmartRefreshLayout.class);
    target.etvDynamicDetailsComment = Utils.findRequiredViewAsType(source, R.id.etv_dynamic_details_comment, "field 'etvDynamicDetailsComment'", EditText.class);
    // Found first as a plain View, so the same reference can be cast into the field, stored for
    // unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_dynamic_details_publish, "field 'tvDynamicDetailsPublish' and method 'onViewClicked'");
    target.tvDynamicDetailsPublish = Utils.castView(view, R.id.tv_dynamic_details_publish, "field 'tvDynamicDetailsPublish'", TextView.class);
    tvDynamicDetailsPublishView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable post has run on the
    // main thread, which blocks rapid duplicate taps on the bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same pattern for the like button; both listeners call the same target method.
    view = Utils.findRequiredView(source, R.id.rbtn_dynamic_details_collection, "field 'rbtnDynamicDetailsCollection' and method 'onViewClicked'");
    target.rbtnDynamicDetailsCollection = Utils.castView(view, R.id.rbtn_dynamic_details_collection, "field 'rbtnDynamicDetailsCollection'", RadioButton.class);
    rbtnDynamicDetailsCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NeighborhoodCircleDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first; the views stay in the layout until their listeners are removed
    // below.
    target.neighborhoodCircleTitleBar = null;
    target.ivDynamicDetailsImage = null;
    target.tvDynamicDetailsName = null;
    target.tvDynamicDetailsTime = null;
    target.tvDynamicDetailsCount = null;
    target.multiimageviewDynamicDetails = null;
    target.tvDynamicDetailsLikeNum = null;
    target.tvDynamicDetailsCommentNum = null;
    target.rvDynamicDetailsComment = null;
    target.srlDynamicDetails = null;
    target.etvDynamicDetailsComment = null;
    target.tvDynamicDetailsPublish = null;
    target.rbtnDynamicDetailsCollection = null;

    // Removing the listeners drops their reference to the target, which the anonymous classes hold
    // through the final constructor parameter.
    tvDynamicDetailsPublishView.setOnClickListener(null);
    tvDynamicDetailsPublishView = null;
    rbtnDynamicDetailsCollectionView.setOnClickListener(null);
    rbtnDynamicDetailsCollectionView = null;
  }
}
