package com.evvania.android.util.string

import java.util.Locale

/**
 * Lower snake case for analytics values: "Bra Size" and "braSize" both give "bra_size".
 */
fun String.asSnakeCase(): String =
    replace(Regex("([a-z0-9])([A-Z])"), "$1_$2")
        .replace(Regex("[^A-Za-z0-9]+"), "_")
        .trim('_')
        .lowercase(Locale.ROOT)
