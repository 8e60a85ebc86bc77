/*
 * Models a catalog category: banner text and images, menu visibility, extra data, subcategories
 * and products, and it moves as a Parcelable. Static builders make lightweight categories from an
 * id and a name, from a parent (an "All" entry that shares the parent's id), or from a
 * subcategory. The no-arg constructor creates most nested objects but leaves visibility null, so
 * the visibility checks report false. getProducts pushes the category's hide-sister-colors flag
 * onto each product before returning the list.
 */
package com.evvania.android.data.catalog.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvania.android.data.SubcategoryModel;
import com.evvania.android.data.banner.BannerImages;
import com.evvania.android.data.banner.BannerInfoBox;
import com.evvania.android.data.catalog.product.ProductModel;
import com.evvania.android.util.StringUtils;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;

/**
 * Catalog Category wrapper
 */
public class CategoryModel implements Parcelable {

    private int id;
    private int category_id;
    public String name;

    private BannerInfoBox info_box;
    public BannerImages images;
    public CategoryVisibility visibility;
    public CategoryExtra extra;
    public ArrayList<SubcategoryModel> children;
    private ArrayList<ProductModel> products;
    public boolean edit_option;
    private CategoryDisplay display;

    private String trackingName;

    /**
     * Define a {@link CategoryModel} with the given id and name,
     * the name also being used as tracking name.
     */
    public static CategoryModel buildFrom(int id, String name) {
        CategoryModel category = new CategoryModel();
        category.id = id;
        category.name = name;
        category.trackingName = name;
        return category;
    }

    /**
     * Build a fake {@link CategoryModel} from a parent category
     * used to listing all products of the Parent Category
     */
    public static CategoryModel buildFromParentCategory(int parentId, String parentName) {
        CategoryModel category = new CategoryModel();
        category.id = parentId; // Use same ID of parent category
        category.name = "All";
        // The tracking name joins the parent name and the display name; for example, parentName
        // "Shoes" gives "Shoes - All".
        category.trackingName = String.format("%s - %s", parentName, category.name);
        return category;
    }

    /**
     * Instantiate {@link CategoryModel} from {@link SubcategoryModel}.
     */
    public static CategoryModel buildFromSubcategory(SubcategoryModel model) {
        CategoryModel category = new CategoryModel();
        category.id = model.id;
        category.name = model.name;
        // The constructor has already created extra, so its permalink can be set directly.
        category.extra.permalink = model.permalink;
        return category;
    }

    public CategoryModel() {
        this.children = new ArrayList<>();
        this.products = new ArrayList<>();
        this.images = new BannerImages();
        this.info_box = new BannerInfoBox();
        this.extra = new CategoryExtra();
        this.display = new CategoryDisplay();
    }

    public boolean isVisibleInMenu() {
        // Returns false when no visibility object was set, which is the state after the no-arg
        // constructor.
        return visibility != null && visibility.menu;
    }

    public void hideVisibilityInMenu() {
        // There is nothing to change when visibility is absent, since the menu check already
        // reports false in that case.
        if (visibility == null) return;
        visibility.menu = false;
    }

    public boolean isEditable() {
        return edit_option;
    }

    public boolean hideSisterColors() {
        return extra != null && extra.hide_sister_colors;
    }

    public boolean hasSubcategories() {
        // Treats a null children list and an empty one alike.
        return !CollectionUtils.isEmpty(children);
    }

    public boolean hasSubcategoryWithId(int categoryId) {
        if (!hasSubcategories()) return false;
        // Searches linearly by id and stops at the first match.
        for (SubcategoryModel category : children) {
            if (categoryId == category.id) return true;
        }
        return false;
    }

    public String getPermalink() {
        // Delegates to CategoryExtra, which turns a null or empty permalink into an empty string.
        return extra.getPermalink();
    }

    public ArrayList<ProductModel> getProducts() {
        if (CollectionUtils.isEmpty(products)) {
            // For a null or empty products field a fresh empty list is returned, and the stored
            // field is left as it was.
            return new ArrayList<>();
        } else {
            // Pass the category's hide-sister-colors flag on to every product
            boolean hasCategorySisterColors = hideSisterColors();
            for (ProductModel product : products) {
                // Every product gets the same flag, so each product's own value is overwritten;
                // the list returned is the stored one, not a copy.
                product.hide_sister_colors = hasCategorySisterColors;
            }
            return products;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly. Nested objects go
        // through writeParcelable, which also records null, so a null visibility comes back as
        // null.
        dest.writeInt(this.id);
        dest.writeInt(this.category_id);
        dest.writeString(this.name);
        dest.writeParcelable(this.info_box, flags);
        dest.writeParcelable(this.images, flags);
        dest.writeParcelable(this.visibility, flags);
        dest.writeParcelable(this.extra, flags);
        dest.writeTypedList(this.children);
        dest.writeTypedList(this.products);
        dest.writeByte(edit_option ? (byte) 1 : (byte) 0);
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
        // The lists are rebuilt with each element type's CREATOR, matching the writeTypedList
        // calls on the write side.
        this.children = in.createTypedArrayList(SubcategoryModel.CREATOR);
        this.products = in.createTypedArrayList(ProductModel.CREATOR);
        this.edit_option = in.readByte() != 0;
        this.display = in.readParcelable(CategoryDisplay.class.getClassLoader());
    }

    public int getId() {
        return id;
    }

    public boolean canDisplayBanner() {
        // Banners are allowed by default: a missing display object counts as permission.
        return display == null || display.banner;
    }

    public boolean hasProducts() {
        return !CollectionUtils.isEmpty(products);
    }

    public String getImage() {
        // Falls back to an empty string when there are no images or the wide image is empty.
        return images != null && !StringUtils.isEmpty(images.wide) ? images.wide : "";
    }

    public String getTitle() {
        return info_box == null ? "" : info_box.title;
    }

    public String getSubtitle() {
        return info_box == null ? "" : info_box.subtitle;
    }

    public ArrayList<SubcategoryModel> getSubcategories() {
        return children;
    }

    public String getTrackingName() {
        return trackingName;
    }

    public static final Creator<CategoryModel> CREATOR = new Creator<CategoryModel>() {
        @Override
        public CategoryModel createFromParcel(Parcel source) {
            return new CategoryModel(source);
        }

        @Override
        public CategoryModel[] newArray(int size) {
            return new CategoryModel[size];
        }
    };
}
