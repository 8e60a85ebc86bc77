/*
 * Holds the list of filters attached to a call to action and carries it through Android parcels.
 * writeToParcel writes the list with writeList, and the parcel constructor reads it back into the
 * same field. Equality and hashing depend only on that list.
 */
package com.evvania.android.data.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

public class CallToActionExtra implements Parcelable {
    /**
     * Starts as an empty list and is never reassigned, so readList in the parcel constructor fills
     * this instance directly.
     */
    private ArrayList<CallToActionExtraFilter> filters = new ArrayList<>();

    @Override
    public String toString() {
        return "CallToActionExtra{" +
                "filters=" + filters +
                '}';
    }

    /**
     * Returns the live list, not a copy, so a caller that adds or removes entries changes this
     * object and its equality.
     */
    public ArrayList<CallToActionExtraFilter> getFilters() {
        return filters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.filters);
    }

    /**
     * readList needs the filter class loader to rebuild each CallToActionExtraFilter entry that
     * writeToParcel wrote.
     */
    protected CallToActionExtra(Parcel in) {
        in.readList(this.filters, CallToActionExtraFilter.class.getClassLoader());
    }

    public static final Parcelable.Creator<CallToActionExtra> CREATOR = new Parcelable.Creator<CallToActionExtra>() {
        @Override public CallToActionExtra createFromParcel(Parcel source) {
            return new CallToActionExtra(source);
        }

        @Override public CallToActionExtra[] newArray(int size) {
            return new CallToActionExtra[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CallToActionExtra that = (CallToActionExtra) o;
        return Objects.equals(filters, that.filters);
    }

    @Override
    public int hashCode() {
        return Objects.hash(filters);
    }
}
