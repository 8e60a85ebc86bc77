/*
 * Holds an amids list; getAmids returns that same list object.
 */
package com.evvania.android.data.elite.products;

import java.util.ArrayList;

public class StarProductsResponse {

    private ArrayList<String> amids;

    public ArrayList<String> getAmids() {
        return amids;
    }
}
