package com.cordial.util

/** The string's size in bytes as UTF-8. */
val String.byteSize: Int
    get() = toByteArray(Charsets.UTF_8).size
