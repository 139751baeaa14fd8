package com.lanrirex.smartpark.bean;

/**
 * Handed to ProductCommentListAdapter, which is not in the tree yet; no field is read here.
 */
public class ProductCommentListBean {
}
