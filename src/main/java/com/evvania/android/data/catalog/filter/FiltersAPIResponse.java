/*
 * Holds a list of Filter objects, products_count and a list of amids strings as public fields.
 */
package com.evvania.android.data.catalog.filter;

import java.util.ArrayList;

public class FiltersAPIResponse {
    public ArrayList<Filter> filters;
    public int products_count;
    public ArrayList<String> amids;
}
