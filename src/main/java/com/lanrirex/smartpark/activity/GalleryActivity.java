/*
 * Shows a list of images full screen, one per page, and keeps the title bar reading
 * "current/total" as the user swipes. The image addresses and the starting page come from the
 * launching Intent and are read in initData. The pager's adapter builds one ImageView per visible
 * page, and a page-change listener refreshes the title. The title bar's left button finishes the
 * screen.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.util.ImageLoader;

import java.util.ArrayList;

/**
 * @Description 查看大图: extras imagePath 图片地址列表, position 打开时显示的下标; 左右滑动翻页, 标题显示 当前/总数
 */
public class GalleryActivity extends BaseActivity {
    @BindView(R.id.titleBar_gallery)
    TitleBar titleBarGallery;
    @BindView(R.id.viewpager_gallery)
    ViewPager viewpagerGallery;

    private ArrayList<String> mImagePath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gallery;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // A missing extra becomes an empty list, so the adapter reports zero pages and showIndex
        // leaves the title blank instead of failing on null.
        mImagePath = intent.getStringArrayListExtra("imagePath");
        if (mImagePath == null) {
            mImagePath = new ArrayList<>();
        }
        int position = intent.getIntExtra("position", 0);
        viewpagerGallery.setAdapter(new GalleryAdapter());
        // ViewPager clamps the requested item into range. For example, position 5 with 3 images
        // opens page 2, which is shown as "3/3".
        viewpagerGallery.setCurrentItem(position);
        // The clamped current item is read back, not the raw extra. onPageSelected does not fire
        // when the pager is already on that page, as with position 0, so the title is set directly
        // here.
        showIndex(viewpagerGallery.getCurrentItem());
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleBarGallery.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        viewpagerGallery.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    private void showIndex(int position) {
        // Pages are 0-based while the title is 1-based. For example, page 0 of 4 images reads
        // "1/4".
        titleBarGallery.setTitle(mImagePath.isEmpty() ? "" : (position + 1) + "/" + mImagePath.size());
    }

    @Override
    protected void destoryData() {
        finish();
    }

    /**
     * Each ImageView is its own page key: instantiateItem returns the view, which is why
     * isViewFromObject compares by identity and destroyItem can cast the key back to a View.
     */
    private class GalleryAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImagePath.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new ImageView is made each time a page is instantiated. It fills the container and
            // scales the image to fit inside it.
            ImageView imageView = new ImageView(GalleryActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageLoader.load(mImagePath.get(position), imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
