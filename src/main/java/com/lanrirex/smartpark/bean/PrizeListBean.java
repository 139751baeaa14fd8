package com.lanrirex.smartpark.bean;

/**
 * Handed to PrizeListAdapter, which is not in the tree yet; no field is read here.
 */
public class PrizeListBean {
}
