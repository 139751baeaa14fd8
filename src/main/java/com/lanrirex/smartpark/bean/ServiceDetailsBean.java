package com.lanrirex.smartpark.bean;

/**
 * One service of a store with its specifications (GET api/serves/{id}?include=skus), the shape of
 * ServiceBean.
 */
public class ServiceDetailsBean extends ServiceBean {
}
