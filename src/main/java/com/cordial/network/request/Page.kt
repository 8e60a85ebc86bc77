package com.cordial.network.request

/**
 * One page of a list the server pages: its items, the total count, this page and the last one.
 */
class Page<T>(val content: List<T>, val total: Int, val current: Int, val last: Int)
