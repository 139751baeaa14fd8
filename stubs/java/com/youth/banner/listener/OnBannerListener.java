/*
 * Stand-in for Banner 1.x (com.youth.banner). A small stand-in written from the app's calls, not
 * the library's code: called with the 0-based index of the banner image that was clicked.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
