/*
 * Holds the state of the style-profile quiz screen in one EliteQuiz LiveData, from which each
 * section's LiveData is mapped, plus loading, the section still needing an answer, the submit
 * label and a one-shot navigation event. On creation it shows an empty quiz, then replaces it with
 * the stored profile if loading that profile succeeds. Answers change the quiz in place and
 * re-emit it. Submit either saves the quiz and navigates, or points the UI at the first required
 * section left unanswered.
 */
package com.evvania.android.ui.elite.quiz

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.api.Status
import com.evvania.android.data.elite.quiz.EliteQuiz
import com.evvania.android.data.elite.quiz.EliteStyleProfile
import com.evvania.android.deeplink.Screen
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.repository.RepositoryFactory
import com.evvania.android.util.SingleLiveEvent

class EliteQuizViewModel(
    private val repositoryFactory: RepositoryFactory,
    private val customerManager: CustomerManager,
    private val analyticsTracker: AnalyticsTracker
): ViewModel() {
    private val quiz = MutableLiveData<EliteQuiz>()

    val quizSizes = quiz.map { it.sizes }
    val braPadding = quiz.map { it.padding }
    val pantyCoverage = quiz.map { it.panty_coverage }
    val colorsToAvoid = quiz.map { it.colors_to_avoid }
    val themes = quiz.map { it.themes }
    val interestedCategories = quiz.map { it.interested_categories }
    val budgets = quiz.map { it.budgets }
    val birthDate = quiz.map { it.birthday }
    val comment = quiz.map { it.comment }
    val sectionRequiringAnswer = MutableLiveData<QuizSection>()
    val submitButtonLabel = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val nextScreen = SingleLiveEvent<Screen<*>>()

    init {
        // Starts from an empty quiz. A successful profile load then replaces it, and a failed one
        // leaves it in place.
        quiz.value = EliteQuiz.build()
        // Label of the submit button is different depending on the user being an Elite Star already or not
        submitButtonLabel.value = if (customerManager.isElite()) "Update Style Profile" else "Send and Continue"

        getStyleProfile()
        // Tracks the "Start Quiz" event only when the user is not an Elite Star already
        trackStartQuiz()
    }

    fun onQuestionAnswered(questionCode: String, answer: String) {
        quiz.value?.updateAnswer(questionCode, answer)
        validateQuiz()
    }

    /**
     * Comment and birthday changes do not call validateQuiz, so they do not re-emit quiz, and the
     * mapped LiveData keep their old values until the next answer or submit.
     */
    fun onCommentUpdate(comment: String) {
        quiz.value?.setComment(comment)
    }

    fun onBirthdayUpdate(birthday: String) {
        quiz.value?.setBirthday(birthday)
    }

    fun onSubmitButtonClicked() {
        validateQuiz()

        quiz.value?.let { quiz ->
            when {
                quiz.isValid() -> saveStyleProfile(quiz)
                !quiz.sizesQuestionIsAnswered() -> {
                    sectionRequiringAnswer.value = QuizSection.SIZES
                }
                !quiz.braPaddingQuestionIsAnswered() -> {
                    sectionRequiringAnswer.value = QuizSection.BRA_PADDING
                }
                !quiz.pantyCoverageQuestionIsAnswered() -> {
                    sectionRequiringAnswer.value = QuizSection.PANTY_COVERAGE
                }
            }
        }
    }

    private fun validateQuiz() {
        quiz.value?.validate()
        // Re-assigning the same instance makes observers and the mapped LiveData recompute after
        // validate changed it in place.
        quiz.value = quiz.value
    }

    private fun saveStyleProfile(quiz: EliteQuiz) {
        loading.value = true

        repositoryFactory.customerRepository.saveEliteStyleProfile(EliteStyleProfile(quiz)) {
            loading.value = false
            if (it.status == Status.SUCCESS) {
                // Users who are neither Elite nor ex-Elite go on to the Elite Star products
                // screen, and everyone else returns to the previous screen.
                nextScreen.value = if (customerManager.isElite().not() && customerManager.isExElite().not()) {
                    Screen.eliteStarProducts()
                } else {
                    Screen.previous()
                }

                // Tracks the "Complete Quiz" event only when the user is not an Elite Star already
                trackCompleteQuiz()
            }
        }
    }

    private fun getStyleProfile() {
        loading.value = true
        repositoryFactory.customerRepository.getEliteStyleProfile {
            loading.value = false
            if (it.status == Status.SUCCESS) {
                // This replaces the whole quiz, so any answers given before the load finished are
                // dropped.
                quiz.value = EliteQuiz.fromStyleProfile(it.data)
            }
        }
    }

    private fun trackStartQuiz() {
        if (customerManager.isElite()) return

        analyticsTracker.trackEvent(FirebaseEvent.EliteStartQuiz)
    }

    private fun trackCompleteQuiz() {
        if (customerManager.isElite()) return

        analyticsTracker.trackEvent(FirebaseEvent.EliteCompleteQuiz)
    }
}
