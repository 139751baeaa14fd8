/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer). A small stand-in written from the app's
 * calls, not the library's code. A video player is a device/renderer, so this is a plain
 * FrameLayout that plays nothing: it shows a back button and a title line, keeps the URL and
 * title given to setUp() (the title is shown), and records whether playing was asked for.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class StandardGSYVideoPlayer extends FrameLayout {

    protected String mUrl;
    protected String mTitle;
    protected boolean mPlayRequested;
    protected boolean mIsTouchWiget = true;

    private final ImageView mBackButton;
    private final TextView mTitleTextView;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int size = (int) (40 * getResources().getDisplayMetrics().density + 0.5f);
        mBackButton = new ImageView(context);
        addView(mBackButton, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setSingleLine(true);
        mTitleTextView.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, size,
                Gravity.TOP);
        titleParams.setMarginStart(size);
        addView(mTitleTextView, titleParams);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
        return true;
    }

    public void startPlayLogic() {
        mPlayRequested = true;
    }

    public void onVideoPause() {
    }

    public void onVideoResume() {
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }
}
