/*
 * Shows the Elite onboarding FAQ as a modal bottom sheet whose whole content is one inflated
 * layout; callers open it through the companion show method.
 */
package com.evvania.android.ui.elite.onboarding.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.evvania.android.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EliteOnboardingFAQBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_elite_onboarding_faq, container, false)
    }

    companion object {

        fun show(activity: FragmentActivity) {
            // Each call adds a new sheet instance, tagged with this class's simple name.
            EliteOnboardingFAQBottomSheet().show(activity.supportFragmentManager, EliteOnboardingFAQBottomSheet::class.java.simpleName)
        }
    }
}
