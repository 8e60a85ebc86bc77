/*
 * Holds one product filter, a name and code with a list of selectable values, and passes it
 * between components as a Parcelable. Each FilterValue has an id, label, item count and active
 * flag. setActiveFilter and reset change those flags, and the getters treat the first active value
 * as the applied one. clone gives a deep copy whose values can be toggled without touching the
 * original. writeToParcel and the Parcel constructor must handle fields in the same order: name,
 * code, values, then multiple_selection.
 */
package com.evvania.android.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FilterModel implements Parcelable {
    private static final String SIZE_CODE_KEY = "size";

    public String name;
    public String code;
    public boolean   multiple_selection;
    /**
     * Starts as an empty list, which the Parcel constructor relies on because readTypedList fills
     * an existing list.
     */
    private ArrayList<FilterValue> values = new ArrayList<>();

    public FilterModel() {

    }

    public FilterModel clone() {
        FilterModel filter = new FilterModel();
        filter.name = name;
        filter.code = code;
        filter.multiple_selection = multiple_selection;
        // Values are copied one by one, so toggling active on the clone leaves this filter
        // unchanged.
        filter.values = FilterValue.clone(values);
        return filter;
    }

    private FilterModel(Parcel in) {
        this();
        this.name = in.readString();
        this.code = in.readString();
        // readTypedList appends into the empty values list using FilterValue.CREATOR, and must sit
        // between code and multiple_selection to match writeToParcel.
        in.readTypedList(this.values, FilterValue.CREATOR);
        this.multiple_selection = in.readInt() == 1;
    }

    public ArrayList<FilterValue> getFilterValues() {
        return values;
    }

    public void reset() {
        for (FilterValue value : values) {
            value.reset();
        }
    }

    /**
     * Makes the value with the given id active and resets all others: for values 1, 2 and 3 with
     * id 2, only 2 stays active. An unknown id leaves none active, and if several values share the
     * id, all of them become active.
     */
    public void setActiveFilter(int id) {
        for (FilterValue filterValue : values) {
            if (filterValue.id == id) {
                filterValue.active = true;
            } else {
                filterValue.reset();
            }
        }
    }

    /**
     * Returns the first active value, or null when none is active.
     */
    public FilterValue getActiveFilter() {
        for (FilterValue filterValue : values) {
            if (filterValue.active) {
                return filterValue;
            }
        }

        return null;
    }

    /**
     * Uses the same first-active rule as getActiveFilter but returns only its label, or null when
     * nothing is applied.
     */
    public String getAppliedFilterValue() {
        for (FilterValue filterValue : values) {
            if (filterValue.active) {
                return filterValue.label;
            }
        }

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.name);
        out.writeString(this.code);
        out.writeTypedList(this.values);
        // The boolean is stored as 1 or 0 and read back as true only for 1.
        out.writeInt(this.multiple_selection ? 1 : 0);
    }

    public static final Parcelable.Creator<FilterModel> CREATOR = new Parcelable.Creator<FilterModel>() {
        public FilterModel createFromParcel(Parcel in) {
            return new FilterModel(in);
        }

        public FilterModel[] newArray(int size) {
            return new FilterModel[size];
        }
    };

    @Override
    public String toString() {
        return "FilterModel{" +
                "name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", multiple_selection=" + multiple_selection +
                ", values=" + values +
                '}';
    }

    public boolean isSizeFilter() {
        // Matches any code that contains "size", so "shoe_size" counts as well as "size". code
        // must be non-null here.
        return code.contains(SIZE_CODE_KEY);
    }

    public static class FilterValue implements Parcelable {
        public int id;
        public String label;
        public int count;
        public boolean active;

        public FilterValue() {
        }

        /**
         * Deep-copies each element into a new list; values must be non-null.
         */
        public static ArrayList<FilterValue> clone(ArrayList<FilterValue> values) {
            ArrayList<FilterValue> filters = new ArrayList<>();
            for(FilterValue value : values) {
                filters.add(value.clone());
            }
            return filters;
        }

        public FilterValue clone() {
            FilterValue filterValue = new FilterValue();
            filterValue.id = id;
            filterValue.label = label;
            filterValue.count = count;
            filterValue.active = active;
            return filterValue;
        }

        /**
         * Reads id, label, count and active in the order writeToParcel writes them, with active
         * true only for 1.
         */
        private FilterValue(Parcel in) {
            this.id = in.readInt();
            this.label = in.readString();
            this.count = in.readInt();
            this.active = in.readInt() == 1;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeInt(this.id);
            out.writeString(this.label);
            out.writeInt(this.count);
            out.writeInt(this.active ? 1 : 0);
        }

        public void reset() {
            this.active = false;
        }

        @Override
        public String toString() {
            return "FilterValue{" +
                    "id=" + id +
                    ", label='" + label + '\'' +
                    ", count=" + count +
                    ", active=" + active +
                    '}';
        }

        public static final Parcelable.Creator<FilterValue> CREATOR = new Parcelable.Creator<FilterValue>() {
            public FilterValue createFromParcel(Parcel in) {
                return new FilterValue(in);
            }

            public FilterValue[] newArray(int size) {
                return new FilterValue[size];
            }
        };
    }
}
