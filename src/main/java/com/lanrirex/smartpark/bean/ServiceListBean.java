package com.lanrirex.smartpark.bean;

/**
 * A service order of the list (GET api/serve/orders?include=items.serve,store.store_cate,...&t=),
 * the shape of ServiceOrderDetailsBean.
 */
public class ServiceListBean extends ServiceOrderDetailsBean {
}
