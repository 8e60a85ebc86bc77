/*
 * Hosts the survey screen. Progress from the survey view goes to a SurveyPresenter, which receives
 * this activity as its SurveyContract.View. The view methods here update the progress bar, the
 * submit button and the confirmation fade. Submitting hides the keyboard and passes all answers to
 * the presenter, while the dismiss and close buttons simply finish. Each finish checks with the
 * presenter and, when nothing was submitted, asks SurveyManager to show the survey prompt again
 * later.
 */
package com.evvania.android.ui.survey.experience

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.databinding.ActivitySurveyBinding
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.ui.survey.experience.widget.SurveyView
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.ViewUtils
import javax.inject.Inject

class SurveyActivity : AppCompatActivity(), SurveyContract.View {

	@Inject
	lateinit var repositoryFactory: RepositoryFactory

	private lateinit var presenter: SurveyPresenter
	private lateinit var binding: ActivitySurveyBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		(application as EvvaNia).appComponent.inject(this)
		binding = ActivitySurveyBinding.inflate(layoutInflater)
		setContentView(binding.root)

		// Opening the screen counts as having seen the survey notification.
		SurveyManager.getInstance(applicationContext).markNotificationAsViewed()
		// The presenter is created before the setup calls because the listeners they register call
		// into it.
		presenter = SurveyPresenter(CustomerManager.getInstance(), this, repositoryFactory.surveyRepository)

		setupSurveyView()
		setupDismissButton()
		setupCloseSection()
		setupSubmitSection()
	}

	override fun onResume() {
		super.onResume()
		AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.voiceOfCustomer())
	}

	private fun setupSurveyView() {
		binding.surveyView.setListener(object : SurveyView.SurveyInterface {
			override fun onProgressUpdate(progress: Int, max: Int) {
				presenter.updateSurveyProgress(progress, max)
			}
		})
	}

	private fun setupDismissButton() {
		binding.dismissButton.setOnClickListener { finish() }
	}

	private fun setupCloseSection() {
		binding.closeSection.setPositiveButtonClickListener { finish() }
	}

	private fun setupSubmitSection() {
		binding.submitSection.setPositiveButtonClickListener {
			ViewUtils.hideKeyboard(this)
			presenter.submitSurvey(binding.surveyView.getAnswers())
		}
	}

	override fun displayProgressUpdate(progress: Int, max: Int) {
		binding.surveyProgressBar.animateProgressTo(progress)
		binding.surveyProgressBar.max = max
	}

	override fun displaySurveyConfirmation() {
		binding.surveyView.hide()
		binding.submitSection.visibility = View.GONE

		// The view becomes VISIBLE only when the fade starts, after the 200 ms delay, and then
		// reaches full opacity over 400 ms.
		binding.surveyConfirmationView.animate()
			.alpha(1f)
			.setStartDelay(200)
			.setDuration(400)
			.setListener(object : AnimatorListenerAdapter() {
				override fun onAnimationStart(animation: Animator) {
					super.onAnimationStart(animation)
					binding.surveyConfirmationView.visibility = View.VISIBLE
				}
			})
	}

	override fun enableSubmitButton(enabled: Boolean) {
		binding.submitSection.setPositiveButtonEnabled(enabled)
	}

	/**
	 * The dismiss and close buttons both end here, so the prompt is rescheduled whenever the
	 * screen closes without a submission.
	 */
	override fun finish() {
		super.finish()
		if (!presenter.surveySubmitted()) {
			SurveyManager.getInstance(applicationContext).displaySurveyPromptLater()
		}
	}

}
