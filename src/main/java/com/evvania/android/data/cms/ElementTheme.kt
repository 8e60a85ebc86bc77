/*
 * Names an element theme; MAIN is the fallback when none is given.
 */
package com.evvania.android.data.cms

data class ElementTheme(val name: String?) {
    companion object {
        const val MAIN = "main"
        const val ELITE = "elite"
    }
}
