package com.lanrirex.smartpark.bean;

/**
 * Handed to RecommendStoreAdapter, which is not in the tree yet; no field is read here.
 */
public class RecommendStoreBean {
}
