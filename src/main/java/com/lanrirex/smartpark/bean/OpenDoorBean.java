package com.lanrirex.smartpark.bean;

/**
 * Door opening only reads the envelope's code, so this carries nothing.
 */
public class OpenDoorBean {
}
