package com.lanrirex.smartpark.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览: 左右翻看 "imagePath" 中的图片, 从 "position" 开始, 标题显示当前张数
 */
public class GalleryActivity extends BaseActivity {
    @BindView(R.id.gallery_titleBar)
    TitleBar galleryTitleBar;
    @BindView(R.id.viewpager_gallery)
    ViewPager viewpagerGallery;

    private List<String> imagePath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gallery;
    }

    @Override
    protected void initData() {
        super.initData();
        imagePath = getIntent().getStringArrayListExtra("imagePath");
        if (imagePath == null) {
            imagePath = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("position", 0);
        viewpagerGallery.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imagePath.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(GalleryActivity.this);
                Glide.with(GalleryActivity.this).load(imagePath.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewpagerGallery.setCurrentItem(position);
        galleryTitleBar.setTitle((position + 1) + "/" + imagePath.size());
    }

    @Override
    protected void initListener() {
        super.initListener();
        galleryTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
                galleryTitleBar.setTitle((position + 1) + "/" + imagePath.size());
            }
        });
    }

    @Override
    protected void destoryData() {
        finish();
    }
}
