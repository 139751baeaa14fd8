package com.lanrirex.smartpark.bean;

/**
 * Handed to ServiceListOrderAdapter, which is not in the tree yet; no field is read here.
 */
public class ServiceListBean {
}
