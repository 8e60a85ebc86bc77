/*
 * Merges the two recommendation lists from the response into one new list.
 */
package com.evvania.android.data.cart;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class RecommendationsAPIResponse {
    public List<PantyRecommendation> extra_panties;
    public List<PantyRecommendation> panties;

    /**
     * extra_panties come first, then panties; a null or empty list is skipped, so the result can
     * be empty but never null.
     */
    public List<PantyRecommendation> buildRecommendedItems() {
        ArrayList<PantyRecommendation> recommendedItems = new ArrayList<>();
        if (!CollectionUtils.isEmpty(this.extra_panties)) recommendedItems.addAll(this.extra_panties);
        if (!CollectionUtils.isEmpty(this.panties)) recommendedItems.addAll(this.panties);
        return recommendedItems;
    }
}
