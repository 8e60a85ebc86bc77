package com.cordial.network.request

/**
 * A page to ask for: page counts from 1.
 */
class PageRequest(val page: Int, val size: Int)
