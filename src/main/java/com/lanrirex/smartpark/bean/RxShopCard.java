/*
 * Declares an empty type with no fields or methods, so it carries no data.
 */
package com.lanrirex.smartpark.bean;

public class RxShopCard {
}
