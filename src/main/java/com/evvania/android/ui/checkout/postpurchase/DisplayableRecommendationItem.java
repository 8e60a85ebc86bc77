/*
 * Read-only shape of a displayable recommendation item; the two integer constants are candidate
 * values for getType.
 */
package com.evvania.android.ui.checkout.postpurchase;

import androidx.annotation.Keep;

@Keep
public interface DisplayableRecommendationItem {
    int TYPE_EXTRA_PANTY = 1;
    int TYPE_PANTY = 2;

    int getType();
    String getId();
    String getSize();
    String getName();
    String getShape();
    float getPrice();
    int getQuantity();
}
