/*
 * Stand-in for NiceDialog (com.shehuan.nicedialog). A small stand-in written from the app's calls,
 * not the library's code: the callback that fills in and wires the dialog's views once its layout
 * has been inflated.
 */
package com.shehuan.nicedialog;

public abstract class ViewConvertListener {

    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
