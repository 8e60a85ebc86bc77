/*
 * Static helpers that work on lists of FilterModel by their active values. They count active
 * filters, list each active filter's code and label, map each filter code to its active value's
 * id, and copy active selections from one list to another by matching codes. A null or empty list
 * gives an empty result, zero or null rather than an error, except that getFilterByCode needs a
 * non-null code.
 */
package com.evvania.android.data.category;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.evvania.android.data.FilterModel;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;

public class FilterUtils {
    public static ArrayMap<String, Integer> buildActiveFilterParamsMap(ArrayList<FilterModel> filters) {
        ArrayMap<String, Integer> activeFilterMap = new ArrayMap<>();
        if (filters == null) {
            return activeFilterMap;
        }
        for (FilterModel filter : filters) {
            FilterModel.FilterValue activeFilter = filter.getActiveFilter();
            if (activeFilter != null) {
                // Adds one entry per filter with an active value; if two filters share a code, the
                // later one overwrites the earlier.
                activeFilterMap.put(filter.code, activeFilter.id);
            }
        }
        return activeFilterMap;
    }

    public static void setActiveFilters(ArrayList<FilterModel> sourceFilters,
                                        ArrayList<FilterModel> targetFilters) {
        if (targetFilters == null) {
            return;
        }
        // Source selections are keyed by code, so a target filter changes only when an active
        // source filter has the same code; targets without a match keep their current state.
        SimpleArrayMap<String, Integer> map = buildActiveFilterParamsMap(sourceFilters);
        for (FilterModel target : targetFilters) {
            if (map.containsKey(target.code)) {
                target.setActiveFilter(map.get(target.code));
            }
        }
    }

    public static int getNumberOfActiveFilters(ArrayList<FilterModel> filters) {
        if (CollectionUtils.isEmpty(filters)) {
            return 0;
        }
        int activeFilterCount = 0;
        for (FilterModel filter : filters) {
            if (filter.getActiveFilter() != null) {
                activeFilterCount++;
            }
        }
        return activeFilterCount;
    }

    /**
     * Find a filter by code
     */
    public static FilterModel getFilterByCode(ArrayList<FilterModel> filterList, String code) {
        if (CollectionUtils.isEmpty(filterList)) {
            return null;
        }
        for (FilterModel filter : filterList) {
            // code.equals is called on the argument, so a null code throws once the list is
            // non-empty, while a null filter.code simply fails to match.
            if (code.equals(filter.code)) {
                return filter;
            }
        }
        return null;
    }

    public static ArrayList<ActiveFilter> getActiveFilters(ArrayList<FilterModel> filters) {
        ArrayList<ActiveFilter> activeFilters = new ArrayList<>();

        if (CollectionUtils.isEmpty(filters)) {
            return activeFilters;
        }

        for (FilterModel filter : filters) {
            FilterModel.FilterValue activeFilter = filter.getActiveFilter();
            if (activeFilter != null) {
                // Pairs each filter's code with its active value's label, keeping the order of the
                // input list.
                activeFilters.add(new ActiveFilter(filter.code, activeFilter.label));
            }
        }
        return activeFilters;
    }

    public static class ActiveFilter {
        private String code;
        private String label;

        public ActiveFilter(String code, String label) {
            this.code = code;
            this.label = label;
        }

        public String getCode() {
            return code;
        }

        public String getLabel() {
            return label;
        }
    }

    public static String getAppliedFilterBySize(ArrayList<FilterModel> filters) {
        if (CollectionUtils.isEmpty(filters)) {
            return null;
        }
        for (FilterModel filter : filters) {
            // Only the first size filter counts: its applied value is returned as it is, and any
            // later size filters are ignored.
            if (filter.isSizeFilter()) {
                return filter.getAppliedFilterValue();
            }
        }
        return null;
    }
}
