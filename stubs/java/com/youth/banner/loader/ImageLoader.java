/*
 * Stand-in for Banner 1.x (com.youth.banner). A small stand-in written from the app's calls, not
 * the library's code: the app's subclass loads one banner image (path) into the ImageView the
 * Banner gives it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
