/*
 * Carries one product line of three ints (product id, quantity and sku id) between Android
 * components through Parcelable. The Parcel constructor reads the ints in the exact order
 * writeToParcel writes them. Adding a field means changing both methods at the same position.
 */
package com.lanrirex.smartpark.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 结算商品
 */

public class SettProdctBean implements Parcelable {
    private int product_id;//商品ID
    private int amount;//数量
    private int sku_id;

    public SettProdctBean() {
    }

    protected SettProdctBean(Parcel in) {
        product_id = in.readInt();
        amount = in.readInt();
        sku_id = in.readInt();
    }

    public static final Creator<SettProdctBean> CREATOR = new Creator<SettProdctBean>() {
        @Override
        public SettProdctBean createFromParcel(Parcel in) {
            return new SettProdctBean(in);
        }

        @Override
        public SettProdctBean[] newArray(int size) {
            return new SettProdctBean[size];
        }
    };

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    /**
     * getNum and setNum read and write the amount field; there are no getAmount or setAmount
     * methods.
     */
    public int getNum() {
        return amount;
    }

    public void setNum(int num) {
        this.amount = num;
    }

    public int getSku_id() {
        return sku_id;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    @Override
    public int describeContents() {
        // 0 means the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(product_id);
        dest.writeInt(amount);
        dest.writeInt(sku_id);
    }
}
