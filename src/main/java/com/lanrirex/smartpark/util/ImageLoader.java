/*
 * Static wrappers around Glide that load a model, URL, File or resource id into an ImageView. The
 * variants differ in what Glide is bound to, either the view itself or a Context passed in. They
 * also differ in the RequestOptions they apply: a placeholder and error drawable, a CircleCrop
 * transform, or both. Each call starts a new Glide request and returns at once, and the image
 * arrives asynchronously.
 */
package com.lanrirex.smartpark.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class ImageLoader {

    /**
     * 加载网络图片
     *
     * @param obj
     * @param imageView
     */
    public static void load(Object obj, ImageView imageView) {
        // Binding to the view ties the request to the lifecycle of the view's host, so no Context
        // is needed; obj may be any model Glide accepts, such as a URL string, File or Uri.
        Glide.with(imageView)
                .load(obj)
                .into(imageView);
    }

    /**
     * 加载网络图片 - 传入上下文 * @param context
     *
     * @param url
     * @param imageView
     */
    public static void load(Context context, String url, ImageView imageView) {
        // The request follows the lifecycle of the given Context, so an application Context keeps
        // it running after a screen closes.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 加载文件图片 - 传入上下文 * @param context
     *
     * @param file
     * @param imageView
     */
    public static void load(Context context, File file, ImageView imageView) {
        Glide.with(context)
                .load(file)
                .into(imageView);
    }

    /**
     * 加载本地 * @param context *
     *
     * @param resourceId
     * @param imageView
     */
    public static void load(Context context, int resourceId, ImageView imageView) {
        Glide.with(context)
                .load(resourceId)
                .into(imageView);
    }

    /**
     * 加载网络图片 - 传入上下文 * @param context
     *
     * @param url
     * @param imageView
     */
    public static void loadDefault(Context context, String url,
                                   int defaultPic, ImageView imageView) {
        // The same drawable is shown while loading and when the load fails; with no fallback set,
        // a null url also shows it.
        RequestOptions options = new RequestOptions()
                .placeholder(defaultPic)
                .error(defaultPic);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载圆形本地图片
     *
     * @param context * @param resourceId
     * @param imageView
     */
    public static void loadCircle(Context context, int resourceId, ImageView imageView) {
        // CircleCrop scales the image to fill a circle and leaves the corners transparent.
        RequestOptions options = new RequestOptions()
                .transform(new CircleCrop());
        Glide.with(context)
                .load(resourceId)
                .apply(options).into(imageView);
    }

    /**
     * 加载圆形文件图片
     *
     * @param context
     * @param path
     * @param imageView
     */
    public static void loadCircle(Context context, File path, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .transform(new CircleCrop());
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(imageView);
    }

    /**
     * Glide treats the string as a URL, a file path or a Uri string, depending on its form.
     */
    public static void loadCircle(Context context, String path, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .transform(new CircleCrop());
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载圆形网络图片
     *
     * @param context
     * @param path
     * @param imageView
     */
    public static void loadCircleDefault(Context context, String path,
                                         int defaultPic, ImageView imageView) {
        // Placeholder and error drawables are shown as they are; only the loaded image goes
        // through CircleCrop.
        RequestOptions options = new RequestOptions()
                .placeholder(defaultPic)
                .error(defaultPic)
                .transform(new CircleCrop());
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载网络图片 - 传入上下文 * @param context
     *
     * @param url
     * @param imageView
     */
    public static void loadImageDefault(Context context, String url,
                                        int defaultPic, ImageView imageView) {
        // Applies the same options as loadDefault, so either method gives the same result.
        RequestOptions options = new RequestOptions()
                .placeholder(defaultPic)
                .error(defaultPic);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }
}
