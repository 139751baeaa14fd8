/*
 * Stand-in for NiceDialog (com.shehuan.nicedialog). A small stand-in written from the app's calls,
 * not the library's code: the ready-made dialog that inflates the layout id it is given and passes
 * its views to the ViewConvertListener.
 */
package com.shehuan.nicedialog;

public class NiceDialog extends BaseNiceDialog {

    private ViewConvertListener mConvertListener;

    public static NiceDialog init() {
        return new NiceDialog();
    }

    public NiceDialog setLayoutId(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        mConvertListener = convertListener;
        return this;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        // After a restore the listener is gone (it is not saved), so the layout shows unwired.
        if (mConvertListener != null) {
            mConvertListener.convertView(holder, dialog);
        }
    }
}
