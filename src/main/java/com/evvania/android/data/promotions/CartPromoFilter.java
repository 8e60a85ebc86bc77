/*
 * Carries the conditions a cart promotion applies under: category ids, membership options,
 * segments and an until_datetime string. The getters hand out the stored objects themselves, so
 * CartPromo's helpers and their callers see this filter's lists and can change them.
 */
package com.evvania.android.data.promotions;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvania.android.data.Segment;

import java.util.ArrayList;
import java.util.List;

public class CartPromoFilter implements Parcelable {
    private CartPromoFilterCategoryIds category_ids;
    /**
     * Both lists start empty, so a filter built with the no-arg constructor returns empty lists
     * rather than null.
     */
    private List<String> membership_options = new ArrayList<>();
    private List<Segment> segments = new ArrayList<>();
    /**
     * Parcelled, but no getter in this class exposes it.
     */
    private String until_datetime;

    public CartPromoFilterCategoryIds getCartPromoFilterCategoryIds() {
        return category_ids;
    }

    public List<String> getMembershipOptions() {
        return membership_options;
    }

    public List<Segment> getSegments() {
        return segments;
    }

    // ==============================================================================================
    // Parcelable
    // ==============================================================================================

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.category_ids, flags);
        dest.writeStringList(this.membership_options);
        dest.writeTypedList(this.segments);
        dest.writeString(this.until_datetime);
    }

    public CartPromoFilter() {
    }

    /**
     * Reads in writeToParcel's order and rebuilds segments through Segment.CREATOR; a list written
     * as null comes back null here and replaces the empty default.
     */
    protected CartPromoFilter(Parcel in) {
        this.category_ids = in.readParcelable(CartPromoFilterCategoryIds.class.getClassLoader());
        this.membership_options = in.createStringArrayList();
        this.segments = in.createTypedArrayList(Segment.CREATOR);
        this.until_datetime = in.readString();
    }

    public static final Parcelable.Creator<CartPromoFilter> CREATOR = new Parcelable.Creator<CartPromoFilter>() {
        public CartPromoFilter createFromParcel(Parcel source) {
            return new CartPromoFilter(source);
        }

        public CartPromoFilter[] newArray(int size) {
            return new CartPromoFilter[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
