/*
 * Lists the two kinds of cross-sell bundle, which a collection parcels by their names.
 */
package com.evvania.android.data.crosssell

enum class BundleType {
    PANTIES, BEAUTY
}
