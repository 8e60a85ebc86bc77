/*
 * Lookup tables and helpers for sizes. The fixed tables are rebuilt on every call and returned as
 * fresh maps, and the bralette table is read from a raw size-chart resource through
 * SizeChartParser each time it is needed. getPreselectedSize picks which size option of a product
 * to select for a user, using the user's stored bra or panty size when it matches an in-stock
 * option and otherwise the first in-stock size.
 */
package com.evvania.android.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.evvania.android.R;
import com.evvania.android.data.UserModel;
import com.evvania.android.data.catalog.product.ProductOption;
import com.evvania.android.data.sizechart.SizeChartParser;
import com.evvania.android.data.sizechart.TableColumnModel;
import com.evvania.android.data.sizechart.TableRowModel;

import java.util.ArrayList;
import java.util.HashMap;

public class SizeUtils {

    /**
     * Outer keys run 27 to 46 without gaps; each maps to a single-entry SparseArray whose one key
     * pairs with nine ascending values, e.g. get(27) holds key 30 with 31 to 39 and get(28) holds
     * the same key 30 with 32 to 40. Some neighbouring keys share identical entries, such as 31
     * and 32.
     */
    public static SparseArray<SparseArray<Integer[]>> getBandChartMatrix() {
        SparseArray<SparseArray<Integer[]>> matrix = new SparseArray<>();
        matrix.put(27, getKeyValueInMap(30, new Integer[]{31, 32, 33, 34, 35, 36, 37, 38, 39}));
        matrix.put(28, getKeyValueInMap(30, new Integer[]{32, 33, 34, 35, 36, 37, 38, 39, 40}));
        matrix.put(29, getKeyValueInMap(32, new Integer[]{33, 34, 35, 36, 37, 38, 39, 40, 41}));
        matrix.put(30, getKeyValueInMap(32, new Integer[]{34, 35, 36, 37, 38, 39, 40, 41, 42}));
        matrix.put(31, getKeyValueInMap(34, new Integer[]{35, 36, 37, 38, 39, 40, 41, 42, 43}));
        matrix.put(32, getKeyValueInMap(34, new Integer[]{35, 36, 37, 38, 39, 40, 41, 42, 43}));
        matrix.put(33, getKeyValueInMap(36, new Integer[]{37, 38, 39, 40, 41, 42, 43, 44, 45}));
        matrix.put(34, getKeyValueInMap(36, new Integer[]{37, 38, 39, 40, 41, 42, 43, 44, 45}));
        matrix.put(35, getKeyValueInMap(36, new Integer[]{37, 38, 39, 40, 41, 42, 43, 44, 45}));
        matrix.put(36, getKeyValueInMap(38, new Integer[]{39, 40, 41, 42, 43, 44, 45, 46, 47}));
        matrix.put(37, getKeyValueInMap(38, new Integer[]{39, 40, 41, 42, 43, 44, 45, 46, 47}));
        matrix.put(38, getKeyValueInMap(38, new Integer[]{39, 40, 41, 42, 43, 44, 45, 46, 47}));
        matrix.put(39, getKeyValueInMap(40, new Integer[]{41, 42, 43, 44, 45, 46, 47, 48, 49}));
        matrix.put(40, getKeyValueInMap(40, new Integer[]{41, 42, 43, 44, 45, 46, 47, 48, 49}));
        matrix.put(41, getKeyValueInMap(42, new Integer[]{43, 44, 45, 46, 47, 48, 49, 50, 51}));
        matrix.put(42, getKeyValueInMap(42, new Integer[]{43, 44, 45, 46, 47, 48, 49, 50, 51}));
        matrix.put(43, getKeyValueInMap(44, new Integer[]{45, 46, 47, 48, 49, 50, 51, 52, 53}));
        matrix.put(44, getKeyValueInMap(44, new Integer[]{45, 46, 47, 48, 49, 50, 51, 52, 53}));
        matrix.put(45, getKeyValueInMap(46, new Integer[]{47, 48, 49, 50, 51, 52, 53, 54, 55}));
        matrix.put(46, getKeyValueInMap(46, new Integer[]{47, 48, 49, 50, 51, 52, 53, 54, 55}));
        return matrix;
    }

    /**
     * Maps positions 0 to 8 to the strings shown; position 5 is "DDD" and position 6 continues
     * with "G".
     */
    public static SparseArray<String> getBustChartMatrix() {
        SparseArray<String> matrix = new SparseArray<>();
        matrix.put(0, "A");
        matrix.put(1, "B");
        matrix.put(2, "C");
        matrix.put(3, "D");
        matrix.put(4, "DD");
        matrix.put(5, "DDD");
        matrix.put(6, "G");
        matrix.put(7, "H");
        matrix.put(8, "I");
        return matrix;
    }

    public static String getBraSize(String bandSize, String cupSize) {
        if (!StringUtils.isEmpty(bandSize) && !StringUtils.isEmpty(cupSize)) {
            // Plain concatenation with no separator, e.g. "34" and "B" give "34B"; if either part
            // is empty the result is the empty string, not null.
            return bandSize + cupSize;
        }
        return "";
    }

    public static String getBraletteSize(Context context, String cupSize) {
        // Returns null when cupSize is not among the parsed entries; the resource is parsed again
        // on every call.
        return getBraletteEntries(context).get(cupSize);
    }

    public static String getDressSizeMeasure(String dressSize) {
        if (StringUtils.isEmpty(dressSize)) return "";
        // Keys are the even strings "0" to "28"; some values hold two entries joined by a comma,
        // e.g. "12" gives "L,0X", and any other non-empty input, such as "3", gives null.
        return getDressSizeMatrix().get(dressSize);
    }

    private static final HashMap<String, String> getDressSizeMatrix() {
        HashMap<String, String> matrix = new HashMap<>();
        matrix.put("0", "XS");
        matrix.put("2", "S");
        matrix.put("4", "S");
        matrix.put("6", "M");
        matrix.put("8", "M");
        matrix.put("10", "L");
        matrix.put("12", "L,0X");
        matrix.put("14", "XL,0X");
        matrix.put("16", "1X");
        matrix.put("18", "1X,2X");
        matrix.put("20", "2X");
        matrix.put("22", "3X");
        matrix.put("24", "3X");
        matrix.put("26", "4X");
        matrix.put("28", "4X");
        return matrix;
    }

    private static SparseArray<Integer[]> getKeyValueInMap(int key, Integer[] value) {
        SparseArray<Integer[]> map = new SparseArray<>();
        map.put(key, value);
        return map;
    }

    private static HashMap<String, String> getBraletteEntries(Context context) {
        // Column 0 of each row holds the result and column 1 a comma-separated list of keys; every
        // row needs at least two columns or get(1) throws.
        ArrayList<TableRowModel> braletteSizes = new SizeChartParser(context, R.raw.bra_fit_guide_xs_4x).getTableRows();
        HashMap<String, String> braletteEntries = new HashMap<>();
        for (TableRowModel row : braletteSizes) {
            ArrayList<TableColumnModel> columns = row.entries;
            String[] cupSizes = columns.get(1).value.split(",");
            for (String cupSize : cupSizes) {
                // Each trimmed key maps to its row's column 0 value, e.g. a row of "S" and "32A,
                // 32B" yields "32A" to "S" and "32B" to "S"; a key repeated in a later row
                // overwrites the earlier one.
                braletteEntries.put(cupSize.trim(), columns.get(0).value);
            }
        }
        return braletteEntries;
    }

    public static ProductOption.OptionValue getPreselectedSize(UserModel user, ProductOption optionInProduct) {
        // Without a user there is no stored size to match, so the first in-stock option is used;
        // optionInProduct must not be null on any path.
        if (user == null) return optionInProduct.getFirstSizeInStock();

        // Bra is tried before panty; a stored size that matches only an out-of-stock option is
        // skipped and the search moves on.
        if (optionInProduct.isBra() && !TextUtils.isEmpty(user.getBraAndCupSize())) {
            for (ProductOption.OptionValue optionValue : optionInProduct.getOptionValues()) {
                if (optionValue.matchesSize(user.getBraAndCupSize()) && optionValue.inStock()) return optionValue;
            }
        }

        if (optionInProduct.isPanty() && !TextUtils.isEmpty(user.getPantySize())) {
            for (ProductOption.OptionValue optionValue : optionInProduct.getOptionValues()) {
                if (optionValue.matchesSize(user.getPantySize()) && optionValue.inStock()) return optionValue;
            }
        }

        // Reached when the product is neither type, the user has no stored size for it, or no
        // matching option is in stock.
        return optionInProduct.getFirstSizeInStock();
    }
}
