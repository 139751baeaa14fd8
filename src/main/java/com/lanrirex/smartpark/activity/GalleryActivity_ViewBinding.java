package com.lanrirex.smartpark.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;

public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  @UiThread
  public GalleryActivity_ViewBinding(GalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryActivity_ViewBinding(GalleryActivity target, View source) {
    this.target = target;

    target.galleryTitleBar = Utils.findRequiredViewAsType(source, R.id.gallery_titleBar, "field 'galleryTitleBar'", TitleBar.class);
    target.viewpagerGallery = Utils.findRequiredViewAsType(source, R.id.viewpager_gallery, "field 'viewpagerGallery'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.galleryTitleBar = null;
    target.viewpagerGallery = null;
  }
}
