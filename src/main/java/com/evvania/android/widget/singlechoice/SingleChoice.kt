/*
 * Holds the text and display flags for one option in a single-choice list.
 */
package com.evvania.android.widget.singlechoice

data class SingleChoice(val title: String, val subtitle: String, val displayBadge: Boolean = false, val isSelected: Boolean = false)
