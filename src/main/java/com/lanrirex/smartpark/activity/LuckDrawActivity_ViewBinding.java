/*
 * Connects LuckDrawActivity's annotated fields to views in its layout and routes clicks on five
 * views to onViewClicked. The constructor looks up each view by id and fails if one is absent. For
 * the clickable views it keeps a private reference so unbind can later detach their listeners.
 * unbind then clears the activity's fields and those listeners, and it may run only once.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the target activity until unbind; the five View fields exist only so their click listeners
 * can be removed later.
 */
public class LuckDrawActivity_ViewBinding implements Unbinder {
  private LuckDrawActivity target;

  private View tvLuckView;

  private View tvTotalView;

  private View btnRecordView;

  private View btnLuckView;

  private View tvRulesView;

  @UiThread
  public LuckDrawActivity_ViewBinding(LuckDrawActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckDrawActivity_ViewBinding(final LuckDrawActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: found untyped, cast into the field, stored for
    // unbind, then given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tbLuck = Utils.findRequiredViewAsType(source, R.id.tb_luck, "field 'tbLuck'", TitleBar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_luck, "field 'tvLuck' and method 'onViewClicked'");
    target.tvLuck = Utils.castView(view, R.id.tv_luck, "field 'tvLuck'", AppCompatTextView.class);
    tvLuckView = view;
    // DebouncingOnClickListener filters rapid repeat clicks so a burst of taps does not run
    // onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_total, "field 'tvTotal' and method 'onViewClicked'");
    target.tvTotal = Utils.castView(view, R.id.tv_total, "field 'tvTotal'", AppCompatTextView.class);
    tvTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.rvLuck = Utils.findRequiredViewAsType(source, R.id.rv_luck, "field 'rvLuck'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'onViewClicked'");
    target.btnRecord = Utils.castView(view, R.id.btn_record, "field 'btnRecord'", AppCompatTextView.class);
    btnRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_luck, "field 'btnLuck' and method 'onViewClicked'");
    target.btnLuck = Utils.castView(view, R.id.btn_luck, "field 'btnLuck'", AppCompatTextView.class);
    btnLuckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smLuck = Utils.findRequiredViewAsType(source, R.id.sm_luck, "field 'smLuck'", SmartRefreshLayout.class);
    // tv_rules is looked up only for its click handler; the activity has no field for it, so there
    // is no cast.
    view = Utils.findRequiredView(source, R.id.tv_rules, "method 'onViewClicked'");
    tvRulesView = view;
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
    LuckDrawActivity target = this.target;
    // A second call throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbLuck = null;
    target.ivHead = null;
    target.tvLuck = null;
    target.tvTotal = null;
    target.tvName = null;
    target.rvLuck = null;
    target.btnRecord = null;
    target.btnLuck = null;
    target.smLuck = null;

    // Each listener captures the activity, so removing the listeners drops those references along
    // with the fields.
    tvLuckView.setOnClickListener(null);
    tvLuckView = null;
    tvTotalView.setOnClickListener(null);
    tvTotalView = null;
    btnRecordView.setOnClickListener(null);
    btnRecordView = null;
    btnLuckView.setOnClickListener(null);
    btnLuckView = null;
    tvRulesView.setOnClickListener(null);
    tvRulesView = null;
  }
}
