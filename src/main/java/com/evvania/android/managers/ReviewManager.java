/*
 * Keeps an in-memory list of rated products, which is loaded once at construction from the default
 * shared preferences, where it is stored as JSON under "reviewedProducts". saveReview appends to
 * the list and rewrites the whole stored array. clear empties the list and removes the key, so
 * lookups and storage stay in step.
 */
package com.evvania.android.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evvania.android.data.reviews.RatedProduct;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ReviewManager {

    private ArrayList<RatedProduct> ratedProducts;
    private Context context;

    @SuppressWarnings("unchecked")
    public ReviewManager(Context context) {
        this.context = context;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // If the key is present, its string is parsed as a JSON array of RatedProduct. If it is
        // absent, the list starts empty.
        if (prefs.contains("reviewedProducts")) {
            ratedProducts = new Gson().fromJson(prefs.getString("reviewedProducts", null), new TypeToken<ArrayList<RatedProduct>>(){}.getType());
        } else {
            ratedProducts = new ArrayList<>();
        }
    }

    /**
     * Scans the list and returns the first entry whose amid equals the argument, or null if none
     * matches.
     */
    public RatedProduct getRatedProduct(String amid) {
        for (RatedProduct ratedProduct : ratedProducts) {
            if (ratedProduct.getAmid().equals(amid)) {
                return ratedProduct;
            }
        }
        return null;
    }

    public void saveReview(RatedProduct ratedProduct) {
        if (ratedProduct == null) return;
        // No check is made for an existing entry with the same amid, so repeated saves add
        // duplicates and getRatedProduct returns the earliest one.
        ratedProducts.add(ratedProduct);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("reviewedProducts", new Gson().toJson(ratedProducts)).apply();
    }

    public void clear() {
        ratedProducts.clear();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().remove("reviewedProducts").apply();
    }
}
