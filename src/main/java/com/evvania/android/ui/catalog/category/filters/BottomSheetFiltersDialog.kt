/*
 * Hosts BottomSheetFilterView in a bottom sheet dialog that opens fully expanded. display is the
 * only way to create it: it stores the listener and shows the dialog, and callers then pass data
 * through configure. Refined selections are passed on to the listener, and the view's dismiss
 * request closes the dialog.
 */
package com.evvania.android.ui.catalog.category.filters

import android.content.Context
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetFiltersDialog private constructor(context: Context) : BottomSheetDialog(context) {

    fun interface Listener {
        fun onFiltersRefined(selectedFilters: Map<String, List<String>>)
    }

    companion object {
        fun display(context: Context, listener: Listener): BottomSheetFiltersDialog {
            return BottomSheetFiltersDialog(context).apply {
                this.listener = listener
                show()
            }
        }
    }

    private var listener: Listener? = null
    private val filterView = BottomSheetFilterView(context)

    init {
        filterView.setListener(object : BottomSheetFilterView.FilterViewInterface {
            override fun onFiltersRefined(selectedFilters: Map<String, List<String>>) {
                // The listener is assigned in display after the constructor has run. This still
                // works because the callback reads the field each time it fires.
                listener?.onFiltersRefined(selectedFilters)
            }

            override fun onDismiss() {
                dismiss()
            }
        })

        setContentView(filterView)
    }

    /**
     * filterView's parent is the container that setContentView wrapped it in, and that container
     * is what carries the sheet behavior.
     */
    override fun onStart() {
        super.onStart()

        // Open the sheet fully expanded, skipping the collapsed state.
        BottomSheetBehavior.from(filterView.parent as ViewGroup).apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun configure(categoryFilters: CategoryFilters) {
        filterView.configure(categoryFilters)
    }
}
