/*
 * Container for cart promotions in a list and catalog promotions in a map keyed by string; the
 * no-arg constructor creates both empty. The getters expose the live collections, so callers that
 * modify them modify this object. The list goes through the Parcel with writeList and the map with
 * writeSerializable, and the Parcel constructor reads them back in that order.
 */
package com.evvania.android.data.promotions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

public class Promotions implements Parcelable {
    private ArrayList<CartPromo> cart_promos;
    private HashMap<String, BasePromo> catalog_promos;

    public Promotions() {
        this.cart_promos = new ArrayList<>();
        this.catalog_promos = new HashMap<>();
    }

    public ArrayList<CartPromo> getCartPromos() {
        return cart_promos;
    }

    public HashMap<String, BasePromo> getCatalogPromos() {
        return catalog_promos;
    }

    @Override
    public String toString() {
        return "Promotions{" +
                "cart_promos=" + cart_promos +
                ", catalog_promos=" + catalog_promos +
                '}';
    }

    // ==============================================================================================
    // Parcelable
    // ==============================================================================================

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.cart_promos);
        dest.writeSerializable(this.catalog_promos);
    }

    protected Promotions(Parcel in) {
        this.cart_promos = new ArrayList<>();
        // readList appends into the fresh list and needs CartPromo's class loader to rebuild each
        // entry.
        in.readList(this.cart_promos, CartPromo.class.getClassLoader());
        // The unchecked cast assumes the stream holds the map that writeToParcel wrote.
        this.catalog_promos = (HashMap<String, BasePromo>) in.readSerializable();
    }

    public static final Parcelable.Creator<Promotions> CREATOR = new Parcelable.Creator<Promotions>() {
        public Promotions createFromParcel(Parcel source) {
            return new Promotions(source);
        }

        public Promotions[] newArray(int size) {
            return new Promotions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
