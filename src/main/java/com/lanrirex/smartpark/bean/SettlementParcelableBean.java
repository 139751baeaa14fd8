/*
 * Holds one product line for settlement: image, name, unit, weight, quantity, price, sku, store
 * and type data. It is built through one of two positional constructors. Despite its name it
 * implements Serializable rather than Parcelable, so it goes through Java serialization, not a
 * Parcel. Apart from the constructors and toString, every method is a plain getter or setter.
 */
package com.lanrirex.smartpark.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the default one is derived from the shape of the class.
 * Adding, removing or retyping a field makes copies serialized before the change fail to
 * deserialize.
 */
public class  SettlementParcelableBean implements Serializable {
    /**
     * 商品图片
     */
    private String productImage;
    /**
     * 商品id
     */
    private int productId;
    /**
     * 商品名字
     */
    private String productName;
    /**
     * 商品的单位
     */
    private String productUnit;
    /**
     * 商品的总重量
     */
    private int productWeight;
    /**
     *
     *商品总数量
     */
    private int productAmount;
    /**
     *
     * 商品单价
     */
    private String productPrice;
    /**
     * 商品sku id
     */
    private int productSku;
    /**
     * 商家id
     */
    private int storeId;
    /**
     * 商家名称
     */
    private String storeName;
    /**
     * 商品类型
     */
    private int productsType;  //0是普通商品 1是积分商品
    /**
     * 积分价格
     */
    private int integralNum;
    /**
     *规格
     */
    private String standardsNmae;
    /**
     * 秒杀id
     */
    private int seckillId;
    /**
     * 1是代金券0不是代金卷
     */
    private int is_coupon;

    /**
     * Any int is accepted; nothing here restricts the value to 1 or 0.
     */
    public int getIs_coupon() {
        return is_coupon;
    }

    public void setIs_coupon(int is_coupon) {
        this.is_coupon = is_coupon;
    }

    /**
     * The parameters run in a different order from the fields: storeId and storeName come right
     * after productImage. Several adjacent parameters are ints (productWeight and productAmount;
     * productSku, productsType and integralNum), so swapping two of them still compiles and
     * silently stores wrong values. This overload leaves seckillId at 0.
     */
    public SettlementParcelableBean(String productImage, int storeId, String storeName, int productId, String productName, String productUnit, int productWeight, int productAmount, String productPrice, int productSku, int productsType, int integralNum, String standardsNmae,int is_coupon) {
        this.productImage = productImage;
        this.storeId = storeId;
        this.storeName = storeName;
        this.productId = productId;
        this.productName = productName;
        this.productUnit = productUnit;
        this.productWeight = productWeight;
        this.productAmount = productAmount;
        this.productPrice = productPrice;
        this.productSku = productSku;
        this.productsType = productsType;
        this.integralNum = integralNum;
        this.standardsNmae = standardsNmae;
        this.is_coupon = is_coupon;
    }

    /**
     * Same as the overload above, with seckillId inserted before is_coupon. A call with fifteen
     * arguments lands here; a call with fourteen lands in the other.
     */
    public SettlementParcelableBean(String productImage, int storeId, String storeName, int productId, String productName, String productUnit, int productWeight, int productAmount, String productPrice, int productSku, int productsType, int integralNum, String standardsNmae, int seckillId,int is_coupon) {
        this.productImage = productImage;
        this.storeId = storeId;
        this.storeName = storeName;
        this.productId = productId;
        this.productName = productName;
        this.productUnit = productUnit;
        this.productWeight = productWeight;
        this.productAmount = productAmount;
        this.productPrice = productPrice;
        this.productSku = productSku;
        this.productsType = productsType;
        this.integralNum = integralNum;
        this.standardsNmae = standardsNmae;
        this.seckillId = seckillId;
        this.is_coupon = is_coupon;
    }

    /**
     * Reads 0 for objects built with the fourteen-argument constructor, unless setSeckillId is
     * called later.
     */
    public int getSeckillId() {
        return seckillId;
    }

    public void setSeckillId(int seckillId) {
        this.seckillId = seckillId;
    }

    public String getStandardsNmae() {
        return standardsNmae;
    }

    public void setStandardsNmae(String standardsNmae) {
        this.standardsNmae = standardsNmae;
    }

    /**
     * Per the field's note, 0 marks an ordinary product and 1 a points product. Any other int is
     * stored without complaint.
     */
    public int getProductsType() {
        return productsType;
    }

    public void setProductsType(int productsType) {
        this.productsType = productsType;
    }

    public int getIntegralNum() {
        return integralNum;
    }

    public void setIntegralNum(int integralNum) {
        this.integralNum = integralNum;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getProductSku() {
        return productSku;
    }

    public void setProductSku(int productSku) {
        this.productSku = productSku;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    /**
     * productWeight and productAmount are separate ints; nothing here derives one from the other.
     */
    public int getProductWeight() {
        return productWeight;
    }

    public void setProductWeight(int productWeight) {
        this.productWeight = productWeight;
    }

    public int getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(int productAmount) {
        this.productAmount = productAmount;
    }

    public String getProductPrice() {
        return productPrice;
    }

    /**
     * productPrice is text, so totals need a parse by the caller, and a malformed value fails
     * there, not in this class.
     */
    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    @Override
    public String toString() {
        // Prints ten of the fifteen fields. productsType, integralNum, standardsNmae, seckillId
        // and is_coupon are left out, so log lines don't show them.
        return "SettlementParcelableBean{" +
                "productImage='" + productImage + '\'' +
                ", productId=" + productId +
                ", productName='" + productName + '\'' +
                ", productUnit='" + productUnit + '\'' +
                ", productWeight=" + productWeight +
                ", productAmount=" + productAmount +
                ", productPrice='" + productPrice + '\'' +
                ", productSku=" + productSku +
                ", storeId=" + storeId +
                ", storeName='" + storeName + '\'' +
                '}';
    }
}
