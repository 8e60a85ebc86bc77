package com.evvania.android.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A customer segment condition: a segment type (membership, experiment, ...) and the values that
 * match it. A customer matches when one of its segment values is in values.
 */
public class Segment implements Parcelable {

    public String type;
    public List<String> values = new ArrayList<>();

    public Segment(String type, List<String> values) {
        this.type = type;
        this.values = values;
    }

    protected Segment(Parcel in) {
        this.type = in.readString();
        this.values = in.createStringArrayList();
    }

    public String getType() {
        return type;
    }

    public List<String> getValues() {
        return values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeStringList(this.values);
    }

    public static final Parcelable.Creator<Segment> CREATOR = new Parcelable.Creator<Segment>() {
        public Segment createFromParcel(Parcel source) {
            return new Segment(source);
        }

        public Segment[] newArray(int size) {
            return new Segment[size];
        }
    };
}
