/*
 * Holds an invoice title, meaning its id, the owning user id, a company name and a company
 * address, and makes it Parcelable so it can be written to and rebuilt from a Parcel.
 * writeToParcel and the Parcel constructor must write and read the four fields in the same order.
 * CREATOR is the static field Android looks up to rebuild the object and to make typed arrays of
 * it.
 */
package com.sytavel.jandl.baixian.modules.Purchase.model;

import android.os.Parcel;
import android.os.Parcelable;

public class InvoiceTitle implements Parcelable {
    private Integer InvoiceTitleID;
    private Integer UserID;
    private String CompanyName;
    private String CompanyAddress;

    public Integer getInvoiceTitleID() {
        return InvoiceTitleID;
    }

    public void setInvoiceTitleID(Integer invoiceTitleID) {
        InvoiceTitleID = invoiceTitleID;
    }

    public Integer getUserID() {
        return UserID;
    }

    public void setUserID(Integer userID) {
        UserID = userID;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getCompanyAddress() {
        return CompanyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        CompanyAddress = companyAddress;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before each value, which lets a null Integer survive the
        // round trip. readValue in the constructor relies on that tag.
        dest.writeValue(this.InvoiceTitleID);
        dest.writeValue(this.UserID);
        dest.writeString(this.CompanyName);
        dest.writeString(this.CompanyAddress);
    }

    public InvoiceTitle() {
    }

    protected InvoiceTitle(Parcel in) {
        this.InvoiceTitleID = (Integer) in.readValue(Integer.class.getClassLoader());
        this.UserID = (Integer) in.readValue(Integer.class.getClassLoader());
        this.CompanyName = in.readString();
        this.CompanyAddress = in.readString();
    }

    public static final Parcelable.Creator<InvoiceTitle> CREATOR = new Parcelable.Creator<InvoiceTitle>() {
        @Override
        public InvoiceTitle createFromParcel(Parcel source) {
            return new InvoiceTitle(source);
        }

        @Override
        public InvoiceTitle[] newArray(int size) {
            return new InvoiceTitle[size];
        }
    };
}
