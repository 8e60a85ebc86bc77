/*
 * Shows a one-step opt-in sheet for the survey. Opening it logs an invite view. The first tap on
 * the submit button enrolls the customer for survey notifications, logs the acceptance and swaps
 * the texts to a confirmation. After that tap the same button dismisses the sheet, and a posted
 * runnable dismisses it on its own after 5 seconds.
 */
package com.evvania.android.ui.survey.experience

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.databinding.BottomSheetSurveyOptInBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SurveyOptInBottomSheet : BottomSheetDialogFragment() {

	private var _binding: BottomSheetSurveyOptInBinding? = null
	/**
	 * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
	 * this getter throws.
	 */
	private val binding get() = _binding !!

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		_binding = BottomSheetSurveyOptInBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Cancels a pending auto-hide before the binding is cleared, so the runnable cannot fire
		// after the view is gone.
		binding.submitButton.removeCallbacks(autoHideRunnable)
		_binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		trackViewInvite()

		binding.submitButton.setOnClickListener {
			binding.submitButton.text = getString(R.string.ok_got_it)
			// Replaces this listener, so a second tap only dismisses and enrollment runs once per
			// shown sheet.
			binding.submitButton.setOnClickListener { dismiss() }
			binding.titleTextView.setText(R.string.survey_prompt_confirmation_title)
			binding.subtitleTextView.setText(R.string.survey_prompt_confirmation_subtitle)
			SurveyManager.getInstance(context).enrollCustomerForSurveyNotification()
			it.postDelayed(autoHideRunnable, 5_000)
			trackAcceptInvite()
		}
	}

	/**
	 * dismissAllowingStateLoss lets the delayed dismissal go ahead even if it runs after the host
	 * has saved its state.
	 */
	private val autoHideRunnable = Runnable { dismissAllowingStateLoss() }

	private fun trackViewInvite() {
		AnalyticsTracker.getInstance().trackEvent(FirebaseEvent.SurveyViewInvite("visit_purpose"))
	}

	private fun trackAcceptInvite() {
		AnalyticsTracker.getInstance().trackEvent(FirebaseEvent.SurveyAcceptInvite("visit_purpose"))
	}

	companion object {
		fun show(activity: FragmentActivity) {
			SurveyOptInBottomSheet().show(activity.supportFragmentManager, SurveyOptInBottomSheet::class.java.simpleName)
		}
	}
}
