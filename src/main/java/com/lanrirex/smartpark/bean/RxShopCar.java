/*
 * Declares an empty type with no fields or methods, so it holds no state.
 */
package com.lanrirex.smartpark.bean;

public class RxShopCar {
}
