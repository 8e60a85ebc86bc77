/*
 * Holds one customer address as public fields and passes it between Android components through
 * Parcelable. writeToParcel and the private Parcel constructor must handle the fields in the same
 * order, so that CREATOR rebuilds an equal object. The getters turn empty region and country
 * values into "", and getCountryCode maps the stored two-letter country to a three-letter code,
 * falling back to the US entry. The flag setters only set default shipping or billing to true;
 * clearing a flag needs a direct field write.
 */
package com.evvania.android.data.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvania.android.util.StringUtils;

import java.util.HashMap;

public class Address implements Parcelable {

    /**
     * Maps two-letter country codes to three-letter ones; getCountryCode resolves any country_id
     * outside these keys to the US entry.
     */
    private final static HashMap<String, String> isoCodes = new HashMap<String, String>() {{
        put("AU", "AUS");
        put("CA", "CAN");
        put("MX", "MEX");
        put("NZ", "NZL");
        put("SA", "SAU");
        put("SG", "SGP");
        put("AE", "ARE");
        put("GB", "GBR");
        put("US", "USA");
    }};

    public static String REGION_CODE_CALIFORNIA = "CA";

    public String id;
    public String firstname;
    public String lastname;
    public String street1;
    public String street2;
    public String city;
    public String region;
    public String region_code;
    public String postcode;
    public String telephone;
    /**
     * These two are private, so reads go through getRegionId and getCountryId, which turn empty
     * values into "".
     */
    private String region_id;
    private String country_id;
    public String country;
    public boolean default_shipping;
    public boolean default_billing;

    public Address() { }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in Address(Parcel); adding or moving a field
        // means changing both in step.
        dest.writeString(id);
        dest.writeString(city);
        dest.writeString(country_id);
        dest.writeString(country);
        dest.writeString(firstname);
        dest.writeString(lastname);
        dest.writeString(postcode);
        dest.writeString(region);
        dest.writeString(region_id);
        dest.writeString(region_code);
        dest.writeString(street1);
        dest.writeString(street2);
        dest.writeString(telephone);
        // Booleans are written as ints, 1 for true and 0 for false, because the reader compares
        // against 1.
        dest.writeInt(default_shipping ? 1 : 0);
        dest.writeInt(default_billing ? 1 : 0);
    }

    public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    /**
     * Only CREATOR calls this; it reads each value in exactly the order writeToParcel wrote it.
     */
    private Address(Parcel in) {
        id = in.readString();
        city = in.readString();
        country_id = in.readString();
        country = in.readString();
        firstname = in.readString();
        lastname = in.readString();
        postcode = in.readString();
        region = in.readString();
        region_id = in.readString();
        region_code = in.readString();
        street1 = in.readString();
        street2 = in.readString();
        telephone = in.readString();
        default_shipping = in.readInt() == 1;
        default_billing = in.readInt() == 1;
    }

    /**
     * Example: country_id "GB" gives "GBR"; "FR" is not a key, so the "US" lookup gives "USA".
     */
    public String getCountryCode() {
        return isoCodes.get(isoCodes.containsKey(country_id) ? country_id : "US");
    }

    public static String getDefaultCountryCode() {
        return isoCodes.get("US");
    }

    @Override
    public String toString() {
        return " id " + id
                + " firstname " + firstname
                + " lastname " + lastname
                + " street 1" + street1+ " street 2" + street2
                + " city " + city + " postcode " + postcode
                + " telephone " + telephone + " region_id" + region_id + " country_id " + country_id
                + " default_shipping " + default_shipping + " default_billing " + default_billing;
    }

    public void setAsDefaultShippingAndBilling() {
        default_shipping = true;
        default_billing = true;
    }

    public void setAsDefaultShipping() {
        default_shipping = true;
    }

    public void setAsDefaultBilling() {
        default_billing = true;
    }

    /**
     * An address counts as new while its id is null or empty.
     */
    public boolean isNew() {
        return id == null || id.isEmpty();
    }

    public boolean isDefaultShipping() {
        return default_shipping;
    }

    public boolean isDefaultBilling() {
        return default_billing;
    }

    /**
     * True for an address flagged as default billing but not as default shipping.
     */
    public boolean isOnlyBilling() {
        return default_billing && !default_shipping;
    }

    public String getId() {
        return id;
    }

    /**
     * Example: region_id "0" with no region_code gives "", while "0" with region_code "CA" keeps
     * "0"; an empty region_id also gives "".
     */
    public String getRegionId() {
        return StringUtils.isEmpty(region_id) || ("0".equals(region_id) && StringUtils.isEmpty(region_code)) ? "" : region_id;
    }

    public String getRegionCode() {
        return StringUtils.isEmpty(region_code) ? "" : region_code;
    }

    public void setRegionId(String id) {
        region_id = id;
    }

    public String getCountryId() {
        return StringUtils.isEmpty(country_id) ? "" : country_id;
    }

    public void setCountryId(String id) {
        country_id = id;
    }

    public void setPhoneNumber(String phone) {
        telephone = phone;
    }
}
