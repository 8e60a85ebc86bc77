/*
 * Parcelable size option, such as bra band or cup. It holds a display name, a code, the list of
 * allowed values and the value picked.
 */
package com.evvania.android.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SizeOptionModel implements Parcelable {
    /**
     * Known values for code: one for band options and one for cup options.
     */
    public static final String BAND_SIZE_CODE = "bra_size";
    public static final String CUP_SIZE_CODE = "cup_size";

    // Human friendly option name
    public String name;
    // Option code, e.g. band code 'bra_size' and cup option code 'cup_size'.
    public String code;

    private ArrayList<String> values = new ArrayList<>();

    // Currently selected option value; reset() clears it.
    private String selectedValue;

    /**
     * Returns the live list, not a copy, so callers that add values change this model.
     */
    public ArrayList<String> getValues() {
        return values;
    }

    public void setSelectedValue(String value) {
        selectedValue = value;
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public void reset() {
        // Sets an empty string, not null, so getSelectedValue returns "" after a reset.
        selectedValue = "";
    }

    public SizeOptionModel() { }

    private SizeOptionModel(Parcel in) {
        // this() leaves values as a new empty list, and readSerializable below replaces it with
        // the parceled list.
        this();
        name = in.readString();
        code = in.readString();
        selectedValue = in.readString();
        // Unchecked cast. It holds only if writeToParcel wrote the fields in the same order: name,
        // code, selectedValue, values.
        values = (ArrayList<String>) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(code);
        out.writeString(selectedValue);
        out.writeSerializable(values);
    }

    public static final Parcelable.Creator<SizeOptionModel> CREATOR = new Parcelable.Creator<SizeOptionModel>() {
        @Override
        public SizeOptionModel createFromParcel(Parcel in) {
            return new SizeOptionModel(in);
        }

        @Override
        public SizeOptionModel[] newArray(int size) {
            return new SizeOptionModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
