/*
 * Shows a bottom dialog for the user agreement that cannot be cancelled. The two link texts tell
 * the listener which document to open. Agreeing records consent through the App class, then
 * dismisses the dialog and notifies the listener. Disagreeing dismisses the dialog and finishes
 * the hosting activity.
 */
package com.lanrirex.smartpark.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;

/**
 * 首次启动的用户协议弹窗: 同意后记住, 下次启动不再弹出
 */
public class AgreePopView {

    private final Context context;
    private OnAgreeListener onAgreeListener;

    public AgreePopView(Context context) {
        this.context = context;
    }

    public void setOnAgreeListener(OnAgreeListener onAgreeListener) {
        this.onAgreeListener = onAgreeListener;
    }

    public void showBottomDialog() {
        // A new Dialog is built on each call, so calling this twice shows two dialogs.
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.view_agree_pop);
        // Back presses and outside touches cannot close it, so the user must choose agree or
        // disagree.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.findViewById(R.id.tv_agree_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAgreeListener.content(true);
            }
        });
        dialog.findViewById(R.id.tv_agree_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAgreeListener.content(false);
            }
        });
        dialog.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((App) context.getApplicationContext()).setAgree();
                // setAgree has already run at this point, so consent is stored before the
                // listener's agree() runs.
                dialog.dismiss();
                onAgreeListener.agree();
            }
        });
        dialog.findViewById(R.id.tv_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity to close it, so this view must be created with
                // an Activity context.
                dialog.dismiss();
                ((Activity) context).finish();
            }
        });
        dialog.show();
    }

    public interface OnAgreeListener {
        void agree();

        /**
         * @param isAgree true 为用户协议, false 为隐私条款
         */
        void content(boolean isAgree);
    }
}
