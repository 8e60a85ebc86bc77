package com.evvania.android.repository

/**
 * The amid is null when absent from the payload, and callers cannot reassign it.
 */
class CreatorProduct {

    /**
     * Available product amid
     */
    var amid: String? = null
        private set

}
