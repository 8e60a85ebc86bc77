package com.evvania.android.data.reviews;

/**
 * A product the customer has rated: its amid and the score given, kept by ReviewManager.
 */
public class RatedProduct {
    private String amid;
    private float score;

    public RatedProduct(String amid, float score) {
        this.amid = amid;
        this.score = score;
    }

    public String getAmid() {
        return amid;
    }
}
