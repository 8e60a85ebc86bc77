/*
 * Parcelable view of a related product: its ids, title, swatch image and stock flag, passed
 * between Android components.
 */
package com.evvania.android.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvania.android.data.catalog.product.ProductImageUrl;
import com.google.gson.annotations.SerializedName;

public class RelatedProductModel implements Parcelable {

    /**
     * Gson fills product_id from the JSON key id, and getId returns it.
     */
    @SerializedName(value = "id")
    private String product_id;
    private String amid;
    public String title;
    public ProductImageUrl swatch;
    private boolean in_stock;

    /**
     * Reads in the order writeToParcel writes: id, amid, title, swatch, stock flag.
     */
    private RelatedProductModel(Parcel in) {
        product_id = in.readString();
        amid = in.readString();
        title = in.readString();
        swatch = in.readParcelable(ProductImageUrl.class.getClassLoader());
        // The flag is written as 1 or 0, so any nonzero value reads back as in stock.
        in_stock = in.readByte() != 0;
    }

    public static final Creator<RelatedProductModel> CREATOR = new Creator<RelatedProductModel>() {
        @Override
        public RelatedProductModel createFromParcel(Parcel in) {
            return new RelatedProductModel(in);
        }

        @Override
        public RelatedProductModel[] newArray(int size) {
            return new RelatedProductModel[size];
        }
    };

    public String getId() {
        return product_id;
    }

    public String getAmid() {
        return amid;
    }

    public String getTitle() {
        return title;
    }

    /**
     * swatch must be non-null, since its getUrl is called directly.
     */
    public String getSwatchThumbnailUrl() {
        return swatch.getUrl();
    }

    public boolean inStock() {
        return in_stock;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(product_id);
        dest.writeString(amid);
        dest.writeString(title);
        // flags are passed through to the swatch's own writeToParcel.
        dest.writeParcelable(swatch, flags);
        dest.writeInt(in_stock ? 1 : 0);
    }
}
