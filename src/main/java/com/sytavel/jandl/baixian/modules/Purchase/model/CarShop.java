/*
 * Carries one cart row. It holds the cart and supplier keys, a selection flag, the quantity being
 * bought and the time the row was added to the cart, followed by the product's own details such as
 * name, brand, model, grade, stock quantity, unit, price, currency and warehouse. It is a mutable
 * bean with only getters and setters, so no value is checked, converted or derived from another.
 */
package com.sytavel.jandl.baixian.modules.Purchase.model;

import java.math.BigDecimal;

public class CarShop {
    private String CompanyName;
    private Integer CartID;
    /**
     * A primitive int, unlike the boxed id fields, so it reads as 0 until set and its getter can
     * never return null.
     */
    private int IsSelectOrder;
    private Integer SupplierUserID;

    /**
     * Kept apart from Quantity, and nothing here compares the two, so this class does not catch a
     * buy quantity above the stock figure.
     */
    private Integer buyQuantity;

    /**
     * Times here and in AddTime stay as raw strings, with no parsing or format check.
     */
    private String Cartime;


    private Integer ProductID;
    private Integer ProductClassID;
    private String ProductName;
    private String Place;
    private String Brand;
    private String Model;
    private String ProductLevel;
    private Integer Quantity;
    private String Unit;
    /**
     * Price carries no currency of its own and must be read together with Currency, since the same
     * number means different amounts under different codes.
     */
    private BigDecimal Price;
    private String Currency;
    private String Warehouse;
    private String CargoType;
    /**
     * Separate from SupplierUserID; both are stored as given and nothing here links them.
     */
    private Integer UserID;
    private Integer ProductFormID;
    private Integer ConfigID;
    private String Remark;
    private String AddTime;

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public Integer getCartID() {
        return CartID;
    }

    public void setCartID(Integer cartID) {
        CartID = cartID;
    }

    public int getIsSelectOrder() {
        return IsSelectOrder;
    }

    public void setIsSelectOrder(int isSelectOrder) {
        IsSelectOrder = isSelectOrder;
    }

    public Integer getSupplierUserID() {
        return SupplierUserID;
    }

    public void setSupplierUserID(Integer supplierUserID) {
        SupplierUserID = supplierUserID;
    }

    public Integer getBuyQuantity() {
        return buyQuantity;
    }

    public void setBuyQuantity(Integer buyQuantity) {
        this.buyQuantity = buyQuantity;
    }

    public String getCartime() {
        return Cartime;
    }

    public void setCartime(String cartime) {
        Cartime = cartime;
    }

    /**
     * Boxed getters such as this one return null when the field was never set, so unboxing the
     * result into an int throws NullPointerException.
     */
    public Integer getProductID() {
        return ProductID;
    }

    public void setProductID(Integer productID) {
        ProductID = productID;
    }

    public Integer getProductClassID() {
        return ProductClassID;
    }

    public void setProductClassID(Integer productClassID) {
        ProductClassID = productClassID;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getPlace() {
        return Place;
    }

    public void setPlace(String place) {
        Place = place;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String getProductLevel() {
        return ProductLevel;
    }

    public void setProductLevel(String productLevel) {
        ProductLevel = productLevel;
    }

    public Integer getQuantity() {
        return Quantity;
    }

    public void setQuantity(Integer quantity) {
        Quantity = quantity;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public BigDecimal getPrice() {
        return Price;
    }

    /**
     * The BigDecimal is stored by reference, but BigDecimal is immutable, so sharing it cannot
     * change this price.
     */
    public void setPrice(BigDecimal price) {
        Price = price;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public String getWarehouse() {
        return Warehouse;
    }

    public void setWarehouse(String warehouse) {
        Warehouse = warehouse;
    }

    public String getCargoType() {
        return CargoType;
    }

    public void setCargoType(String cargoType) {
        CargoType = cargoType;
    }

    public Integer getUserID() {
        return UserID;
    }

    public void setUserID(Integer userID) {
        UserID = userID;
    }

    public Integer getProductFormID() {
        return ProductFormID;
    }

    public void setProductFormID(Integer productFormID) {
        ProductFormID = productFormID;
    }

    public Integer getConfigID() {
        return ConfigID;
    }

    public void setConfigID(Integer configID) {
        ConfigID = configID;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }
}
