/*
 * Holds one group of cart entries that share a supplier: the supplier's id and company name, a
 * product count, totals in two currencies and the list of CarShop rows. Every member is a plain
 * getter or setter, so nothing here computes ProductNum, USDMoney or RMBMoney from proList.
 * Whoever fills the object must keep those values in step with the list.
 */
package com.sytavel.jandl.baixian.modules.Purchase.model;

import java.math.BigDecimal;
import java.util.List;

public class CarListItem {

    private Integer SupplierUserID;
    private Integer ProductNum;
    private BigDecimal USDMoney;
    /**
     * The getter returns this same list reference, so edits made through it change this object.
     */
    private List<CarShop> proList;
    private BigDecimal RMBMoney;
    private String CompanyName;

    public Integer getSupplierUserID() {
        return SupplierUserID;
    }

    public void setSupplierUserID(Integer supplierUserID) {
        SupplierUserID = supplierUserID;
    }

    public Integer getProductNum() {
        return ProductNum;
    }

    public void setProductNum(Integer productNum) {
        ProductNum = productNum;
    }

    public BigDecimal getUSDMoney() {
        return USDMoney;
    }

    public void setUSDMoney(BigDecimal USDMoney) {
        this.USDMoney = USDMoney;
    }

    public List<CarShop> getProList() {
        return proList;
    }

    public void setProList(List<CarShop> proList) {
        this.proList = proList;
    }

    public BigDecimal getRMBMoney() {
        return RMBMoney;
    }

    public void setRMBMoney(BigDecimal RMBMoney) {
        this.RMBMoney = RMBMoney;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }
}
