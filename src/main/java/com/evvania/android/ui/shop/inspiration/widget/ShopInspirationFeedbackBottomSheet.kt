/*
 * Shows a feedback bottom sheet that opens fully expanded with a hero image and a survey button.
 * Tapping the button logs an analytics event, routes to a survey link carrying the current
 * customer id, and then dismisses the sheet. Callers open it through the companion show function.
 */
package com.evvania.android.ui.shop.inspiration.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsEvent
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.Screen
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.util.ColorUtils
import com.evvania.android.widget.MaterialButton
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ShopInspirationFeedbackBottomSheet : BottomSheetDialogFragment() {

    /**
     * Built on first access, which is the survey tap, so it uses the customer id current at that
     * moment.
     */
    private val surveyLink: String by lazy { "https://feedback.example/to/FORM_ID#user_id=${CustomerManager.getInstance().id}" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_shop_inspiration_feedback, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container only exists once the dialog is shown. Skipping the collapsed state
        // means a downward drag hides the sheet instead of leaving it half open.
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let { sheet -> BottomSheetBehavior.from(sheet).let { behavior ->
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }}
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Until the image loads, the background theme colour fills its place.
        Glide.with(context)
                .load("https://media.shop.example/mobile-apps/media/inspiration/inspiration_feedback_hero.jpeg")
                .placeholder(ColorUtils.themeColor(requireContext(), android.R.attr.colorBackground))
                .centerCrop()
                .into(view.findViewById<ImageView>(R.id.imageView))

        view.findViewById<MaterialButton>(R.id.surveyButton).setOnClickListener {
            AnalyticsTracker.getInstance().trackEvent(AnalyticsEvent.inspirationTapSurvey())

            // The router gets an access validator built from the current customer before it opens
            // the link.
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer)).navigateToScreen(requireActivity(), Screen.link(surveyLink))

            dismiss()
        }
    }

    companion object {

        /**
         * The simple class name is used as the fragment manager tag.
         */
        fun show(activity: FragmentActivity) = ShopInspirationFeedbackBottomSheet().show(activity.supportFragmentManager, ShopInspirationFeedbackBottomSheet::class.java.simpleName)
    }
}
