/*
 * Single callback that hands over saved customer sizes as a map from string keys to values.
 */
package com.evvania.android.interfaces;

import java.util.HashMap;

public interface SizeGuideInterface {
    void onSaveCustomerSizes(HashMap<String, Object> sizes);
}
