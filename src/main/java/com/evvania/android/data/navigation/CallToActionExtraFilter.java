/*
 * Describes one filter of a call to action as a label, a code and a list of string values, and
 * carries them through parcels. writeToParcel and the parcel constructor keep the same order
 * (label, code, values), because parcel reads are positional. getValues hands out a fresh list on
 * every call, so the map built by NavigationItemCallToAction.getSelectedFilters holds copies
 * rather than this filter's own list.
 */
package com.evvania.android.data.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Objects;

public class CallToActionExtraFilter implements Parcelable {
    private String label;
    private String code;
    private ArrayList<String> values;

    @Override
    public String toString() {
        return "CallToActionExtraFilter{" +
                "label='" + label + '\'' +
                ", code='" + code + '\'' +
                ", values=" + values +
                '}';
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns an empty list when values is null or empty, so callers never get null. Otherwise it
     * returns a copy, so changes to the result leave this filter untouched.
     */
    public ArrayList<String> getValues() {
        if (CollectionUtils.isEmpty(values)) {
            return new ArrayList<>();
        }

        return new ArrayList<>(values);
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.code);
        dest.writeStringList(this.values);
    }

    protected CallToActionExtraFilter(Parcel in) {
        this.label = in.readString();
        this.code = in.readString();
        // createStringArrayList returns a new list holding the strings written by writeStringList.
        // A null list written there comes back as null, and getValues then turns it into an empty
        // list.
        this.values = in.createStringArrayList();
    }

    public static final Parcelable.Creator<CallToActionExtraFilter> CREATOR = new Parcelable.Creator<CallToActionExtraFilter>() {
        @Override public CallToActionExtraFilter createFromParcel(Parcel source) {
            return new CallToActionExtraFilter(source);
        }

        @Override public CallToActionExtraFilter[] newArray(int size) {
            return new CallToActionExtraFilter[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than a getClass comparison, so an instance of a subclass can
        // equal this one.
        if (!(o instanceof CallToActionExtraFilter)) return false;
        CallToActionExtraFilter that = (CallToActionExtraFilter) o;
        return Objects.equals(label, that.label) && Objects.equals(code, that.code) && Objects.equals(values, that.values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, code, values);
    }
}
