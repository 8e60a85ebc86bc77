/*
 * Parcelable holder for meta information: a name, title, description and canonical URL. Fields are
 * written to and read from the Parcel in the same order. Each getter returns an empty string
 * instead of null, so callers can use the values directly.
 */
package com.evvania.android.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MetaInfo implements Parcelable {
    private String name;
    private String title;
    private String description;
    private String canonical_url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (name, title, description, canonical_url) must match the Parcel
        // constructor, or the strings arrive in the wrong fields.
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.canonical_url);
    }

    public MetaInfo() {
    }

    /**
     * Reads the four strings in the order writeToParcel writes them. A null field comes back as
     * null and is then masked by the getters.
     */
    protected MetaInfo(Parcel in) {
        this.name = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.canonical_url = in.readString();
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public String getUrl() { return canonical_url == null ? "" : canonical_url; }

    public static final Parcelable.Creator<MetaInfo> CREATOR = new Parcelable.Creator<MetaInfo>() {
        @Override
        public MetaInfo createFromParcel(Parcel source) {
            return new MetaInfo(source);
        }

        @Override
        public MetaInfo[] newArray(int size) {
            return new MetaInfo[size];
        }
    };
}
