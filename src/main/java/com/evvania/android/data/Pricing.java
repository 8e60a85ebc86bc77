/*
 * Holds a product's regular price as an integer, its catalog promotion refs and a map of named
 * promotions, and carries them through Android Parcels. update merges incoming pricing into an
 * existing instance. The adjust methods shift the regular price and every catalog promo by the
 * same integer difference. The Parcel constructor reads back exactly the sequence that
 * writeToParcel produces.
 */
package com.evvania.android.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvania.android.data.promotion.CatalogPromoRef;
import com.evvania.android.util.PriceFormatUtils;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Pricing implements Parcelable {
    /**
     * Stored as an integer amount; getRegularPrice converts it through
     * PriceFormatUtils.getPriceInDollars.
     */
    private int regular;
    public ArrayList<CatalogPromoRef> catalog_promos;
    public Map<String, PricePromotionModel> promotion;

    public Pricing() {
        promotion = new HashMap<>();
    }

    public void update(Pricing incomingPricing) {
        regular = incomingPricing.regular;

        // Keep the current promotion map unless it is null or empty.
        if (promotion == null || promotion.size() == 0) {
            promotion = incomingPricing.promotion;
        }

        // Catalog promos are always taken from the incoming pricing.
        catalog_promos = incomingPricing.catalog_promos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(regular);
        // promotion must be non-null here. The count is written first so the reader knows how many
        // key and value pairs follow.
        dest.writeInt(promotion.size());
        for (Map.Entry<String, PricePromotionModel> entry : promotion.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }
        // A null list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(catalog_promos);
    }

    protected Pricing(Parcel in) {
        regular = in.readInt();
        int size = in.readInt();
        promotion = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            PricePromotionModel value = in.readParcelable(PricePromotionModel.class.getClassLoader());
            promotion.put(key, value);
        }
        catalog_promos = in.createTypedArrayList(CatalogPromoRef.CREATOR);
    }

    public static final Creator<Pricing> CREATOR = new Creator<Pricing>() {
        @Override
        public Pricing createFromParcel(Parcel in) {
            return new Pricing(in);
        }

        @Override
        public Pricing[] newArray(int size) {
            return new Pricing[size];
        }
    };

    public float getRegularPrice() {
        return PriceFormatUtils.getPriceInDollars(this.regular);
    }

    public void adjustRegularPrice(int diffPrice) {
        // Example: regular 2500 with diffPrice -500 becomes 2000. No lower bound is applied.
        this.regular += diffPrice;
    }

    public void adjustCatalogPromos(int diffPrice) {
        // Null and empty lists both return here, since there is nothing to adjust.
        if (CollectionUtils.isEmpty(this.catalog_promos)) {
            return;
        }

        for (CatalogPromoRef ref : this.catalog_promos) {
            ref.adjustPrice(diffPrice);
        }
    }
}
