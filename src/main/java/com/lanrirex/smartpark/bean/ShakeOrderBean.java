package com.lanrirex.smartpark.bean;

/**
 * 摇一摇表
 */
public class ShakeOrderBean {
}
