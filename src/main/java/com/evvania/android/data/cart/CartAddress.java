/*
 * Plain address value with public fields; Cart reads its country_code to tell US from non-US
 * addresses. Equality and hashing both cover all six fields through Objects, which treats two
 * nulls as equal, so equal addresses hash alike.
 */
package com.evvania.android.data.cart;

import java.util.Objects;

public class CartAddress
{
    public String address_line1;
    public String address_line2;
    public String city;
    public String country_code;
    public String postcode;
    public String region;

    @Override
    public boolean equals(Object object)
    {
        if (this == object) return true;
        // Comparing getClass, not using instanceof, means a subclass instance is never equal to a
        // CartAddress.
        if (object == null || getClass() != object.getClass()) return false;
        CartAddress that = (CartAddress) object;
        return Objects.equals(address_line1, that.address_line1) &&
                Objects.equals(address_line2, that.address_line2) &&
                Objects.equals(city, that.city) &&
                Objects.equals(country_code, that.country_code) &&
                Objects.equals(postcode, that.postcode) &&
                Objects.equals(region, that.region);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(address_line1, address_line2, city, country_code, postcode, region);
    }
}
