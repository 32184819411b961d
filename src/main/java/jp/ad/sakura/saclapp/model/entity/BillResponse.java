/*
 * Gson model of a billing list response. The top level carries a count and a list of Bill entries,
 * and each entry has its amount, payment state and billing period. Date-like values are kept as
 * raw strings, so parsing and formatting are left to the caller.
 */
package jp.ad.sakura.saclapp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BillResponse implements Serializable {

    @SerializedName("Count")
    public Integer count;

    /**
     * Null when the key is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("Bills")
    public List<Bill> bills;

    @SerializedName("is_ok")
    public Boolean isOk;

    @SerializedName("ResponsedAt")
    public String responsedAt;

    public static class Bill implements Serializable {

        @SerializedName("BillID")
        public Integer billId;

        @SerializedName("Amount")
        public Integer amount;

        @SerializedName("Date")
        public String date;

        /**
         * Boxed, so a missing value stays null and must be checked before unboxing.
         */
        @SerializedName("Paid")
        public Boolean paid;

        @SerializedName("PayLimit")
        public String payLimit;

        @SerializedName("PaymentClassID")
        public Integer paymentClassId;

        @SerializedName("BillPeriodStartAt")
        public String billPeriodStartAt;

        @SerializedName("BillPeriodEndAt")
        public String billPeriodEndAt;

        @SerializedName("MemberID")
        public String memberId;

    }

}
