/*
 * Holds a product's review summary: average score, review count, recommendation percentage and a
 * fit rating text. The parcel write and the Parcel constructor handle the four fields in the same
 * order. equals and hashCode cover all four fields, and getAverageFitRating supplies a default
 * text when no rating is set.
 */
package com.evvania.android.data.catalog.product;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Objects;

@SuppressWarnings("ALL")
public class ProductReviews implements Parcelable {
    public float average_score;
    public int total_reviews;
    public int recommendation_percentage;
    /**
     * Has no setter; it is filled only from a parcel here, and its getter replaces an empty value.
     */
    private String average_fit_rating;

    public ProductReviews() {}

    /**
     * Leaves average_fit_rating null, so getAverageFitRating returns its default.
     */
    public ProductReviews(float averageScore, int totalReviews, int recommendationPercentage) {
        this.average_score = averageScore;
        this.total_reviews = totalReviews;
        this.recommendation_percentage = recommendationPercentage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads float, int, int, then string, in this exact order.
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
        @Override
        public ProductReviews createFromParcel(Parcel source) {
            return new ProductReviews(source);
        }

        @Override
        public ProductReviews[] newArray(int size) {
            return new ProductReviews[size];
        }
    };

    /**
     * An empty string gets the default too, not just null.
     */
    public String getAverageFitRating() {
        // Using a default just in case the field isn't set
        return TextUtils.isEmpty(average_fit_rating) ? "True to Size" : average_fit_rating;
    }

    @Override
    public String toString() {
        return "ProductReviews{" +
                "average_score=" + average_score +
                ", total_reviews=" + total_reviews +
                ", recommendation_percentage=" + recommendation_percentage +
                ", average_fit_rating='" + average_fit_rating + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProductReviews that = (ProductReviews) o;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals in line with the boxed Float in hashCode.
        return Float.compare(that.average_score, average_score) == 0 &&
                total_reviews == that.total_reviews &&
                recommendation_percentage == that.recommendation_percentage &&
                Objects.equals(average_fit_rating, that.average_fit_rating);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal reviews get equal hashes.
        return Objects.hash(average_score, total_reviews, recommendation_percentage, average_fit_rating);
    }
}
