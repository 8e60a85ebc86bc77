/*
 * A bottom sheet showing the items to return and their ship-by date from an
 * EliteReturnsAndExchangesInfo, followed by a footer that can open the onboarding FAQ. show()
 * creates the fragment, assigns info directly and shows it, so only sheets created through show()
 * have info; a sheet recreated by the system closes itself. The content is a RecyclerView driven
 * by a Groupie GroupAdapter that holds a summary section and then a footer section. The dialog
 * opens fully expanded.
 */
package com.evvania.android.ui.elite.box.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvania.android.R
import com.evvania.android.databinding.BottomSheetEliteDashboardReturnsAndExchangesFaqBinding
import com.evvania.android.ui.elite.box.data.EliteBoxItem
import com.evvania.android.ui.elite.box.data.EliteReturnsAndExchangesInfo
import com.evvania.android.ui.elite.onboarding.widget.EliteOnboardingFAQBottomSheet
import com.evvania.android.ui.elite.order.confirmation.widget.EliteOrderConfirmationFooterWidget
import com.evvania.android.ui.elite.order.confirmation.widget.EliteOrderConfirmationSummaryWidget
import com.evvania.android.util.AMTimeUtils
import com.evvania.android.util.ImageUtils
import com.evvania.android.widget.recyclerview.VerticalItemDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

class EliteDashboardReturnsAndExchangesFAQBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetEliteDashboardReturnsAndExchangesFaqBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * The order of the add calls sets the display order: the summary section first, then the
     * footer.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val summarySection = Section()
    private val footerSection = Section()

    /**
     * Set only by show(); onViewCreated checks isInitialized before anything reads it.
     */
    lateinit var info: EliteReturnsAndExchangesInfo

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetEliteDashboardReturnsAndExchangesFaqBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from keeping view references after its view is
        // gone.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet rebuilt by the system has no info to show, so close it.
        if (!::info.isInitialized) {
            dismiss()
            return
        }
        setupRecyclerView()
    }

    private fun setupRecyclerView() = with(binding.recyclerView) {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        addItemDecoration(VerticalItemDecoration(resources.getDimensionPixelSize(R.dimen.divider_height)))
        adapter = groupAdapter

        // Add info sections
        setupSummarySection()
        setupFooterSection()
    }

    private fun setupSummarySection() {
        // Each product id becomes a thumbnail tile with a Return overlay; an empty id list gives
        // no tiles.
        val boxItems = info.productIds.map { EliteBoxItem(imageUrl = ImageUtils.getThumbnailImageUrl(it), overlayText = "Return") }
        val returnsDate = AMTimeUtils.getEliteBoxReturnDateFormatted(info.keepReturnDate)
        // orEmpty falls back to an empty subtitle when the fragment is detached and context is
        // null.
        val subtitle = context?.getString(R.string.elite_dashboard_ship_the_items_by_date, returnsDate).orEmpty()

        groupAdapter.add(summarySection)
        summarySection.update(
            listOf(
                EliteOrderConfirmationSummaryWidget(boxItems, subtitle, true, true) {
                    dismiss()
                }
            )
        )
    }

    private fun setupFooterSection() {
        groupAdapter.add(footerSection)
        footerSection.update(
            listOf(
                EliteOrderConfirmationFooterWidget(displayFAQLabel = false, object : EliteOrderConfirmationFooterWidget.Listener {
                    override fun onFAQButtonTapped() {
                        activity?.let {
                            EliteOnboardingFAQBottomSheet.show(it)
                        }
                    }
                })
            )
        )
    }

    /**
     * The show listener runs once the dialog's views exist, which is when the design_bottom_sheet
     * view can be found.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).setOnShowListener { dialog ->
                // Open fully expanded once the sheet is shown
                (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                    BottomSheetBehavior.from(bottomSheet).apply {
                        // With skipCollapsed set, dragging the sheet down dismisses it instead of
                        // stopping at the collapsed height.
                        skipCollapsed = true
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }
    }

    companion object {
        fun show(activity: FragmentActivity, info: EliteReturnsAndExchangesInfo) {
            EliteDashboardReturnsAndExchangesFAQBottomSheet().apply {
                this.info = info
                // The class's simple name serves as the fragment tag.
                show(activity.supportFragmentManager, EliteDashboardReturnsAndExchangesFAQBottomSheet::class.java.simpleName)
            }
        }
    }
}
