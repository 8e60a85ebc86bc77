/*
 * Shows a bottom-sheet dialog fragment with a two-page swipeable introduction to loyalty missions
 * and a button that routes to the missions screen. Each page shows a title, a subtitle and a
 * remotely loaded image. The fixed items list feeds a Groupie adapter on a ViewPager2, and a
 * page-change callback keeps the page indicator in step with the page the user swiped to. The view
 * binding exists only between onCreateView and onDestroyView, so every binding access must happen
 * in that window. Callers open the sheet through the companion show(activity).
 */
package com.evvania.android.ui.loyalty.missions.onboarding

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.evvania.android.R
import com.evvania.android.databinding.BottomSheetLoyaltyMissionsOnboardingBinding
import com.evvania.android.databinding.WidgetForYouOnboardingItemBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.Screen
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ColorUtils
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem

class LoyaltyMissionsOnboardingBottomSheet : BottomSheetDialogFragment() {

    /**
     * Fixed slide content; its size also sets how many markers the page indicator gets.
     */
    private val items = listOf(
        OnboardingItem(
            title = "Earn Loyalty Points",
            subtitle = "Discover the newest way to earn points",
            image = "https://media.example/mobile-apps/media/loyalty/loyalty_missions_onboarding_slide1.png"
        ),
        OnboardingItem(
            title = "Always in your account",
            subtitle = "You can find Missions in your Loyalty Dashboard",
            image = "https://media.example/mobile-apps/media/loyalty/loyalty_missions_onboarding_slide2.png"
        )
    )

    private var _binding: BottomSheetLoyaltyMissionsOnboardingBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // The sheet's container view exists only once the dialog is shown, so the behavior is set
        // here; skipCollapsed with STATE_EXPANDED opens the sheet at full height rather than
        // stopping at a collapsed peek.
        dialog.setOnShowListener {
            val bottomSheet = (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            // If the Material container id is not found, the sheet keeps its default behavior.
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (requireActivity().application as EvvaNia).appComponent.inject(this@LoyaltyMissionsOnboardingBottomSheet)

        _binding = BottomSheetLoyaltyMissionsOnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The router is built on each tap from whatever customer CustomerManager holds at that
        // moment. Dismissing with state loss allowed still dismisses the sheet if the host has
        // already saved its state.
        binding.startExploringButton.setOnClickListener {
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
                .navigateToScreen(requireActivity(), Screen.loyaltyMissions())
            dismissAllowingStateLoss()
        }

        setupViewPager()
    }

    private fun setupViewPager() {
        val adapter = GroupAdapter<GroupieViewHolder>()
        binding.viewPager.adapter = adapter
        // ViewPager2 reports 0-based positions that map one-to-one to items, so swiping to the
        // second slide passes 1 to setActiveMarker.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.pageIndicator.setActiveMarker(position)
            }
        })
        adapter.update(items.map { OnboardingItemWidget(item = it) })
        // Sized from the same list that fills the adapter, so the marker count always equals the
        // page count (two here).
        binding.pageIndicator.initWith(items.size)
    }

    companion object {
        /**
         * The activity is cast to FragmentActivity, so any other Activity throws
         * ClassCastException; the class's simple name is used as the fragment tag.
         */
        fun show(activity: Activity) {
            LoyaltyMissionsOnboardingBottomSheet().apply {
                show(
                    (activity as FragmentActivity).supportFragmentManager,
                    LoyaltyMissionsOnboardingBottomSheet::class.java.simpleName
                )
            }
        }
    }

    /**
     * One pager page; binds a single OnboardingItem into widget_for_you_onboarding_item.
     */
    class OnboardingItemWidget(private val item: OnboardingItem) :
        BindableItem<WidgetForYouOnboardingItemBinding>() {

        override fun initializeViewBinding(view: View): WidgetForYouOnboardingItemBinding {
            return WidgetForYouOnboardingItemBinding.bind(view)
        }

        override fun getId(): Long {
            return OnboardingItemWidget::class.java.simpleName.hashCode().toLong()
        }

        override fun getLayout(): Int {
            return R.layout.widget_for_you_onboarding_item
        }

        override fun bind(viewBinding: WidgetForYouOnboardingItemBinding, position: Int) {
            val context = viewBinding.contentLayout.context

            viewBinding.titleTextView.text = item.title
            viewBinding.subtitleTextView.text = item.subtitle

            // While the image loads, the view shows a flat drawable in the theme's
            // colorBackground. centerCrop fills the ImageView and trims the image's overflowing
            // edges.
            Glide.with(context)
                .load(item.image)
                .placeholder(
                    ColorDrawable(ColorUtils.themeColor(
                        context,
                        android.R.attr.colorBackground
                    ))
                )
                .centerCrop()
                .into(viewBinding.imageView)
        }
    }

    data class OnboardingItem(
        val title: String,
        val subtitle: String,
        val image: String
    )
}
