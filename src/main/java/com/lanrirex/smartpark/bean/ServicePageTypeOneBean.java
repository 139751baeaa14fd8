package com.lanrirex.smartpark.bean;

/**
 * A service store of one category (GET api/serve/stores?cate_id=): id, name, image, listed where the
 * categories are listed on a store's page.
 */
public class ServicePageTypeOneBean extends GiveWaterClassBean {
}
