/*
 * Binds ShakeActivity's annotated view fields. The constructor finds each id in the given view, or
 * the window's decor view by default, and assigns it to the matching field. unbind nulls them all
 * again.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;

public class ShakeActivity_ViewBinding implements Unbinder {
  private ShakeActivity target;

  public ShakeActivity_ViewBinding(ShakeActivity target) {
    // Without an explicit source view, the lookup searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ShakeActivity_ViewBinding(ShakeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // name identifies the field in that error.
    target.tbLuck = Utils.findRequiredViewAsType(source, R.id.tb_luck, "field 'tbLuck'", TitleBar.class);
    target.mainShakeTop = Utils.findRequiredViewAsType(source, R.id.main_shake_top, "field 'mainShakeTop'", ImageView.class);
    target.mainShakeTopLine = Utils.findRequiredViewAsType(source, R.id.main_shake_top_line, "field 'mainShakeTopLine'", ImageView.class);
    target.mainLinearTop = Utils.findRequiredViewAsType(source, R.id.main_linear_top, "field 'mainLinearTop'", LinearLayout.class);
    target.mainShakeBottomLine = Utils.findRequiredViewAsType(source, R.id.main_shake_bottom_line, "field 'mainShakeBottomLine'", ImageView.class);
    target.mainShakeBottom = Utils.findRequiredViewAsType(source, R.id.main_shake_bottom, "field 'mainShakeBottom'", ImageView.class);
    target.mainLinearBottom = Utils.findRequiredViewAsType(source, R.id.main_linear_bottom, "field 'mainLinearBottom'", LinearLayout.class);
    target.btnShake = Utils.findRequiredViewAsType(source, R.id.btn_shake, "field 'btnShake'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ShakeActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbLuck = null;
    target.mainShakeTop = null;
    target.mainShakeTopLine = null;
    target.mainLinearTop = null;
    target.mainShakeBottomLine = null;
    target.mainShakeBottom = null;
    target.mainLinearBottom = null;
    target.btnShake = null;
  }
}
