package com.lanrirex.smartpark.bean;

/**
 * Handed to ServiceExperienceListAdapter, which is not in the tree yet; no field is read here.
 */
public class ServiceExperienceBean {
}
