/*
 * Contract for upsell offer models: id, title and subtitle texts, progress steps and add-more
 * button visibility.
 */
package com.evvania.android.data.offer

interface UpsellOffer {

    fun id(): Int

    fun title(): String

    fun subtitle(): String

    fun steps(): List<UpsellOfferStep>

    fun displayAddMoreButton(): Boolean

}
