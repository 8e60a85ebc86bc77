package com.evvania.android.interfaces;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Receives the selected filters, keyed by filter code, after the customer refines them.
 */
public interface FilterInterface {

    void onFiltersRefined(HashMap<String, ArrayList<String>> selectedFilters);
}
