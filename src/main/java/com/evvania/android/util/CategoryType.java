/*
 * Maps a category name to an integer code by lowercasing it and checking whether it contains one
 * of nine keywords read from string resources. Codes run from 1 to 9, and 0 means the name was
 * empty or matched nothing.
 */
package com.evvania.android.util;

import android.content.Context;
import android.text.TextUtils;

import com.evvania.android.R;

public class CategoryType {

    public static int getType(Context context, String categoryName) {
        // Null or empty names return 0 before any resource lookup.
        if (TextUtils.isEmpty(categoryName)) {
            return 0;
        }

        // Lowercasing uses the default locale; the keyword resources are compared exactly as
        // stored, so matching ignores only the name's case.
        categoryName = categoryName.toLowerCase();
        // The checks are ordered: a name containing several keywords gets the code of the earliest
        // check it passes.
        if (categoryName.contains(context.getString(R.string.category_type_bra))) {
            return 1;
        } else if (categoryName.contains(context.getString(R.string.category_type_bralette))) {
            return 2;
        } else if (categoryName.contains(context.getString(R.string.category_type_corset))) {
            return 3;
        } else if (categoryName.contains(context.getString(R.string.category_type_swimwear))) {
            return 4;
        } else if (categoryName.contains(context.getString(R.string.category_type_activewear))) {
            return 5;
        } else if (categoryName.contains(context.getString(R.string.category_type_sleepwear))) {
            return 6;
        } else if (categoryName.contains(context.getString(R.string.category_type_loungewear))) {
            return 7;
        } else if (categoryName.contains(context.getString(R.string.category_type_panty))) {
            return 8;
        } else if (categoryName.contains(context.getString(R.string.category_type_lingerie))) {
            return 9;
        }
        return 0;
    }
}
