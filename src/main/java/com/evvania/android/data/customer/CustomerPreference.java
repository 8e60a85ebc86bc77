package com.evvania.android.data.customer;

/**
 * One selectable preference; selected flags whether it is chosen.
 */
public class CustomerPreference {
    public int value;
    public String label;
    public String description;
    public boolean selected;
}
