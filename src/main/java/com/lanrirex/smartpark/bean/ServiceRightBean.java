package com.lanrirex.smartpark.bean;

/**
 * A service of a store (GET api/serves/list/{storeId}): id, name, image, price, the shape of the
 * other service items.
 */
public class ServiceRightBean extends GiveWaterListBean {
}
