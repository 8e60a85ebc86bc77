package com.evvania.android.util;

import com.evvania.android.data.catalog.product.ProductOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Orders and filters the values of an extra panty option by their size.
 */
public class PantyUtils {

    // Smallest to largest; a size not listed here goes after all listed ones.
    private static final List<String> SIZE_ORDER = Arrays.asList("XS", "S", "M", "L", "XL", "0X", "1X", "2X", "3X", "4X");

    /**
     * A stable sort, so values of the same (or an unknown) size keep their order. A null list gives
     * an empty one.
     */
    public static ArrayList<ProductOption.OptionValue> getOptionValuesSortedBySize(List<ProductOption.OptionValue> values) {
        ArrayList<ProductOption.OptionValue> sorted = values == null ? new ArrayList<>() : new ArrayList<>(values);
        sorted.sort(Comparator.comparingInt(PantyUtils::sizeRank));
        return sorted;
    }

    /**
     * Keeps the values whose size is the given size, in their order.
     */
    public static ArrayList<ProductOption.OptionValue> getOptionValuesFilteredBySize(List<ProductOption.OptionValue> values, String size) {
        ArrayList<ProductOption.OptionValue> filtered = new ArrayList<>();
        for (ProductOption.OptionValue value : values) {
            if (value.matchesSize(size)) filtered.add(value);
        }
        return filtered;
    }

    private static int sizeRank(ProductOption.OptionValue value) {
        int index = SIZE_ORDER.indexOf(value.getSize().toUpperCase());
        return index < 0 ? SIZE_ORDER.size() : index;
    }
}
