/*
 * Describes one rechargeable product, and RespRechageBean carries a list of these as its data. All
 * ten fields are plain values with unchecked getters and setters, so nothing here validates
 * prices, codes or types.
 */
package com.galrera.framework.bean;

public class RechageBean {
    private String productId;
    private String name;
    private String productCode;
    /**
     * productType and signType are primitive ints, so a value never set reads as 0, not null, and
     * cannot be told apart from a real 0.
     */
    private int productType;
    private String productValue;
    /**
     * price and salePrice are binary doubles, so decimal amounts are approximate: 0.1 + 0.2 gives
     * 0.30000000000000004. Round them before showing, summing or comparing.
     */
    private double price;
    private double salePrice;
    private int signType;
    /**
     * singleAmount and productValue are kept as text, unlike the numeric price fields, so any
     * arithmetic on them needs parsing first.
     */
    private String singleAmount;
    private String itemSelect;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getProductValue() {
        return productValue;
    }

    public void setProductValue(String productValue) {
        this.productValue = productValue;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public String getSingleAmount() {
        return singleAmount;
    }

    public void setSingleAmount(String singleAmount) {
        this.singleAmount = singleAmount;
    }

    public String getItemSelect() {
        return itemSelect;
    }

    public void setItemSelect(String itemSelect) {
        this.itemSelect = itemSelect;
    }

}
