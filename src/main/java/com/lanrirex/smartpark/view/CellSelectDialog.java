/*
 * Builds a bottom sheet in code that offers two address types and launches the matching address
 * screen. showBottomDialog assembles a white vertical layout: a gray title, two black options
 * separated by 1 px lines, an 8dp gray gap and a red cancel item. It then pins the dialog window
 * to the bottom at full width. Each option click dismisses the dialog and then calls start, which
 * picks between a for-result launch and a plain launch depending on what kind of context was
 * passed in.
 */
package com.lanrirex.smartpark.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.activity.DeliveryAddressActivity;
import com.lanrirex.smartpark.activity.NewCollectGoodsAddressActivity;

/**
 * 新增收货地址时选择地址类型的底部弹窗:
 * "小区地址" 打开 NewCollectGoodsAddressActivity (小区或省市区地址),
 * "其他地址" 打开 DeliveryAddressActivity (地图搜索地址).
 * 都以请求码 REQUEST_CODE 启动, 保存成功返回 RESULT_OK, 由调用页面刷新列表.
 */
public class CellSelectDialog {

    /**
     * Request code used for both launches; a caller's onActivityResult compares against this value
     * to recognise results from either address screen.
     */
    public static final int REQUEST_CODE = 101;

    /**
     * Used to build every view, resolve colors and density, and launch activities; whether it is
     * an Activity decides which launch path start takes.
     */
    private final Context context;

    public CellSelectDialog(Context context) {
        this.context = context;
    }

    public void showBottomDialog() {
        final Dialog dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        TextView title = createItem("选择地址类型", R.color.tv_gray, 14);
        layout.addView(title);
        addLine(layout);
        TextView tvCell = createItem("小区地址", R.color.tv_black, 16);
        layout.addView(tvCell);
        addLine(layout);
        TextView tvOther = createItem("其他地址", R.color.tv_black, 16);
        layout.addView(tvOther);
        View space = new View(context);
        space.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_gray));
        // The gap height is 8dp converted by dp(); at density 3 it is 24 pixels tall.
        layout.addView(space, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(8)));
        TextView tvCancel = createItem("取消", R.color.tv_red, 16);
        layout.addView(tvCancel);

        tvCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before launching, so the sheet is closed whichever launch path start
                // takes.
                dialog.dismiss();
                start(new Intent(context, NewCollectGoodsAddressActivity.class));
            }
        });
        tvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                start(new Intent(context, DeliveryAddressActivity.class));
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(layout);
        // Touching outside the sheet closes it, the same as the cancel item.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // getWindow can return null; in that case the sheet shows with the default dialog
        // placement and size.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width with wrapped height, together with bottom gravity, makes the dialog sit
            // as a strip along the bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /**
     * Launches the address screen, and requests a result only when the context can receive one.
     */
    private void start(Intent intent) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        } else {
            // A non-Activity context has no task to join, so Android requires
            // FLAG_ACTIVITY_NEW_TASK; on this path no result comes back and REQUEST_CODE plays no
            // part.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Builds one centered row whose size is in sp, so it follows the user's font scale; the 14dp
     * top and bottom padding sets the row height.
     */
    private TextView createItem(String text, int colorRes, int textSizeSp) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
        textView.setPadding(0, dp(14), 0, dp(14));
        return textView;
    }

    private void addLine(LinearLayout layout) {
        View line = new View(context);
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_gray));
        // The height of 1 is raw pixels, not dp, so the divider is one pixel thick at every
        // density.
        layout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    private int dp(float value) {
        // Converts dp to pixels, rounding to the nearest pixel: 14dp at density 2.75 gives 38.5 +
        // 0.5 = 39.0, truncated to 39.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
