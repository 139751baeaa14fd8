/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview). A small stand-in written from the app's
 * calls, not the library's code. show() opens an android.app.AlertDialog listing the first column
 * (each item's toString()); tapping an item picks it. When a second column is given for that item,
 * a second list dialog asks for it. Then OnOptionsSelectListener.onOptionsSelect(first, second, 0,
 * listView) is called. Cancel closes the dialog without a pick.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {

    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private final String mTitle;
    private final String mCancelText;
    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             String cancelText) {
        mContext = context;
        mListener = listener;
        mTitle = title;
        mCancelText = cancelText;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
    }

    public void show() {
        showColumn(mOptions1Items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final int first = which;
                List<T> second = null;
                if (mOptions2Items != null && first < mOptions2Items.size()) {
                    second = mOptions2Items.get(first);
                }
                if (second == null || second.isEmpty()) {
                    select(dialog, first, 0);
                    return;
                }
                showColumn(second, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        select(dialog, first, which);
                    }
                });
            }
        });
    }

    private void showColumn(List<T> items, DialogInterface.OnClickListener onPick) {
        int size = items == null ? 0 : items.size();
        CharSequence[] labels = new CharSequence[size];
        for (int i = 0; i < size; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setItems(labels, onPick)
                .setNegativeButton(mCancelText, null)
                .show();
    }

    private void select(DialogInterface dialog, int first, int second) {
        if (mListener != null) {
            mListener.onOptionsSelect(first, second, 0, ((AlertDialog) dialog).getListView());
        }
    }
}
