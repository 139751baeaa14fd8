/*
 * Declares an empty type with no fields or methods.
 */
package com.lanrirex.smartpark.bean;

public class PropertyNullBean {
}
