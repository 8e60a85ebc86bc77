/*
 * Represents one node of a navigation tree: a labelled entry with an optional call to action,
 * child nodes, segment lists, a permalink, a sort position and a thumbnail. Nodes are built from
 * categories through fromCategory, copied with from, or restored from a parcel. The tree itself
 * lives in each parent's items list, while parentId only records the link as a string. The call to
 * action supplies the category id, link, path part and internal filters, and some getters
 * dereference it without checking that it is present.
 */
package com.evvania.android.data.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvania.android.data.Segment;
import com.evvania.android.data.catalog.category.Category;
import com.evvania.android.util.StringUtils;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class NavigationItem implements Parcelable {
    private String id;
    private String label;
    private String parentId;
    private NavigationItemCallToAction cta;
    /**
     * Children stay in insertion order until getChildren sorts them in place by position.
     */
    private ArrayList<NavigationItem> items = new ArrayList<>();
    private ArrayList<Segment> segments = new ArrayList<>();
    private ArrayList<Segment> excludedSegments = new ArrayList<>();
    private String permalink;
    private int position;
    private String thumbnail;
    /**
     * Public and returned by getVisibleFilters without a copy. It is parcelled, and from copies it
     * by reference, but it plays no part in equals, hashCode or toString.
     */
    public Map<String, List<String>> visibleFilters = new HashMap<>();

    public NavigationItem() {
        // no-op
    }

    public String getId() {
        return id;
    }

    public boolean hasLabel() {
        return !StringUtils.isEmpty(label);
    }

    /**
     * A node counts as primary whenever StringUtils.isEmpty reports parentId empty, whether or not
     * it has children, so a node can be both primary and a parent.
     */
    public boolean isPrimary() {
        return StringUtils.isEmpty(parentId);
    }

    public boolean isParent() {
        return hasChildren();
    }

    /**
     * Only childless nodes with a parentId are children; a node that has children is a parent,
     * never a child, even when it has a parentId.
     */
    public boolean isChild() {
        return !hasChildren() && !StringUtils.isEmpty(parentId);
    }

    /**
     * Requires the call to action to have a supported type and a non-empty value.
     * getCallToActionType and getLink do not make this check.
     */
    public boolean hasCallToAction() {
        return cta != null && cta.isSupported();
    }

    /**
     * Builds a new map on each call, so callers can change it. The map stays empty unless
     * hasCallToAction holds, in which case it takes the code-to-values entries from the call to
     * action's filters.
     */
    public Map<String, List<String>> getInternalFilters() {
        Map<String, List<String>> map = new HashMap<>();

        if (hasCallToAction()) {
            map.putAll(cta.getSelectedFilters());
        }

        return map;
    }

    public Map<String, List<String>> getVisibleFilters() {
        return visibleFilters;
    }

    /**
     * Returns 0 when there is no call to action, and also when the call to action has no numeric
     * category value.
     */
    public int getCategoryId() {
        return getCallToAction() == null ? 0 : getCallToAction().getCategoryId();
    }

    /**
     * Precondition: cta must be set, because it is dereferenced directly. Nodes made by
     * fromCategory always have one.
     */
    public String getCallToActionType() {
        return cta.getType();
    }

    public String getLabel() {
        return label;
    }

    public String getParentId() {
        return parentId;
    }

    /**
     * Same precondition as getCallToActionType. The result is the trimmed value, or an empty
     * string when the value is empty.
     */
    public String getLink() {
        return cta.getValue();
    }

    public NavigationItemCallToAction getCallToAction() {
        return cta;
    }

    public String getPathPart() {
        return cta == null ? "" : cta.getPathPart();
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    /**
     * When no permalink is stored, derives one from the label with StringUtils.nameAsPermalink on
     * each call; the derived value is not stored.
     */
    public String getPermalink() {
        return StringUtils.isEmpty(permalink) ? StringUtils.nameAsPermalink(label) : permalink;
    }

    public void addChild(NavigationItem navigationItem) {
        items.add(navigationItem);
    }

    public boolean hasChildren() {
        return !CollectionUtils.isEmpty(items);
    }

    /**
     * Sorts the stored list in place and returns it, so the caller sees, and can change, the
     * node's own children. For example, positions 3, 1, 2 come back ordered 1, 2, 3.
     */
    public ArrayList<NavigationItem> getChildren() {
        if (hasChildren()) {
            Collections.sort(items, (item1, item2) -> item1.position - item2.position);
        }

        return items;
    }

    /**
     * Returns a new empty list when the field is null; otherwise it returns the stored list
     * itself.
     */
    public ArrayList<Segment> getSegments() {
        return segments == null ? new ArrayList<>() : segments;
    }

    public ArrayList<Segment> getExcludedSegments() {
        return excludedSegments == null ? new ArrayList<>() : excludedSegments;
    }

    public String getThumbnail() {
        return StringUtils.isEmpty(thumbnail) ? "" : thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the parcel constructor exactly, because reads are positional.
     * writeList parcels each child NavigationItem in turn, so the whole subtree is written.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.label);
        dest.writeString(this.parentId);
        dest.writeParcelable(this.cta, flags);
        dest.writeList(this.items);
        dest.writeList(this.segments);
        dest.writeList(this.excludedSegments);
        dest.writeString(this.permalink);
        dest.writeInt(this.position);
        dest.writeMap(this.visibleFilters);
        dest.writeString(this.thumbnail);
    }

    protected NavigationItem(Parcel in) {
        this.id = in.readString();
        this.label = in.readString();
        this.parentId = in.readString();
        this.cta = in.readParcelable(NavigationItemCallToAction.class.getClassLoader());
        this.items = new ArrayList<>();
        in.readList(this.items, NavigationItem.class.getClassLoader());
        this.segments = new ArrayList<>();
        in.readList(this.segments, Segment.class.getClassLoader());
        this.excludedSegments = new ArrayList<>();
        in.readList(this.excludedSegments, Segment.class.getClassLoader());
        this.permalink = in.readString();
        this.position = in.readInt();
        this.visibleFilters = in.readHashMap(HashMap.class.getClassLoader());
        this.thumbnail = in.readString();
    }

    public static final Creator<NavigationItem> CREATOR = new Creator<NavigationItem>() {
        @Override
        public NavigationItem createFromParcel(Parcel source) {
            return new NavigationItem(source);
        }

        @Override
        public NavigationItem[] newArray(int size) {
            return new NavigationItem[size];
        }
    };

    /**
     * Copies the tree structure deeply by recursing into every child, but shares cta, both segment
     * lists and visibleFilters with the source. permalink and thumbnail are not copied, so the
     * copy's getPermalink falls back to the label and getThumbnail returns an empty string.
     */
    public static NavigationItem from(NavigationItem item) {
        NavigationItem newItem = new NavigationItem();
        newItem.id = item.id;
        newItem.label = item.label;
        newItem.parentId = item.parentId;
        newItem.cta = item.cta;

        for (NavigationItem child : item.items) {
            newItem.items.add(from(child));
        }

        newItem.segments = item.segments;
        newItem.excludedSegments = item.excludedSegments;
        newItem.position = item.position;
        newItem.visibleFilters = item.visibleFilters;

        return newItem;
    }

    public static NavigationItem fromCategory(Category category) {
        // Uppercases the category name for the label; the id, permalink and thumbnail pass to the
        // other overload unchanged.
        return fromCategory(category.getId(), category.getName().toUpperCase(), category.getPermalink(), category.getThumbnail());
    }

    /**
     * Builds a primary leaf node with no parentId, no children and position 0. For example, id 42
     * gives id "42" and a category call to action whose value is "42".
     */
    public static NavigationItem fromCategory(int categoryId, String categoryName, String categoryPermalink, String categoryThumbnail) {
        NavigationItem categoryNavigationItem = new NavigationItem();
        categoryNavigationItem.id = String.valueOf(categoryId);
        categoryNavigationItem.label = categoryName;
        categoryNavigationItem.cta = NavigationItemCallToAction.fromCategoryId(categoryId);
        categoryNavigationItem.permalink = categoryPermalink;
        categoryNavigationItem.thumbnail = categoryThumbnail;
        return categoryNavigationItem;
    }

    @Override
    public String toString() {
        return "NavigationItem{" +
                "id='" + id + '\'' +
                ", label='" + label + '\'' +
                ", parentId='" + parentId + '\'' +
                ", cta=" + cta +
                ", items=" + items +
                ", segments=" + segments +
                ", excludedSegments=" + excludedSegments +
                ", permalink='" + permalink + '\'' +
                ", position=" + position +
                '\'' +
                ", thumbnail=" + thumbnail +
                '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NavigationItem that = (NavigationItem) o;
        // visibleFilters is left out, so two nodes that differ only in visible filters compare
        // equal. Children are compared element by element through items, which recurses down the
        // tree.
        return position == that.position &&
                Objects.equals(id, that.id) &&
                Objects.equals(label, that.label) &&
                Objects.equals(parentId, that.parentId) &&
                Objects.equals(cta, that.cta) &&
                Objects.equals(items, that.items) &&
                Objects.equals(segments, that.segments) &&
                Objects.equals(excludedSegments, that.excludedSegments) &&
                Objects.equals(permalink, that.permalink) &&
                Objects.equals(thumbnail, that.thumbnail);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, label, parentId, cta, items, segments, excludedSegments, permalink, position, thumbnail);
    }
}
