/*
 * Decides whether a promo bar rule has expired and how many milliseconds remain, based on its
 * PBExpireModel. Type "date" compares a formatted expiry date with the current time. Type
 * "attribute" with value "customer.created_at" treats condition as a lifetime in seconds, counted
 * from the customer's creation date. When expires_at or its type is missing, or the type is
 * unknown, isExpired answers true and getTimeLeftInMillis answers 0. begins_at is parcelled but
 * not consulted by these checks.
 */
package com.evvania.android.data.promobar;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvania.android.util.AMTimeUtils;
import com.evvania.android.util.NumberUtils;
import com.evvania.android.util.StringUtils;

import java.text.ParseException;
import java.util.Date;

public class PBRuleModel implements Parcelable {
    private static final String TYPE_ATTRIBUTE = "attribute";
    private static final String TYPE_DATE = "date";
    private static final String ATTRIBUTE_CUSTOMER_CREATED_AT = "customer.created_at";
    /**
     * Threshold for both paths: remaining time at or below zero milliseconds counts as expired.
     */
    private static final int EXPIRED = 0;
    public String begins_at;
    public PBExpireModel expires_at;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.begins_at);
        // Written after begins_at; the Parcel constructor reads the two fields in that same order.
        dest.writeParcelable(this.expires_at, 0);
    }

    public PBRuleModel() {
    }

    private PBRuleModel(Parcel in) {
        this.begins_at = in.readString();
        this.expires_at = in.readParcelable(PBExpireModel.class.getClassLoader());
    }

    /**
     * For attribute expiry, missing or malformed inputs give 0 ms left, which counts as expired.
     * For date expiry, an empty value counts as not expired, because isExpiredBasedOnDate
     * short-circuits before computing any time.
     */
    public boolean isExpired(String customerCreatedAt) {
        if (expires_at == null || StringUtils.isEmpty(expires_at.type)) {
            return true;
        }

        switch (expires_at.type) {
            case TYPE_ATTRIBUTE:
                return isExpiredBasedOnAttribute(expires_at.value, expires_at.condition, customerCreatedAt);
            case TYPE_DATE:
                return isExpiredBasedOnDate(expires_at.value);
        }

        return true;
    }

    private boolean isExpiredBasedOnAttribute(String attribute, String condition, String customerCreatedAt) {
        return getTimeLeftInMillisBasedOnAttribute(attribute, condition, customerCreatedAt) <= EXPIRED;
    }

    /**
     * An expiry date that fails to parse leaves the time left at 0, so it is reported as expired.
     */
    public boolean isExpiredBasedOnDate(String expiresAt) {
        return !StringUtils.isEmpty(expiresAt) && getTimeLeftInMillisBasedOnDate(expiresAt) <= EXPIRED;
    }

    /**
     * Uses the same dispatch as isExpired. The result can go negative once a date has passed or an
     * attribute lifetime is exceeded.
     */
    public long getTimeLeftInMillis(String customerCreatedAt) {
        if (expires_at == null || StringUtils.isEmpty(expires_at.type)) {
            return 0;
        }

        switch (expires_at.type) {
            case TYPE_ATTRIBUTE:
                return getTimeLeftInMillisBasedOnAttribute(expires_at.value, expires_at.condition, customerCreatedAt);
            case TYPE_DATE:
                return getTimeLeftInMillisBasedOnDate(expires_at.value);
        }

        return 0;
    }

    /**
     * Returns 0 unless attribute is exactly "customer.created_at", condition is numeric and a
     * creation date is given. Example: condition "86400" and a customer created 3600000 ms ago
     * give 86400000 - 3600000 = 82800000 ms left. Multiplying by 1000L keeps the product in long
     * arithmetic. If the creation date cannot be parsed, getTimeDiff yields 0 and the full
     * lifetime is returned.
     */
    private long getTimeLeftInMillisBasedOnAttribute(String attribute, String condition, String customerCreatedAt) {
        if (StringUtils.isEmpty(attribute) || !ATTRIBUTE_CUSTOMER_CREATED_AT.equals(attribute)
                || !NumberUtils.isNumber(condition) || StringUtils.isEmpty(customerCreatedAt)) {
            return 0;
        }

        // condition is in seconds
        return (Integer.parseInt(condition) * 1000L) - getTimeDiff(customerCreatedAt);
    }

    /**
     * Expiry timestamp minus now, parsed with the shared AMTimeUtils formatter; a parse failure is
     * printed and leaves the result at 0.
     */
    private long getTimeLeftInMillisBasedOnDate(String expiresAt) {
        if (StringUtils.isEmpty(expiresAt)) return 0;
        long diff = 0;
        try {
            Date expiresAtDate = AMTimeUtils.getDateFormatter().parse(expiresAt);
            diff = expiresAtDate.getTime() - System.currentTimeMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff;
    }

    /**
     * Milliseconds elapsed since the customer's creation date. The result is negative if that date
     * lies in the future, and 0 when parsing fails.
     */
    private long getTimeDiff(String customerCreatedAt) {
        long diff = 0;
        try {
            Date date = AMTimeUtils.getDateFormatter().parse(customerCreatedAt);
            diff = System.currentTimeMillis() - date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff;
    }

    public static final Parcelable.Creator<PBRuleModel> CREATOR = new Parcelable.Creator<PBRuleModel>() {
        @Override
        public PBRuleModel createFromParcel(Parcel source) {
            return new PBRuleModel(source);
        }

        @Override
        public PBRuleModel[] newArray(int size) {
            return new PBRuleModel[size];
        }
    };
}
