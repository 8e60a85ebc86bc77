/*
 * Models a shop category as the app shows it: ids and name, subcategories, products, banner and
 * info-box content, visibility and display flags, and extra data such as the permalink. Instances
 * come from the no-argument constructor, from fromPermalink, or from a Parcel, which is read back
 * in exactly the order writeToParcel writes. setActiveSubcategory stores an id and looks up its
 * name among the children. getId and getCurrentCategoryName then report that subcategory instead
 * of the category until clearActiveSubcategory resets it.
 */
package com.evvania.android.data.category;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evvania.android.data.MetaInfo;
import com.evvania.android.data.ProductModel;
import com.evvania.android.data.SubcategoryModel;
import com.evvania.android.data.banner.BannerImages;
import com.evvania.android.data.banner.BannerInfoBox;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;

public class CategoryModel implements Parcelable {
    /**
     * getSubcategoryId returns the literal -1 when nothing matches, which equals this value.
     */
    public static final int INVALID_ID = -1;

    public int id;
    public int category_id;
    public String name;

    public ArrayList<SubcategoryModel> children = new ArrayList<>();
    public BannerImages images;

    public ArrayList<ProductModel> products = new ArrayList<>();
    private MetaInfo meta_info = new MetaInfo();
    private BannerInfoBox info_box = new BannerInfoBox();

    /**
     * Starts as a fresh CategoryExtra, but reading from a Parcel can set it to null. That is why
     * getPermalink and hideSisterColors check it for null.
     */
    public CategoryExtra extra = new CategoryExtra();
    private CategoryDisplay display = new CategoryDisplay();
    /**
     * Has no default, so isVisibleInMenu treats a null visibility as not shown and
     * hideVisibilityInMenu does nothing.
     */
    public CategoryVisibility visibility;

    public boolean edit_option;
    private String subcategory_active_name;
    /**
     * Zero or below means no active subcategory, and getId then falls back to id. Neither this nor
     * the active name is written to the Parcel, so a restored model has no active subcategory.
     */
    private int subcategory_active_id;

    public CategoryModel() {
        images = new BannerImages();
    }

    /**
     * Builds an otherwise empty model that carries only a permalink. For example,
     * fromPermalink("dresses").getPermalink() returns "dresses" while id stays 0.
     */
    public static CategoryModel fromPermalink(String permalink) {
        CategoryModel category = new CategoryModel();
        category.extra.permalink = permalink;
        return category;
    }

    public boolean isVisibleInMenu() {
        return this.visibility != null && this.visibility.menu;
    }

    public void hideVisibilityInMenu() {
        if (this.visibility == null) {
            return;
        }
        this.visibility.menu = false;
    }

    public boolean isEditable() {
        return this.edit_option;
    }

    public boolean hideSisterColors() {
        return this.extra != null && this.extra.hide_sister_colors;
    }

    public boolean hasSubcategories() {
        return !CollectionUtils.isEmpty(this.children);
    }

    /**
     * Returns null both when there are no children and when no child has the given id.
     */
    public String getSubcategoryName(int subcategory_id) {
        if (!hasSubcategories()) {
            return null;
        }
        for (SubcategoryModel subcat : children) {
            if (subcat.id == subcategory_id) {
                return subcat.name;
            }
        }
        return null;
    }

    /**
     * Replaces the contents of the existing list rather than the list object, and stamps each
     * passed product with its 1-based position. The third of five products gets position_in_list
     * 3.
     */
    public void setProducts(ArrayList<ProductModel> products) {
        this.products.clear();
        for (int index = 0; index < products.size(); index++) {
            ProductModel product = products.get(index);
            product.position_in_list = index + 1;
            this.products.add(product);
        }
    }

    public String getPermalink() {
        return this.extra == null ? "" : this.extra.getPermalink();
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.category_id);
        dest.writeString(this.name);
        // The write order must match the Parcel constructor field for field; meta_info and display
        // come last, after the edit_option byte.
        dest.writeParcelable(this.info_box, flags);
        dest.writeParcelable(this.images, flags);
        dest.writeParcelable(this.visibility, flags);
        dest.writeParcelable(this.extra, flags);
        dest.writeTypedList(this.children);
        dest.writeTypedList(this.products);
        dest.writeByte(this.edit_option ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.meta_info, flags);
        dest.writeParcelable(this.display, flags);
    }

    protected CategoryModel(Parcel in) {
        this.id = in.readInt();
        this.category_id = in.readInt();
        this.name = in.readString();
        this.info_box = in.readParcelable(BannerInfoBox.class.getClassLoader());
        this.images = in.readParcelable(BannerImages.class.getClassLoader());
        this.visibility = in.readParcelable(CategoryVisibility.class.getClassLoader());
        this.extra = in.readParcelable(CategoryExtra.class.getClassLoader());
        this.children = in.createTypedArrayList(SubcategoryModel.CREATOR);
        this.products = in.createTypedArrayList(ProductModel.CREATOR);
        this.edit_option = in.readByte() != 0;
        this.meta_info = in.readParcelable(MetaInfo.class.getClassLoader());
        this.display = in.readParcelable(CategoryDisplay.class.getClassLoader());
    }

    public static final Creator<CategoryModel> CREATOR = new Creator<CategoryModel>() {
        @Override public CategoryModel createFromParcel(Parcel source) {
            return new CategoryModel(source);
        }

        @Override public CategoryModel[] newArray(int size) {
            return new CategoryModel[size];
        }
    };

    public int getSubcategoryId(String subcategoryPermalink) {
        if (children != null && children.size() != 0 && !TextUtils.isEmpty(subcategoryPermalink)) {
            for (SubcategoryModel subcat : children) {
                if (subcategoryPermalink.equals(subcat.permalink)) {
                    return subcat.id;
                }
            }
        }
        return -1;
    }

    public void setActiveSubcategory(int subcategory_active_id) {
        this.subcategory_active_id = subcategory_active_id;
        // The name is resolved now from children. If no child has this id the name becomes null,
        // and getCurrentCategoryName then shows the category name alone.
        this.subcategory_active_name = getSubcategoryName(subcategory_active_id);
    }

    public int getActiveSubcategoryId() {
        return this.subcategory_active_id;
    }

    public int getId() {
        // With id 12 and active subcategory 34 this returns 34; after clearActiveSubcategory it
        // returns 12.
        return subcategory_active_id <= 0 ? this.id : this.subcategory_active_id;
    }

    public String getCurrentCategoryName() {
        // The suffix is added only when a name was found and the active id differs from the
        // category's own id, giving for example "Shoes - Boots".
        final boolean validActiveSubcategory = !TextUtils.isEmpty(this.subcategory_active_name) &&
                this.subcategory_active_id != this.id;
        return validActiveSubcategory ? this.name + " - " + this.subcategory_active_name : this.name;
    }

    public MetaInfo getMetaInfo() {
        // Recreates a default MetaInfo if reading from a Parcel left it null, so callers always
        // get a non-null object.
        this.meta_info = this.meta_info == null ? new MetaInfo() : this.meta_info;
        return this.meta_info;
    }

    public void clearActiveSubcategory() {
        this.subcategory_active_id = 0;
        this.subcategory_active_name = null;
    }

    public boolean isBestseller() {
        // A bestseller entry is recognized by category_id 0 together with the exact name
        // "Bestsellers".
        return category_id == 0 && "Bestsellers".equals(name);
    }

    public boolean canDisplayBanner() {
        // A missing display object counts as permission to show the banner.
        return display == null || display.banner;
    }

    public String getImage() {
        return this.images.wide;
    }

    public String getTitle() {
        // Returns "" only when there is no info box; if a box is present, its title is returned as
        // it is.
        return this.info_box == null ? "" : this.info_box.title;
    }

    public String getSubtitle() {
        return this.info_box == null ? "" : this.info_box.subtitle;
    }

    public ArrayList<SubcategoryModel> getSubcategories() {
        // Returns the live list, so changes made by the caller affect this model.
        return this.children;
    }
}
