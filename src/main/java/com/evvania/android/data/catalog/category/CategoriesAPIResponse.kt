/*
 * Wraps the categories list from a Gson response, giving an empty list when the field is absent.
 */
package com.evvania.android.data.catalog.category

import com.google.gson.annotations.SerializedName

class CategoriesAPIResponse(
    @SerializedName("categories")
    private val _categories: List<Category>?
) {
    val categories: List<Category> get() = _categories ?: listOf()
}
