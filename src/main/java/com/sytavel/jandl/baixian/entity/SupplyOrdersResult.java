/*
 * Holds one page of order records together with a numeric code, a message and paging values kept
 * as strings. Each DataEntity is one order with buyer, supplier, payment and invoice details, and
 * its proList holds that order's products as ProListEntity items, so data nests outer result, then
 * order, then product. The classes only store what their setters receive, and nothing is computed
 * or checked. All three types implement Serializable, so the whole tree can be written with Java
 * serialization if the List instances passed to setData and setProList are serializable too.
 */
package com.sytavel.jandl.baixian.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and copies serialized earlier then fail to deserialize with
 * InvalidClassException.
 */
public class SupplyOrdersResult implements Serializable {

    /**
     * An int, so an absent code cannot be told apart from 0; it stays 0 until setCode is called.
     */
    private int code;
    private String msg;
    /**
     * page, pagesize and allcount are strings, so callers must parse them. Integer.parseInt throws
     * NumberFormatException on null, on an empty string or on text such as "10.0".
     */
    private String page;
    private String pagesize;
    private String allcount;
    /**
     * Stays null if setData is never called, so a missing list differs from an empty page; check
     * for null before calling size or iterating.
     */
    private List<DataEntity> data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    public void setAllcount(String allcount) {
        this.allcount = allcount;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getPage() {
        return page;
    }

    public String getPagesize() {
        return pagesize;
    }

    public String getAllcount() {
        return allcount;
    }

    public List<DataEntity> getData() {
        return data;
    }
    /**
     * Declared after the accessors but an ordinary field like the rest. It defaults to 0 until
     * setType runs, and within this class only getType reads it.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * One order. It is a static nested class, so it holds no reference to an enclosing
     * SupplyOrdersResult and can be serialized or passed around on its own.
     */
    public static class DataEntity implements Serializable {

        /**
         * Ids, counts and flags in this class are ints, and pictures and times are strings. No
         * field is parsed or converted here, so time strings such as OrderTime keep whatever
         * format they were set with.
         */
        private int SupplierUserID;
        private String SupplierName;
        private String SupplierTel;
        private int BuyerUserID;
        private String BuyerName;
        private String BuyerTel;
        private int OrderID;
        private String OrderNo;
        private String CompanyName;
        private String CompanyAddress;
        private int IsLogistic;
        private String PaymentProofPic;
        private String InvoiceInfoPic;
        /**
         * Held as a double, so a decimal amount such as 0.1 is stored only approximately; round or
         * format it before displaying or comparing.
         */
        private double OrderAmount;
        private String Currency;
        private String OrderTime;
        private String Comment;
        private int OrderStatus;
        private String PaymentProofPicUploadTime;
        private String InvoiceInfoPicUploadTime;
        private int InvoiceType;
        private int row;

        public int getIsAppraise() {
            return IsAppraise;
        }

        public void setIsAppraise(int isAppraise) {
            IsAppraise = isAppraise;
        }

        /**
         * An int like the other flags, so a value that is never set reads as 0. Its accessors sit
         * above the declaration, which Java allows for fields.
         */
        private int IsAppraise;

        public List<ProListEntity> getProList() {
            return proList;
        }

        public void setProList(List<ProListEntity> proList) {
            this.proList = proList;
        }

        /**
         * Public as well as reachable through getProList and setProList, so callers can replace it
         * directly. Either way the list is stored by reference, so later changes to the caller's
         * list show through here.
         */
        public List<ProListEntity> proList;

        public void setSupplierUserID(int SupplierUserID) {
            this.SupplierUserID = SupplierUserID;
        }

        public void setSupplierName(String SupplierName) {
            this.SupplierName = SupplierName;
        }

        public void setSupplierTel(String SupplierTel) {
            this.SupplierTel = SupplierTel;
        }

        public void setBuyerUserID(int BuyerUserID) {
            this.BuyerUserID = BuyerUserID;
        }

        public void setBuyerName(String BuyerName) {
            this.BuyerName = BuyerName;
        }

        public void setBuyerTel(String BuyerTel) {
            this.BuyerTel = BuyerTel;
        }

        public void setOrderID(int OrderID) {
            this.OrderID = OrderID;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public void setCompanyAddress(String CompanyAddress) {
            this.CompanyAddress = CompanyAddress;
        }

        public void setIsLogistic(int IsLogistic) {
            this.IsLogistic = IsLogistic;
        }

        public void setPaymentProofPic(String PaymentProofPic) {
            this.PaymentProofPic = PaymentProofPic;
        }

        public void setInvoiceInfoPic(String InvoiceInfoPic) {
            this.InvoiceInfoPic = InvoiceInfoPic;
        }

        public void setOrderAmount(double OrderAmount) {
            this.OrderAmount = OrderAmount;
        }

        public void setCurrency(String Currency) {
            this.Currency = Currency;
        }

        public void setOrderTime(String OrderTime) {
            this.OrderTime = OrderTime;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }

        public void setOrderStatus(int OrderStatus) {
            this.OrderStatus = OrderStatus;
        }

        public void setPaymentProofPicUploadTime(String PaymentProofPicUploadTime) {
            this.PaymentProofPicUploadTime = PaymentProofPicUploadTime;
        }

        public void setInvoiceInfoPicUploadTime(String InvoiceInfoPicUploadTime) {
            this.InvoiceInfoPicUploadTime = InvoiceInfoPicUploadTime;
        }

        public void setInvoiceType(int InvoiceType) {
            this.InvoiceType = InvoiceType;
        }

        public void setRow(int row) {
            this.row = row;
        }


        public String getSupplierName() {
            return SupplierName;
        }

        public String getSupplierTel() {
            return SupplierTel;
        }

        public String getBuyerName() {
            return BuyerName;
        }

        public String getBuyerTel() {
            return BuyerTel;
        }

        public int getOrderID() {
            return OrderID;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public String getCompanyAddress() {
            return CompanyAddress;
        }

        public int getIsLogistic() {
            return IsLogistic;
        }

        public String getPaymentProofPic() {
            return PaymentProofPic;
        }

        public String getInvoiceInfoPic() {
            return InvoiceInfoPic;
        }

        public double getOrderAmount() {
            return OrderAmount;
        }

        public String getCurrency() {
            return Currency;
        }

        public String getOrderTime() {
            return OrderTime;
        }

        public int getSupplierUserID() {
            return SupplierUserID;
        }

        public int getBuyerUserID() {
            return BuyerUserID;
        }

        public String getComment() {
            return Comment;
        }

        public int getOrderStatus() {
            return OrderStatus;
        }

        public String getPaymentProofPicUploadTime() {
            return PaymentProofPicUploadTime;
        }

        public String getInvoiceInfoPicUploadTime() {
            return InvoiceInfoPicUploadTime;
        }

        public int getInvoiceType() {
            return InvoiceType;
        }

        public int getRow() {
            return row;
        }


        /**
         * One product line of an order. It is static and declares no constructor, so it can be
         * created without an order, as new SupplyOrdersResult.DataEntity.ProListEntity().
         */
        public static class ProListEntity implements Serializable {

            private int OrderProductID;
            /**
             * Carries its own OrderID, separate from the enclosing DataEntity's OrderID; nothing
             * here keeps the two equal.
             */
            private int OrderID;
            private int UserID;
            private String ProductName;
            private String Place;
            private String Brand;
            private String Model;
            private String ProductLevel;
            /**
             * Quantity is an int and Price a double, and no line total is stored. A caller that
             * multiplies them gets a double: Price 0.1 times Quantity 3 gives 0.30000000000000004,
             * not 0.3.
             */
            private int Quantity;
            private String Unit;
            private double Price;
            private String Currency;
            private String Warehouse;
            private String CargoType;
            private int ProductClassID;
            private String Remark;

            public void setOrderProductID(int OrderProductID) {
                this.OrderProductID = OrderProductID;
            }

            public void setOrderID(int OrderID) {
                this.OrderID = OrderID;
            }

            public void setUserID(int UserID) {
                this.UserID = UserID;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public void setPlace(String Place) {
                this.Place = Place;
            }

            public void setBrand(String Brand) {
                this.Brand = Brand;
            }

            public void setModel(String Model) {
                this.Model = Model;
            }

            public void setProductLevel(String ProductLevel) {
                this.ProductLevel = ProductLevel;
            }

            public void setQuantity(int Quantity) {
                this.Quantity = Quantity;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public void setCurrency(String Currency) {
                this.Currency = Currency;
            }

            public void setWarehouse(String Warehouse) {
                this.Warehouse = Warehouse;
            }

            public void setCargoType(String CargoType) {
                this.CargoType = CargoType;
            }

            public void setProductClassID(int ProductClassID) {
                this.ProductClassID = ProductClassID;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public int getOrderProductID() {
                return OrderProductID;
            }

            public int getOrderID() {
                return OrderID;
            }

            public int getUserID() {
                return UserID;
            }

            public String getProductName() {
                return ProductName;
            }

            public String getPlace() {
                return Place;
            }

            public String getBrand() {
                return Brand;
            }

            public String getModel() {
                return Model;
            }

            public String getProductLevel() {
                return ProductLevel;
            }

            public int getQuantity() {
                return Quantity;
            }

            public String getUnit() {
                return Unit;
            }

            public double getPrice() {
                return Price;
            }

            public String getCurrency() {
                return Currency;
            }

            public String getWarehouse() {
                return Warehouse;
            }

            public String getCargoType() {
                return CargoType;
            }

            public int getProductClassID() {
                return ProductClassID;
            }

            public String getRemark() {
                return Remark;
            }
        }


    }
}
