/*
 * Carries a home tab index as an event; the value is fixed at construction and only read
 * afterwards.
 */
package com.lanrirex.smartpark.bean;

/**
 * 切换首页标签的事件, index 为标签序号(0 首页)
 */
public class RxHome {
    private int index;

    public RxHome(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
