/*
 * String constants for the two item types the deserializer dispatches on.
 */
package com.evvania.android.data.template

class TemplateItemType {
    companion object {
        const val IMAGE = "image"
        const val TEXT = "text"
    }
}
