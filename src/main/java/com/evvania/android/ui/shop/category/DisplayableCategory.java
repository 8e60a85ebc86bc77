/*
 * Carries a category to display: its ids, label, preset filters and a permalink. It is built from
 * a navigation item or from raw values and passed between components as a Parcelable. The
 * factories differ in how they derive the id and the permalink, and getPermalink adds a leading
 * slash each time the permalink is read. Parceling writes and reads the five fields in the same
 * order, with the filter map sent as a Serializable.
 */
package com.evvania.android.ui.shop.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvania.android.data.navigation.NavigationItem;

import java.util.ArrayList;
import java.util.HashMap;

public class DisplayableCategory implements Parcelable {

    private String id;
    private int categoryId;
    private String name;
    /**
     * Stored and returned by reference, so changes made through the getter affect this object.
     */
    private HashMap<String, ArrayList<String>> selectedFilters;
    private String permalink;

    // Region - Accessors

    public String getId() {
        return id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public HashMap<String, ArrayList<String>> getSelectedFilters() {
        return selectedFilters;
    }

    /**
     * For example, "shoes" becomes "/shoes". A null permalink becomes "/null", because
     * String.format prints null as that text.
     */
    public String getPermalink() {
        // Include leading slash
        return String.format("/%s", permalink);
    }

    // Region - Initializers

    public DisplayableCategory(String id, int categoryId, String name, HashMap<String, ArrayList<String>> filters, String permalink) {
        this.id = id;
        this.categoryId = categoryId;
        this.name = name;
        this.selectedFilters = filters;
        this.permalink = permalink;
    }

    /**
     * For example, parent "women" and item "shoes" give "women/shoes", while parent "sale" and
     * item "sale" give "sale". A null parentPermalink throws a NullPointerException at the equals
     * call.
     */
    public static DisplayableCategory fromNavigationItem(String parentPermalink, NavigationItem navigationItem) {
        // Nest the item's permalink under the parent's, unless both are the same
        String permalink = parentPermalink.equals(navigationItem.getPermalink())
                ? navigationItem.getPermalink()
                : String.format("%s/%s", parentPermalink, navigationItem.getPermalink());

        // The raw HashMap cast throws a ClassCastException if getInternalFilters returns any other
        // Map type.
        return new DisplayableCategory(
                navigationItem.getId(),
                navigationItem.getCategoryId(),
                navigationItem.getLabel(),
                (HashMap) navigationItem.getInternalFilters(),
                permalink
        );
    }

    public static DisplayableCategory fromNavigationItem(NavigationItem navigationItem) {
        return new DisplayableCategory(
                navigationItem.getId(),
                navigationItem.getCategoryId(),
                navigationItem.getLabel(),
                (HashMap) navigationItem.getInternalFilters(),
                navigationItem.getPermalink()
        );
    }

    public static DisplayableCategory fromCategory(int categoryId, String name, HashMap<String, ArrayList<String>> filters, String permalink) {
        // The id is the decimal text of categoryId; for example 42 gives "42".
        return new DisplayableCategory(String.valueOf(categoryId), categoryId, name, filters, permalink);
    }



    // Region - Parcelable

    public static final Creator<DisplayableCategory> CREATOR = new Creator<DisplayableCategory>() {
        @Override
        public DisplayableCategory createFromParcel(Parcel source) {
            return new DisplayableCategory(source);
        }

        @Override
        public DisplayableCategory[] newArray(int size) {
            return new DisplayableCategory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.categoryId);
        dest.writeString(this.name);
        // The map goes through Java serialization, so its keys and lists must be serializable.
        dest.writeSerializable(this.selectedFilters);
        dest.writeString(this.permalink);
    }

    /**
     * Leaves every field at its default value: null for the references and 0 for categoryId.
     */
    public DisplayableCategory() {
    }

    protected DisplayableCategory(Parcel in) {
        this.id = in.readString();
        this.categoryId = in.readInt();
        this.name = in.readString();
        // The reads must follow exactly the write order in writeToParcel. The cast of the
        // deserialized map is unchecked.
        this.selectedFilters = (HashMap<String, ArrayList<String>>) in.readSerializable();
        this.permalink = in.readString();
    }
}
