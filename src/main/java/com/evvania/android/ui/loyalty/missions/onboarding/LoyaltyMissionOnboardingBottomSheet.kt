/*
 * Shows a loyalty mission's onboarding as a bottom sheet. show() puts the mission into the
 * fragment arguments, onCreate reads it back, and onViewCreated builds the onboarding content from
 * it to fill the header, step list, reward text and button. Tapping the button navigates to a
 * screen chosen by the mission slug, then dismisses the sheet. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package com.evvania.android.ui.loyalty.missions.onboarding

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvania.android.R
import com.evvania.android.data.loyalty.LoyaltyMission
import com.evvania.android.data.loyalty.LoyaltyMissionOnboarding
import com.evvania.android.data.loyalty.LoyaltyMissionOnboardingStep
import com.evvania.android.data.placement.Placement
import com.evvania.android.databinding.BottomSheetLoyaltyMissionOnboardingBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.Screen
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.ui.base.BaseActivity
import com.evvania.android.ui.loyalty.missions.onboarding.widget.LoyaltyMissionOnboardingStepItemWidget
import com.evvania.android.widget.recyclerview.VerticalItemDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class LoyaltyMissionOnboardingBottomSheet : BottomSheetDialogFragment() {

    /**
     * The adapter belongs to the fragment, not the view, so it is attached again to each new
     * RecyclerView in setupOnboardingSteps.
     */
    private val groupAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()

    private var _binding: BottomSheetLoyaltyMissionOnboardingBinding? = null
    /**
     * The !! throws if this is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Set in onCreate; reading it before then throws.
     */
    lateinit var mission: LoyaltyMission

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Depends on show() having stored the mission under this key. Arguments survive fragment
        // recreation, so the mission is restored too. A missing key makes the !! throw.
        mission = requireArguments().getParcelable("mission")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetLoyaltyMissionOnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only a host that is a BaseActivity is told the overlay is gone; any other activity is
        // skipped.
        activity?.let { (it as? BaseActivity)?.onResumeFromOverlay() }
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt on every view creation from the mission kept in onCreate.
        val onboarding = LoyaltyMissionOnboarding.from(mission)

        binding.iconImageView.setImageResource(onboarding.icon)
        binding.titleTextView.text = onboarding.title
        binding.subtitleTextView.text = onboarding.description
        setupOnboardingSteps(onboarding.steps)
        binding.submitButton.text = onboarding.ctaLabel
        binding.pointsTextView.text = "Earn ${onboarding.rewardPoints} pts."
        binding.submitButton.setOnClickListener {
            navigateToScreen(mission)
            // Navigation starts first. Dismissing with state loss allowed avoids an exception if
            // the activity has already saved its state.
            dismissAllowingStateLoss()
        }
    }

    private fun setupOnboardingSteps(list: List<LoyaltyMissionOnboardingStep>) {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Each view creation brings a fresh RecyclerView, so this decoration is added once per
            // view and does not stack.
            addItemDecoration(VerticalItemDecoration(resources.getDimensionPixelSize(R.dimen.spacing_md)))
            adapter = groupAdapter
        }

        // update diffs the new step rows against what the adapter already holds.
        groupAdapter.update(list.map { LoyaltyMissionOnboardingStepItemWidget(it) })
    }

    private fun navigateToScreen(mission: LoyaltyMission) {
        // Unknown missions just go back
        val screen: Screen<*> = when (mission.slug) {
            "birthday-mission" -> Screen.accountBirthday(Placement.LoyaltyMissions)
            "download-the-app" -> Screen.externalLink("market://details?id=com.evvania.android")
            "subscribe-to-sms" -> Screen.notificationsSMSOptin()
            else -> Screen.previous()
        }
        // The router gets an AccessValidator built from the customer at tap time, not at sheet
        // creation.
        ScreenRouter(AccessValidator(CustomerManager.getInstance().customer)).navigateToScreen(requireActivity(), screen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Open fully expanded, skipping the collapsed state
        dialog.setOnShowListener {
            // design_bottom_sheet is the Material dialog's sheet container. If it is not found,
            // the sheet keeps its default behaviour.
            val bottomSheet = (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    companion object {
        /**
         * The tag is the class's simple name. Each call creates and shows a new sheet without
         * checking for an existing one.
         */
        fun show(activity: FragmentActivity, mission: LoyaltyMission) {
            LoyaltyMissionOnboardingBottomSheet()
                .apply { arguments = bundleOf("mission" to mission) }
                .show(activity.supportFragmentManager, LoyaltyMissionOnboardingBottomSheet::class.java.simpleName)
        }
    }
}
