package com.evvania.android.ui.base

import android.view.MenuItem

/**
 * Base of the screens opened from another screen: the toolbar's up button goes back.
 */
open class SecondaryActivity : BaseActivity() {

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
