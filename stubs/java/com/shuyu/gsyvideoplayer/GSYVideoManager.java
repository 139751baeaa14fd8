/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer). A small stand-in written from the app's
 * calls, not the library's code. The stand-in players play nothing, so there is nothing to
 * release: releaseAllVideos() does nothing.
 */
package com.shuyu.gsyvideoplayer;

public final class GSYVideoManager {

    private GSYVideoManager() {
    }

    public static void releaseAllVideos() {
    }
}
