/*
 * A custom FrameLayout draws the category filter bar and reports user input as Action values
 * through the callback passed to configure. configure has to run before any control reacts,
 * because it sets every listener, and each call rebinds from a fresh CategoryFilters snapshot. The
 * CategorySortProducts experiment decides whether the found-styles count or the sort button is
 * shown. Tapping sort opens a PopupWindow of fixed sort options below the button; picking one
 * emits SortBy and closes it.
 */
package com.evvania.android.ui.catalog.category.widget.filter

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.data.catalog.sort.SortOption
import com.evvania.android.data.experiment.Experiment
import com.evvania.android.databinding.WidgetCategoryFilterBinding
import com.evvania.android.managers.experiment.ExperimentManager
import com.evvania.android.ui.catalog.category.filters.CategoryFilters
import com.evvania.android.widget.content.ListItemWidget
import com.evvania.android.widget.recyclerview.setup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class CategoryFilterWidget(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {
    /**
     * Passing this as the parent attaches the inflated views directly to this FrameLayout.
     */
    private val binding: WidgetCategoryFilterBinding =
        WidgetCategoryFilterBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Events sent to the configure callback; FilterByProfileButtonToggle also carries the
     * onboarding flag from the snapshot the switch was bound with.
     */
    sealed class Action {
        data object FilterButtonTap : Action()
        data class FilterByProfileButtonToggle(val isChecked: Boolean, val displayOnboarding: Boolean) : Action()
        data class SortBy(val sortOption: SortOption) : Action()
        data object SortButtonTap : Action()
    }

    fun configure(categoryFilters: CategoryFilters, action: (Action) -> Unit) {
        with(binding) {
            stylesFoundTextView.apply {
                text = context.resources.getQuantityString(
                    R.plurals.styles_found,
                    categoryFilters.numberOfStyles,
                    categoryFilters.numberOfStyles
                )

                visibility = if (categoryFilters.filters.isNotEmpty()) VISIBLE else GONE
                // This last assignment decides the visibility: shown only while
                // CategorySortProducts is inactive, the case where the sort button below is
                // hidden, so only one of the two appears.
                visibility =
                    if (!ExperimentManager.getInstance().isActive(Experiment.CategorySortProducts)) {
                        VISIBLE
                    } else {
                        GONE
                    }
            }

            filterButton.apply {
                setOnClickListener {
                    action(Action.FilterButtonTap)
                }
            }

            numberOfFiltersTextView.apply {
                // Shown when the profile filter is on or at least one filter is active; the text
                // set below is the filter count alone, so profile on with 2 filters reads 2.
                visibility =
                    if (categoryFilters.filterByProfileIsActive || categoryFilters.numberOfActiveFilters > 0) {
                        VISIBLE
                    } else {
                        GONE
                    }
            }

            numberOfFiltersTextView.text = categoryFilters.numberOfActiveFilters.toString()

            filterByProfileContentLayout.apply {
                visibility = if (categoryFilters.displayFilterByProfile) {
                    VISIBLE
                } else {
                    GONE
                }
            }

            filterByProfileSwitch.apply {
                isChecked = categoryFilters.filterByProfileIsActive
                // On a rebind, setting isChecked above fires the listener left by the previous
                // configure call; the isPressed check makes it ignore that and react only to a
                // user's tap.
                setOnCheckedChangeListener { buttonView, isChecked ->
                    if (buttonView.isPressed) {
                        // The action is posted to run 200 ms after the tap, so the switch shows
                        // its new state first; it uses the categoryFilters captured by this
                        // configure call.
                        postDelayed({
                            action(Action.FilterByProfileButtonToggle(isChecked, categoryFilters.displayFilterByProfileOnboarding))
                        }, 200L)
                    }
                }
            }

            sortButton.apply {
                visibility = if (ExperimentManager.getInstance().isActive(Experiment.CategorySortProducts)) {
                    VISIBLE
                } else {
                    GONE
                }

                setOnClickListener {
                    displaySortPopup(binding.sortButton, action)
                }
            }
        }
    }

    /**
     * SortButtonTap is reported before the popup is built, so it is sent even when no option gets
     * picked.
     */
    private fun displaySortPopup(view: View, action: (Action) -> Unit) {
        action(Action.SortButtonTap)
        val sortPopupContentView = RecyclerView(context)
        // The final true makes the popup focusable, so it takes input until dismissed.
        val sortPopup = PopupWindow(
            sortPopupContentView, context.resources.getDimensionPixelSize(R.dimen.sort_popup_width),
            ViewGroup.LayoutParams.WRAP_CONTENT, true
        )

        sortPopup.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.mtrl_popupmenu_background))

        // The options and their order are fixed here; the current sort option is not marked in the
        // list.
        val sortOptions = listOf(
            SortOption.Default,
            SortOption.HighestRating,
            SortOption.PriceAscending,
            SortOption.PriceDescending,
            SortOption.Newest
        )

        sortPopupContentView.setup(
            GroupAdapter<GroupieViewHolder>().apply {
                // Each row's id is the hash of its option's code; tapping a row emits SortBy with
                // that option and then dismisses the popup.
                update(
                    sortOptions.map { sortOption ->
                        ListItemWidget(
                            ListItemWidget.ListItem(
                                sortOption.code.hashCode(),
                                sortOption.label
                            )
                        ) {
                            action(Action.SortBy(sortOption))
                            sortPopup.dismiss()
                        }
                    }
                )
            }
        )

        sortPopup.isOutsideTouchable = true
        sortPopup.elevation = context.resources.getDimensionPixelSize(R.dimen.card_elevation).toFloat()

        // Screen coordinates are used because showAtLocation with NO_GRAVITY places the popup at
        // absolute x and y.
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]

        // x lines up the popup's right edge with the button's right edge: a 200 px popup and a 48
        // px button at x 900 give 900 - (200 - 48) = 748; y puts the popup spacing_sm below the
        // button's bottom.
        sortPopup.showAtLocation(
            view, Gravity.NO_GRAVITY,
            x - (context.resources.getDimensionPixelSize(R.dimen.sort_popup_width) - view.width), y + view.height + context.resources.getDimensionPixelSize(
                R.dimen.spacing_sm
            )
        )
    }
}
