/*
 * Carries a deep-link target as a numeric id or a permalink with an optional subcategory, and
 * travels between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must keep the same field order, and hasIdOrPermalink tells whether any target is set.
 */
package com.evvania.android.deeplink;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class DeeplinkPayload implements Parcelable {

    public static final Creator<DeeplinkPayload> CREATOR = new Creator<DeeplinkPayload>() {
        @Override
        public DeeplinkPayload createFromParcel(Parcel in) {
            return new DeeplinkPayload(in);
        }

        @Override
        public DeeplinkPayload[] newArray(int size) {
            return new DeeplinkPayload[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is id, permalink, subcategory, filters; the Parcel constructor reads in
        // exactly this order, and reordering either side would mix up the strings.
        dest.writeInt(id);
        dest.writeString(permalink);
        dest.writeString(subcategory_permalink);
        dest.writeString(category_filters);
    }

    /**
     * category_filters has no constructor argument or getter here and is assigned only when
     * unparceling.
     */
    private int id;
    private String permalink;
    private String category_filters;
    private String subcategory_permalink;

    public DeeplinkPayload(int id) {
        this.id = id;
    }

    public DeeplinkPayload(String permalink, String subcategoryPermalink) {
        this.permalink = permalink;
        this.subcategory_permalink = subcategoryPermalink;
    }

    public DeeplinkPayload() {
    }

    protected DeeplinkPayload(Parcel in) {
        this.id = in.readInt();
        this.permalink = in.readString();
        this.subcategory_permalink = in.readString();
        this.category_filters = in.readString();
    }

    /**
     * Zero or negative ids count as absent, so the permalink constructor, which leaves id at 0,
     * gives false.
     */
    public boolean hasId() {
        return id > 0;
    }

    public boolean hasPermalink() { return !TextUtils.isEmpty(permalink); }

    public boolean hasIdOrPermalink() {
        return hasId() || hasPermalink();
    }

    public int getId() {
        return id;
    }

    public String getPermalink() { return permalink; }

    public String getSubcategoryPermalink() { return subcategory_permalink; }
}
