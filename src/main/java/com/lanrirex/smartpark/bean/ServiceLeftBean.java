package com.lanrirex.smartpark.bean;

/**
 * A category of a service store (GET api/serve/cates?store_id=): id, name, image, the shape of the
 * other service categories.
 */
public class ServiceLeftBean extends GiveWaterClassBean {
}
