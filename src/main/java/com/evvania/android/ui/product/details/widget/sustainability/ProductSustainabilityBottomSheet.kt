/*
 * A bottom sheet that lists sustainability info strings and ends with a footer whose phrase can be
 * tapped to open a sustainability page. The companion show puts the list into the fragment
 * arguments under "info_list" and displays the sheet. onViewCreated reads that list back, turns
 * each string into an info row in a Groupie adapter and then appends the footer, so the footer
 * always comes last. onCreateDialog makes the sheet open fully expanded, and the view binding is
 * valid only between onCreateView and onDestroyView.
 */
package com.evvania.android.ui.product.details.widget.sustainability

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.databinding.BottomSheetProductSustainabilityBinding
import com.evvania.android.databinding.WidgetSustainabilityFooterItemBinding
import com.evvania.android.databinding.WidgetSustainabilityInfoItemBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.Screen
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.util.ResourceUtils
import com.evvania.android.util.TextDecorator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem

class ProductSustainabilityBottomSheet : BottomSheetDialogFragment() {

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    private var _binding: BottomSheetProductSustainabilityBinding? = null
    /**
     * Non-null accessor over _binding that throws if used before onCreateView or after
     * onDestroyView, so it may only be touched while the view exists.
     */
    private val binding get() = _binding!!

    companion object {
        fun show(activity: FragmentActivity, sustainabilityInfoList: List<String>) {
            val sheet = ProductSustainabilityBottomSheet().apply {
                arguments = Bundle().apply {
                    // The list is copied into an ArrayList because a Bundle stores string lists as
                    // ArrayList, and keeping it in arguments lets onViewCreated read it back.
                    putStringArrayList("info_list", ArrayList(sustainabilityInfoList))
                }
            }
            // The class simple name is used as the fragment tag.
            sheet.show(activity.supportFragmentManager, ProductSustainabilityBottomSheet::class.java.simpleName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = BottomSheetProductSustainabilityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding on to a view hierarchy that has
        // already been torn down.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Info items
        val infoList: List<String> = arguments?.getStringArrayList("info_list") ?: listOf()
        // update replaces whatever the adapter holds with one info row per string; with missing or
        // empty arguments the sheet shows only the footer.
        groupAdapter.update(infoList.map { SustainabilityInfoItem(it) })
        // Footer item
        val listener = object : SustainabilityFooterItem.SustainabilityFooterListener {
            // The customer is fetched each time the phrase is tapped, not when the sheet opens,
            // and the router is given the fixed sustainability link.
            override fun onLearMoreTapped() = ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
                .navigateToScreen(
                    requireActivity(),
                    Screen.link("https://www.store.example/sustainability")
                )
        }
        // add appends after the update above, which is what keeps the footer below every info row.
        groupAdapter.add(SustainabilityFooterItem(listener))
        // Setup recycler view
        binding.recyclerView.apply {
            adapter = groupAdapter
            layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The listener runs when the dialog is shown and looks up the material sheet container by
        // its design_bottom_sheet id; if it is found, the sheet opens at STATE_EXPANDED, and
        // skipCollapsed makes dragging down dismiss it rather than settle at a collapsed peek
        // height.
        dialog.setOnShowListener {
            val bottomSheetInternal = (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            bottomSheetInternal ?.let {
                BottomSheetBehavior.from(it).apply {
                    skipCollapsed = true; state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        return dialog
    }

    /**
     * One row per info string; the same text both supplies the icon through
     * ResourceUtils.sustainableIcon and is shown as the label.
     */
    private class SustainabilityInfoItem(private val info: String) : BindableItem<WidgetSustainabilityInfoItemBinding>() {
        override fun getLayout() = R.layout.widget_sustainability_info_item

        override fun bind(viewBinding: WidgetSustainabilityInfoItemBinding, position: Int) {
            viewBinding.apply {
                imageView.setImageResource(ResourceUtils.sustainableIcon(info))
                textView.text = info
            }
        }

        override fun initializeViewBinding(view: View) = WidgetSustainabilityInfoItemBinding.bind(view)
    }

    private class SustainabilityFooterItem(private val listener: SustainabilityFooterListener) : BindableItem<WidgetSustainabilityFooterItemBinding>() {
        override fun getLayout() = R.layout.widget_sustainability_footer_item

        override fun bind(viewBinding: WidgetSustainabilityFooterItemBinding, position: Int) {
            viewBinding.apply {
                val context = learnMoreTextView.context
                val learMoreText = context.getString(R.string.sustainability_learn_more)
                val journeyText = context.getString(R.string.sustainability_journey)
                // Builds the footer text from the full learn-more string and passes journeyText as
                // the target for both the bold style and the click handler, which forwards the tap
                // to the listener.
                TextDecorator.decorate(learnMoreTextView, learMoreText)
                    .setTextStyle(Typeface.BOLD, journeyText)
                    .makeTextClickable({ _, _ -> listener.onLearMoreTapped() }, true, journeyText)
                    .build()
            }
        }

        override fun initializeViewBinding(view: View) = WidgetSustainabilityFooterItemBinding.bind(view)

        interface SustainabilityFooterListener {
            fun onLearMoreTapped()
        }

    }

}
