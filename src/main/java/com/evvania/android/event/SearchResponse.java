/*
 * Holds the outcome of a search. The full constructor marks success and stores the products, item
 * count and query. The no-argument constructor marks failure and leaves those fields at their
 * defaults of null or zero.
 */
package com.evvania.android.event;

import com.evvania.android.data.SearchProductModel;

import java.util.ArrayList;

public class SearchResponse {
    public boolean success;
    public ArrayList<SearchProductModel> products;
    public int itemsCount;
    public String currentQuery;

    public SearchResponse(ArrayList<SearchProductModel> products, int itemsCount, String currentQuery) {
        success = true;
        this.products = products;
        this.itemsCount = itemsCount;
        this.currentQuery = currentQuery;
    }

    public SearchResponse() {
        success = false;
    }
}
