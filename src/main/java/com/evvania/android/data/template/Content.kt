/*
 * Base for template item content, with a column span of 12 and an optional call-to-action.
 */
package com.evvania.android.data.template

import com.evvania.android.data.blocks.BlockCTA

open class Content {
    val columns: Int = 12
    val cta: BlockCTA? = null
}
