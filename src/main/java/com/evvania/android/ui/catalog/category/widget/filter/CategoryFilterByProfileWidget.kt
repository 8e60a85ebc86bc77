/*
 * A view that shows the style count, the active-filter badge, a filter button and a
 * filter-by-profile switch. Each user action is reported through one callback as an Action value.
 * configure must run before any of this appears, and it can run again on the same view. Each call
 * overwrites the texts, the visibility and both listeners.
 */
package com.evvania.android.ui.catalog.category.widget.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible

import com.evvania.android.R
import com.evvania.android.databinding.WidgetCategoryFilterByProfileBinding
import com.evvania.android.ui.catalog.category.filters.CategoryFilters

class CategoryFilterByProfileWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = WidgetCategoryFilterByProfileBinding.inflate(LayoutInflater.from(context), this)

    fun configure(categoryFilters: CategoryFilters, action: (Action) -> Unit) {
        // numberOfStyles is passed twice: once to choose the plural form and once as the format
        // argument.
        binding.stylesFoundTextView.text = resources.getQuantityString(R.plurals.styles_found, categoryFilters.numberOfStyles, categoryFilters.numberOfStyles)
        binding.stylesFoundTextView.isVisible = categoryFilters.filters.isNotEmpty()

        binding.filterButton.setOnClickListener {
            action(Action.FilterButtonTap)
        }

        // The badge hides at zero, but its text is still set, for example to "0".
        binding.numberOfFiltersTextView.isVisible = categoryFilters.numberOfActiveFilters > 0
        binding.numberOfFiltersTextView.text = categoryFilters.numberOfActiveFilters.toString()

        binding.filterByProfileSwitch.isChecked = categoryFilters.filterByProfileIsActive

        // isPressed is true only for touch-driven changes. Setting isChecked on a rebind triggers
        // the listener left from the previous configure, and this check ignores it.
        binding.filterByProfileSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                // The action runs 200 ms after the toggle. It carries the onboarding flag as it
                // was when configure ran.
                binding.filterByProfileSwitch.postDelayed({ action(Action.FilterByProfileButtonToggle(isChecked, categoryFilters.displayFilterByProfileOnboarding)) }, 200)
            }
        }
    }

    sealed class Action {
        object FilterButtonTap: Action()
        data class FilterByProfileButtonToggle(val isChecked: Boolean, val displayOnboarding: Boolean): Action()
    }
}
