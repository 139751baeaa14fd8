/*
 * Stand-in for TextBannerView (com.superluo.textbannerlibrary). A small stand-in written from the
 * app's calls, not the library's code: called with the text and index of the line that was clicked.
 */
package com.superluo.textbannerlibrary;

public interface ITextBannerItemClickListener {

    void onItemClick(String data, int position);
}
