/*
 * Fetches a Page from any URL the caller supplies, using a Retrofit service that has a single
 * dynamic-URL endpoint. NetworkCallExecutor delivers the result to the caller's callback.
 */
package com.evvania.android.repository

import com.evvania.android.api.NetworkCallExecutor
import com.evvania.android.api.NetworkCallback
import com.evvania.android.data.page.Page
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Url

class PageRepositoryImpl(retrofit: Retrofit) : PageRepository {
    private val service: PageService = retrofit.create(PageService::class.java)

    override fun getPage(url: String, callback: NetworkCallback<Page>) {
        val call = service.getPage(url)
        NetworkCallExecutor(call).execute(callback)
    }

    interface PageService {
        @GET
        fun getPage(@Url url: String): Call<Page>
    }
}
