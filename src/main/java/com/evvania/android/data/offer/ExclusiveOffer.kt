/*
 * Holds an exclusive offer's thumbnail and permalink strings.
 */
package com.evvania.android.data.offer

data class ExclusiveOffer(val thumbnail: String, val permalink: String)
