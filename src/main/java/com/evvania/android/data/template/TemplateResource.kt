/*
 * Pairs a category id, read from the "category_id" key, with a URL.
 */
package com.evvania.android.data.template

import com.google.gson.annotations.SerializedName

class TemplateResource(
    @SerializedName("category_id")
    val categoryId: Int,
    val url: String
)
