/*
 * Text content whose accessors fill in defaults: an empty subtitle and "center" alignment when
 * either value is null.
 */
package com.evvania.android.data.template

data class ContentText(
    private val title: String,
    private val subtitle: String?,
    private val alignment: String?
) : Content() {
    fun title() = title
    fun subtitle() = subtitle ?: ""
    fun alignment() = alignment ?: "center"
}
