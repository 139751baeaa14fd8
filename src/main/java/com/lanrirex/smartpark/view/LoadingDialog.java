/*
 * Builds a loading dialog entirely in code: a centered vertical layout with a spinning progress
 * bar above the message text, padded 20dp on every side.
 */
package com.lanrirex.smartpark.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框
 */
public class LoadingDialog {

    public static Dialog createLoadingDialog(Context context, String msg) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Truncates rather than rounds: at density 2.625 this is 52 pixels.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView tipText = new TextView(context);
        tipText.setText(msg);
        layout.addView(tipText);

        Dialog dialog = new Dialog(context);
        // The back key can dismiss it, but taps outside cannot.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(layout);
        // Returned without being shown; the caller must call show and later dismiss.
        return dialog;
    }
}
