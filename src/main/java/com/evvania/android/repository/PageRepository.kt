/*
 * Contract for fetching a Page from a URL chosen by the caller.
 */
package com.evvania.android.repository

import com.evvania.android.api.NetworkCallback
import com.evvania.android.data.page.Page

interface PageRepository {
    fun getPage(url: String, callback: NetworkCallback<Page>)
}
