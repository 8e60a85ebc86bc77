/*
 * Review summary for a product: average score, review count, recommendation percentage and a
 * fit-rating text with a default, written to a parcel in field order.
 */
package com.evvania.android.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ProductReviews implements Parcelable {

    public float average_score;
    public int total_reviews;
    public int recommendation_percentage;

    private String average_fit_rating;

    /**
     * Sets only score and count; recommendation_percentage stays 0 and the fit rating stays null,
     * so the default fit text applies.
     */
    public ProductReviews(float average_score, int total_reviews) {
        this.average_score = average_score;
        this.total_reviews = total_reviews;
    }

    public ProductReviews() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.average_score);
        dest.writeInt(this.total_reviews);
        dest.writeInt(this.recommendation_percentage);
        dest.writeString(this.average_fit_rating);
    }

    protected ProductReviews(Parcel in) {
        this.average_score = in.readFloat();
        this.total_reviews = in.readInt();
        this.recommendation_percentage = in.readInt();
        this.average_fit_rating = in.readString();
    }

    public static final Creator<ProductReviews> CREATOR = new Creator<ProductReviews>() {
        public ProductReviews createFromParcel(Parcel source) {return new ProductReviews(source);}

        public ProductReviews[] newArray(int size) {return new ProductReviews[size];}
    };

    /**
     * A null or empty rating, as left by either public constructor, reads as the default text.
     */
    public String getAveragetFitRating() {
        return TextUtils.isEmpty(average_fit_rating) ? "True to Size" : average_fit_rating;
    }
}
