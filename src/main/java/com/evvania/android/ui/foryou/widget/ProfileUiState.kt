/*
 * Derives the text and visibility flags for a profile-sizes prompt from an optional customer and
 * their preferences. Missing values fall back to defaults, and one check on whether both sizes are
 * non-empty chooses between the confirm-sizes and the add-sizes wording.
 */
package com.evvania.android.ui.foryou.widget

import com.evvania.android.data.UserModel
import com.evvania.android.data.customer.CustomerPreferences

data class ProfileUiState(
    private val customer: UserModel?,
    private val preferences: CustomerPreferences?
) {

    private val name = customer?.firstName ?: "Adorable"

    val braSize = customer?.braAndCupSize ?: "-"

    val dressSize = customer?.dressSize ?: "-"

    /**
     * Shown only for a known customer whose preferences are absent or not yet confirmed.
     */
    val display = customer != null && (preferences == null || !preferences.sizesConfirmed)

    /**
     * Because missing sizes default to "-", a null size still counts as present; only an empty
     * string, such as braSize "", makes this false and selects the add-sizes text.
     */
    private val customerHasSizes = braSize.isNotEmpty() && dressSize.isNotEmpty()

    val title = if (customerHasSizes) {
        "${name}, still your preferred sizes?"
    } else {
        "Make it all about you!"
    }

    val subtitle = if (customerHasSizes) {
        "This helps us recommend products that not only look good on you, but also feel amazing"
    } else {
        "Add your sizes and only see the items that fit you perfectly"
    }

    val displaySizesContainer = customerHasSizes

    val displayConfirmSizesButton = customerHasSizes

    val editSizesLabel = if (customerHasSizes) {
        "No, update sizes"
    } else {
        "Add sizes"
    }

}
