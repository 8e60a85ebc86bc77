/*
 * Builds error reports as an ordered list of ErrorSection blocks. Each companion factory covers
 * one failure source (an HTTP error response, an order-placement error with its cart, a body that
 * failed to decode, or a klarnaError message) and turns its details into sections. Every report
 * ends with a divider and then the app version section.
 */
package com.evvania.android.data.logger

import com.evvania.android.api.ResponseError
import com.evvania.android.data.cart.Cart
import okhttp3.Request
import okhttp3.Response

data class LogInfo(private val blocks: List<ErrorSection>) {

    companion object {
        /**
         * Takes the URL and method from the originating request and the status code from the
         * response, then gets the message by parsing the body with ResponseError.
         */
        fun apiResponseError(response: Response): LogInfo {
            val url = response.request.url.toString()
            val code = response.code
            val method = response.request.method
            // peekBody copies the body without consuming the original, so later readers of the
            // response can still read it; Long.MAX_VALUE sets no limit on how much is copied.
            val body = response.peekBody(Long.MAX_VALUE)
            val message = ResponseError(body).message

            return LogInfo(
                listOf(
                    ErrorSection.apiResponseErrorSection(url),
                    ErrorSection.apiResponseErrorDetailsSection(code, method, message),
                    ErrorSection.dividerSection(),
                    ErrorSection.appVersionSection()
                )
            )
        }

        /**
         * Extracts the same values as apiResponseError, but puts the cart details section between
         * two dividers, ahead of the version section.
         */
        fun apiResponsePlaceOrderError(response: Response, cart: Cart): LogInfo {
            val url = response.request.url.toString()
            val code = response.code
            val method = response.request.method
            val body = response.peekBody(Long.MAX_VALUE)
            val message = ResponseError(body).message

            return LogInfo(
                listOf(
                    ErrorSection.apiResponseErrorSection(url),
                    ErrorSection.apiResponseErrorDetailsSection(code, method, message),
                    ErrorSection.dividerSection(),
                    ErrorSection.cartDetailsSection(cart),
                    ErrorSection.dividerSection(),
                    ErrorSection.appVersionSection()
                )
            )
        }

        /**
         * Works only from the Request; localizedMessage can be null and is passed on as it is.
         */
        fun apiResponseDecodingError(request: Request, t: Throwable): LogInfo {
            val method = request.method
            val localizedMessage = t.localizedMessage

            return LogInfo(
                listOf(
                    ErrorSection.apiResponseDecodingErrorSection(request.url.toString()),
                    ErrorSection.apiResponseDecodingErrorDetailsSection(method, localizedMessage),
                    ErrorSection.dividerSection(),
                    ErrorSection.appVersionSection()
                )
            )
        }

        fun klarnaError(message: String?): LogInfo = LogInfo(
            listOf(
                ErrorSection.klarnaErrorSection(message),
                ErrorSection.dividerSection(),
                ErrorSection.appVersionSection()
            )
        )
    }
}
