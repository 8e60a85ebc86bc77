/*
 * Records a like or dislike for the product named by amid. The constructor is private, so status
 * is only "like" or "dislike", and isLiked tests for "like".
 */
package com.evvania.android.data.elite.products;

public class StarProduct {

    String amid;

    String status;

    private StarProduct(String amid, String status){
        this.amid = amid;
        this.status = status;
    }

    public String getAmid() {
        return amid;
    }

    public boolean isLiked() {
        return "like".equals(status);
    }

    public static StarProduct liked(String amid){
        return new StarProduct(amid, "like");
    }

    public static StarProduct disliked(String amid){
        return new StarProduct(amid, "dislike");
    }
}
