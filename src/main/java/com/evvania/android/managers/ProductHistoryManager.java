package com.evvania.android.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a most-recent-first list of viewed product ids in default SharedPreferences under
 * productAmids, as a JSON array; a missing key reads as an empty list. Each read or write parses
 * or rewrites the whole list, using the context from FacebookSdk, which must already be
 * initialised.
 */
public class ProductHistoryManager {

    private static ProductHistoryManager instance;

    public static ProductHistoryManager getInstance() {
        if (instance == null) {
            instance = new ProductHistoryManager();
        }
        return instance;
    }

    public ArrayList<String> getRecentlyViewedProducts() {
        Context context = FacebookSdk.getApplicationContext();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String json = preferences.getString("productAmids", "[]");
        return new Gson().fromJson(json, new TypeToken<List<String>>() {}.getType());
    }

    /**
     * An id already in the list is moved to the front instead of duplicated, and only the first
     * ten are saved. Example: with ids a to j stored, adding k saves k,a..i and drops j; adding e
     * saves e,a,b,c,d,f..j.
     */
    public void addProduct(String amid) {
        ArrayList<String> list = getRecentlyViewedProducts();
        if (list.contains(amid)) {
            list.remove(amid);
        }
        list.add(0, amid);

        Context context = FacebookSdk.getApplicationContext();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putString("productAmids", new Gson().toJson(list.subList(0, Math.min(list.size(), 10)))).apply();
    }
}
