/*
 * Plain record pairing a web experiment's numeric id with its name.
 */
package com.evvania.android.data.web

data class WebExperiment(
    val id: Int,
    val name: String
)
