/*
 * Describes a catalog filter with a name, a code and a list of selectable values, each value
 * holding an id, a label and a count. The filter and its nested FilterValue are both Parcelable.
 * The filter writes its values with writeTypedList and reads them back with FilterValue.CREATOR,
 * so each write order must stay in step with its reader.
 */
package com.evvania.android.data.catalog.filter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FilterModel implements Parcelable {

    public String name;
    public String code;
    /**
     * The initializer creates this list empty, so it already exists when the Parcel constructor
     * fills it in place through readTypedList.
     */
    private ArrayList<FilterValue> values = new ArrayList<>();

    public FilterModel() {
    }

    private FilterModel(Parcel source) {
        this();
        this.name = source.readString();
        this.code = source.readString();
        source.readTypedList(values, FilterValue.CREATOR);
    }

    public ArrayList<FilterValue> getFilterValues() {
        // Returns the stored list itself, so any change a caller makes changes this filter.
        return values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeTypedList(this.values);
    }

    @Override
    public String toString() {
        return "FilterModel{" +
                "name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", values=" + values +
                '}';
    }

    /**
     * One selectable option of a filter. Its only constructor is private and reads from a Parcel,
     * so instances are built through CREATOR.
     */
    public static class FilterValue implements Parcelable {

        public int id;
        public String label;
        public int count;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order id, label, count must match the private Parcel constructor below.
            dest.writeInt(this.id);
            dest.writeString(this.label);
            dest.writeInt(this.count);
        }

        private FilterValue(Parcel source) {
            this.id = source.readInt();
            this.label = source.readString();
            this.count = source.readInt();
        }

        public static final Creator<FilterValue> CREATOR = new Creator<FilterValue>() {
            @Override
            public FilterValue createFromParcel(Parcel source) {
                return new FilterValue(source);
            }

            @Override
            public FilterValue[] newArray(int size) {
                return new FilterValue[size];
            }
        };

        @Override
        public String toString() {
            return "FilterValue{" +
                    "id=" + id +
                    ", label='" + label + '\'' +
                    ", count=" + count +
                    '}';
        }
    }

    public static final Creator<FilterModel> CREATOR = new Creator<FilterModel>() {
        @Override
        public FilterModel createFromParcel(Parcel source) {
            return new FilterModel(source);
        }

        @Override
        public FilterModel[] newArray(int size) {
            return new FilterModel[size];
        }
    };
}
