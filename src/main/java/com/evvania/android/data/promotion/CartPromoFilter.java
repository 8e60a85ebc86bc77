/*
 * Describes who a cart promotion applies to: category ids, membership options, included and
 * excluded customer segments, and an end time string. Getters expose the lists, and excluded
 * segments are normalized to a non-null list. The whole filter is written to and read from a
 * Parcel in a fixed field order.
 */
package com.evvania.android.data.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvania.android.data.Segment;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class CartPromoFilter implements Parcelable {
    private CartPromoFilterCategoryIds category_ids;
    /**
     * Included lists start empty, but excluded_segments starts null until deserialization sets it.
     */
    private List<String> membership_options = new ArrayList<>();
    private List<Segment> segments = new ArrayList<>();
    private List<Segment> excluded_segments;
    private String until_datetime;

    public CartPromoFilter() {}

    public CartPromoFilterCategoryIds getCartPromoFilterCategoryIds() {
        return category_ids;
    }

    public List<String> getMembershipOptions() {
        return membership_options;
    }

    public List<Segment> getSegments() {
        return segments;
    }

    /**
     * Null and empty both return a fresh empty list, so adding to the result only changes the
     * filter when it already had entries.
     */
    public List<Segment> getExcludedSegments() {
        return CollectionUtils.isEmpty(excluded_segments) ? new ArrayList<>() : excluded_segments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor: category ids, membership options,
        // segments, excluded segments, end time.
        dest.writeParcelable(this.category_ids, flags);
        dest.writeStringList(this.membership_options);
        dest.writeTypedList(this.segments);
        dest.writeTypedList(this.excluded_segments);
        dest.writeString(this.until_datetime);
    }

    protected CartPromoFilter(Parcel in) {
        this.category_ids = in.readParcelable(CartPromoFilterCategoryIds.class.getClassLoader());
        this.membership_options = in.createStringArrayList();
        // Segments are rebuilt through Segment.CREATOR, matching writeTypedList on the write side.
        this.segments = in.createTypedArrayList(Segment.CREATOR);
        this.excluded_segments = in.createTypedArrayList(Segment.CREATOR);
        this.until_datetime = in.readString();
    }

    public static final Creator<CartPromoFilter> CREATOR = new Creator<CartPromoFilter>() {
        @Override
        public CartPromoFilter createFromParcel(Parcel source) {
            return new CartPromoFilter(source);
        }

        @Override
        public CartPromoFilter[] newArray(int size) {
            return new CartPromoFilter[size];
        }
    };
}
