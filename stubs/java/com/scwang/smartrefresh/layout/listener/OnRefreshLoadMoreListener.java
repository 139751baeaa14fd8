/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout). A small stand-in written
 * from the app's calls, not the library's code: one listener for both refresh and load-more.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
