/*
 * Plain data holder for a search result. id and amid are readable only through getters; the other
 * fields are public.
 */
package com.evvania.android.data;

public class SearchProductModel {
    public String type;
    public String name;
    public float price;
    public String short_description;
    public String description;
    private String id;
    private String amid;
    public String image;
    public String url;

    public String getAmid() {
        return amid;
    }
    public String getId() {
        return id;
    }
}
