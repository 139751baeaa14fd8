/*
 * Holds one private status string that no method exposes.
 */
package com.lanrirex.smartpark.bean;

public class TipsListBean {

    /**
     * status : 500
     */

    private String status;
}
