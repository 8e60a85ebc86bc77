/*
 * Shows a bottom sheet of three onboarding pages, each an OnboardingItem drawn by an
 * OnboardingItemWidget inside a ViewPager2 backed by a Groupie adapter. The companion show call
 * adds the fragment through the activity's fragment manager. onCreateView injects dependencies and
 * inflates the binding, onViewCreated wires the title, the dismiss button and the pager, and
 * onDestroyView drops the binding. Once the dialog is shown it is forced fully expanded, and the
 * page indicator tracks the selected pager position directly.
 */
package com.evvania.android.ui.foryou.onboarding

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
import com.evvania.android.databinding.BottomSheetForYouOnboardingBinding
import com.evvania.android.databinding.WidgetForYouOnboardingItemBinding
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ColorUtils
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem
import javax.inject.Inject

/**
 * For You Zone onboarding bottom sheet dialog fragment
 */
class ForYouOnboardingBottomSheet : BottomSheetDialogFragment() {
    /**
     * This is non-null only between onCreateView and onDestroyView, and reading binding outside
     * that window throws through the !! in the getter.
     */
    private var _binding: BottomSheetForYouOnboardingBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var repositoryFactory: RepositoryFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (requireActivity().application as EvvaNia).appComponent.inject(this)
        _binding = BottomSheetForYouOnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleTextView.setText(R.string.for_you_optin_sheet_v3_title)
        // dismissAllowingStateLoss does not throw if the click arrives after the fragment's state
        // has been saved.
        binding.startExploringButton.setOnClickListener { dismissAllowingStateLoss() }
        setupViewPager()
    }

    private fun setupViewPager() {
        val groupAdapter = GroupAdapter<GroupieViewHolder>()
        binding.viewPager.apply {
            adapter = groupAdapter

            // The pages here do not loop, so the selected position maps straight to an indicator
            // marker.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.pageIndicator.setActiveMarker(position)
                }
            })
        }

        val widgets = items.map { OnboardingItemWidget(it) }
        groupAdapter.update(widgets)
        // Adds one marker per item, which is three for the list below, matching the pages just
        // submitted to the adapter.
        binding.pageIndicator.initWith(items.size)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The sheet view exists only after the dialog is shown, so its behavior is adjusted
            // inside the show listener.
            setOnShowListener {
                val dialog = it as BottomSheetDialog
                val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (sheet != null) {
                    val behavior = BottomSheetBehavior.from(sheet)
                    // Setting skipCollapsed together with STATE_EXPANDED opens the sheet at full
                    // height and lets a downward drag hide it without stopping at a peek height.
                    behavior.skipCollapsed = true
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    /**
     * This property is initialized at construction, so it is ready when setupViewPager reads it,
     * even though it is declared further down.
     */
    private val items = listOf(
        OnboardingItem(
            title = "Find what you're looking for",
            subtitle = "Discover personalized products for you",
            image = "https://cdn.example/mobile-apps/media/for-you-zone/fyz_onboarding1.png"
        ),
        OnboardingItem(
            title = "Don’t miss great deals",
            subtitle = "Browse through our curated offers",
            image = "https://cdn.example/mobile-apps/media/for-you-zone/fyz_onboarding2.png"
        ),
        OnboardingItem(
            title = "Get inspired",
            subtitle = "Explore content from our community",
            image = "https://cdn.example/mobile-apps/media/for-you-zone/fyz_onboarding3.png"
        )
    )

    data class OnboardingItem(val title: String, val subtitle: String, val image: String)

    class OnboardingItemWidget(private val item: OnboardingItem) : BindableItem<WidgetForYouOnboardingItemBinding>() {
        override fun bind(viewBinding: WidgetForYouOnboardingItemBinding, position: Int) {
            val context = viewBinding.contentLayout.context
            viewBinding.titleTextView.text = item.title
            viewBinding.subtitleTextView.text = item.subtitle

            Glide.with(context).load(item.image)
                .placeholder(ColorDrawable(ColorUtils.themeColor(context, android.R.attr.colorBackground)))
                .centerCrop()
                .into(viewBinding.imageView)
        }

        override fun initializeViewBinding(view: View) = WidgetForYouOnboardingItemBinding.bind(view)

        // The id comes from the class name, so all three widgets report the same id.
        override fun getId() = this::class.java.simpleName.hashCode().toLong()

        override fun getLayout() = R.layout.widget_for_you_onboarding_item
    }

    companion object {
        fun show(activity: Activity) {
            // The activity must be a FragmentActivity, otherwise the cast throws
            // ClassCastException; the class's simple name serves as the fragment tag.
            ForYouOnboardingBottomSheet().show(
                (activity as FragmentActivity).supportFragmentManager,
                ForYouOnboardingBottomSheet::class.java.simpleName
            )
        }
    }
}
