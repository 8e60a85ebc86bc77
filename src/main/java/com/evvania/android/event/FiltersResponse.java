/*
 * Carries the filter data loaded for one category, pairing the category id with the raw API
 * response.
 */
package com.evvania.android.event;

import com.evvania.android.data.remote.FiltersAPIResponse;

public class FiltersResponse {
    public int categoryId;
    public FiltersAPIResponse data;

    public FiltersResponse(int categoryId, FiltersAPIResponse data) {
        this.categoryId = categoryId;
        this.data = data;
    }
}
