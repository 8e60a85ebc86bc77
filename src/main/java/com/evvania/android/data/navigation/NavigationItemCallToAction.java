/*
 * Describes what choosing a navigation entry leads to: a type, a value read as a category id or a
 * URL, an optional path part, and an optional extra that carries filters. NavigationItem checks
 * isSupported in hasCallToAction, reads the numeric id through getCategoryId, and gets a
 * code-to-values map through getSelectedFilters. The parcel constructor and writeToParcel share
 * the field order type, value, path part, extra.
 */
package com.evvania.android.data.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvania.android.util.NumberUtils;
import com.evvania.android.util.StringUtils;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class NavigationItemCallToAction implements Parcelable {
    /**
     * The three type names that hasSupportedType accepts; any other type makes isSupported false.
     */
    public static final String TYPE_CATEGORY = "category";
    public static final String TYPE_FILTERS = "filters";
    public static final String TYPE_URL = "url";

    private String type;
    private String value; // category_id or an url
    private String pathPart;
    private CallToActionExtra extra;

    public String getType() {
        return type;
    }

    public NavigationItemCallToAction() {
        // no-op
    }

    /**
     * Creates a category action with no path part or extra, storing the id as text, so 7 becomes
     * "7".
     */
    public static NavigationItemCallToAction fromCategoryId(int categoryId) {
        NavigationItemCallToAction action = new NavigationItemCallToAction();
        action.type = TYPE_CATEGORY;
        action.value = String.valueOf(categoryId);
        return action;
    }

    private boolean hasSupportedType() {
        return TYPE_URL.equals(type) || TYPE_CATEGORY.equals(type) || TYPE_FILTERS.equals(type);
    }

    /**
     * An action counts only when its type is one of the three constants and its value, as returned
     * by getValue, is not empty.
     */
    public boolean isSupported() {
        return hasSupportedType() && !StringUtils.isEmpty(getValue());
    }

    private boolean hasCategoryValue() {
        return TYPE_CATEGORY.equals(type) || TYPE_FILTERS.equals(type);
    }

    /**
     * Filters actions carry a category id just as category actions do. For example, type "filters"
     * with value "12" gives 12, while type "url" gives 0 whatever its value.
     */
    public int getCategoryId() {
        return hasCategoryValue() && NumberUtils.isNumber(value) ? Integer.parseInt(value) : 0;
    }

    /**
     * Skips filters whose code is empty. When two filters share a code, the later one replaces the
     * earlier in the map. Each value list is a copy from getValues, so the caller may change it
     * freely.
     */
    public HashMap<String, List<String>> getSelectedFilters() {
        HashMap<String, List<String>> map = new HashMap<>();

        if (extra != null && !CollectionUtils.isEmpty(extra.getFilters())) {
            for (CallToActionExtraFilter item : extra.getFilters()) {
                if (!StringUtils.isEmpty(item.getCode())) {
                    map.put(item.getCode(), item.getValues());
                }
            }
        }

        return map;
    }

    /**
     * Trims surrounding spaces, so " 5 " yields "5". A null or empty value gives an empty string
     * rather than null.
     */
    public String getValue() {
        return StringUtils.isEmpty(value) ? "" : value.trim();
    }

    public CallToActionExtra getExtra() {
        return extra;
    }

    public String getPathPart() {
        return StringUtils.isEmpty(pathPart) ? "" : pathPart;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Order must match the parcel constructor. extra may be null; writeParcelable records the null
     * and readParcelable returns it as null.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.value);
        dest.writeString(this.pathPart);
        dest.writeParcelable(this.extra, flags);
    }

    protected NavigationItemCallToAction(Parcel in) {
        this.type = in.readString();
        this.value = in.readString();
        this.pathPart = in.readString();
        this.extra = in.readParcelable(CallToActionExtra.class.getClassLoader());
    }

    public static final Parcelable.Creator<NavigationItemCallToAction> CREATOR = new Parcelable.Creator<NavigationItemCallToAction>() {
        @Override public NavigationItemCallToAction createFromParcel(Parcel source) {
            return new NavigationItemCallToAction(source);
        }

        @Override public NavigationItemCallToAction[] newArray(int size) {
            return new NavigationItemCallToAction[size];
        }
    };

    @Override
    public String toString() {
        return "NavigationItemCallToAction{" +
                "type='" + type + '\'' +
                ", value='" + value + '\'' +
                ", extra=" + extra +
                '}';
    }

    /**
     * pathPart is left out here and in hashCode, so two actions that differ only in path part
     * compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NavigationItemCallToAction that = (NavigationItemCallToAction) o;
        return Objects.equals(type, that.type) &&
                Objects.equals(value, that.value) &&
                Objects.equals(extra, that.extra);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, value, extra);
    }
}
