/*
 * Generic template entry that pairs a type string with content of any type.
 */
package com.evvania.android.data.template

open class TemplateItem<T>(
    val type: String,
    val content: T
) {
    /**
     * True only for "text" and "image", the same values TemplateItemType defines.
     */
    fun isSupported(): Boolean {
        return listOf("text", "image").contains(type)
    }
}
