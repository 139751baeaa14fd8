package com.lanrirex.smartpark.bean;

/**
 * Only named by Apiservice; no field is read anywhere.
 */
public class ServiceLeftBean {
}
