/*
 * Shows a bottom sheet describing the completion of one loyalty mission. The companion `show` puts
 * the mission into the arguments under the key "mission", and `onCreate` reads it back into
 * `mission` before any view exists. `onViewCreated` then turns it into display values through
 * `LoyaltyMissionCompletion.from` and fills the icon, texts and button label. The view binding is
 * held only between `onCreateView` and `onDestroyView`.
 */
package com.evvania.android.ui.loyalty.missions.completion

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.evvania.android.R
import com.evvania.android.data.loyalty.LoyaltyMission
import com.evvania.android.data.loyalty.LoyaltyMissionCompletion
import com.evvania.android.databinding.BottomSheetLoyaltyMissionCompletionBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LoyaltyMissionCompletionBottomSheet : BottomSheetDialogFragment() {
    lateinit var mission: LoyaltyMission
    private var _binding: BottomSheetLoyaltyMissionCompletionBinding? = null
    /**
     * Throws if used outside the view lifecycle, so only view callbacks between inflation and
     * `onDestroyView` may touch `binding`.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one written in `show`; a sheet built without that argument fails
        // here on the non-null assertion.
        mission = requireArguments().getParcelable("mission")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetLoyaltyMissionCompletionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the old view hierarchy once its
        // view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val completionValue = LoyaltyMissionCompletion.from(mission)

        // Failures of the animation view are only logged under the tag "failed"; the rest of the
        // sheet is still filled.
        binding.animationView.setFailureListener {
            Log.e("failed", it.message.toString())
        }
        binding.iconImageView.setImageResource(completionValue.icon)
        binding.titleTextView.text = completionValue.title
        binding.subtitleTextView.text = completionValue.subtitle
        binding.descriptionTextView.text = completionValue.description
        binding.disclaimerTextView.text = completionValue.disclaimer
        binding.submitButton.text = completionValue.ctaLabel

        binding.submitButton.setOnClickListener {
            // This variant dismisses even after the host's state has been saved, where a plain
            // `dismiss` would throw.
            dismissAllowingStateLoss()
        }
    }

    // Always open the sheet fully expanded, skipping the collapsed state
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The behavior is configured once the dialog is shown; if no view with
            // `design_bottom_sheet` is found, the sheet keeps its default state.
            setOnShowListener {
                (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)?.let { sheet ->
                    BottomSheetBehavior.from(sheet).apply {
                        skipCollapsed = true
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }
    }

    companion object {
        fun show(
            activity: FragmentActivity,
            mission: LoyaltyMission
        ) {
            val bottomSheet = LoyaltyMissionCompletionBottomSheet()
            bottomSheet.arguments = Bundle().apply {
                putParcelable("mission", mission)
            }
            bottomSheet.show(
                activity.supportFragmentManager,
                LoyaltyMissionCompletionBottomSheet::class.java.simpleName
            )
        }
    }
}
