/*
 * Groups three float prices; isSet counts a price as set only when it is above zero.
 */
package com.evvania.android.data.promotions;

public class AcquisitionPrice {
    public float payg;
    public float vip;
    public float payg_to_vip;

    public boolean isSet(float price) {
        return price > 0;
    }
}
