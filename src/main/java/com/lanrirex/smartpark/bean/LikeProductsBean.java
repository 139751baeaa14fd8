/*
 * Read-only product card: id, name, image, price and corner label, plus stock and two sold
 * counters. The fields mirror JSON keys as written.
 */
package com.lanrirex.smartpark.bean;

public class LikeProductsBean {

    private int id;
    private String name;
    private String image;
    /**
     * Image URL of the corner label; empty for none.
     */
    private String label;
    /**
     * Price is kept as text, so it must be parsed before any arithmetic.
     */
    private String price;
    private int stock;
    private int sold_count;
    /**
     * Kept apart from sold_count; nothing in this class relates the two values.
     */
    private int view_sold_count;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getLabel() {
        return label;
    }

    public String getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }

    public int getSold_count() {
        return sold_count;
    }

    public int getView_sold_count() {
        return view_sold_count;
    }
}
