package com.lanrirex.smartpark.bean;

/**
 * The location search callback reads nothing from it.
 */
public class TipsBean {
}
