/*
 * Holds the screen state, starting the quiz from EliteQuiz.build() and replacing it with one built
 * from the fetched profile. Two mapped LiveData derive the size and style question lists from
 * whichever quiz is current. getEliteStyleProfile sets loading, calls the repository, and on
 * success stores the profile and rebuilds the quiz.
 */
package com.evvania.android.ui.elite.personalize

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.evvania.android.api.Status
import com.evvania.android.data.elite.quiz.EliteQuiz
import com.evvania.android.data.elite.quiz.EliteQuizQuestion
import com.evvania.android.data.elite.quiz.EliteStyleProfile
import com.evvania.android.deeplink.Screen
import com.evvania.android.repository.CustomerRepository
import com.evvania.android.util.SingleLiveEvent

class EliteStyleProfileViewModel(private val repository: CustomerRepository) : ViewModel() {
    private val quiz = MutableLiveData(EliteQuiz.build())
    private val styleProfile = MutableLiveData<EliteStyleProfile>()

    /**
     * Re-runs on every quiz change, so observers get the default questions first and fresh ones
     * after each successful fetch.
     */
    val preferredSizes: LiveData<List<EliteQuizQuestion>> = Transformations.map(quiz) { it.sizes }
    val preferredStyles: LiveData<List<EliteQuizQuestion>> = Transformations.map(quiz) {
        // The order of this list is the order the styles section shows its questions.
        listOf(it.padding, it.panty_coverage, it.colors_to_avoid, it.interested_categories)
    }

    val nextScreen = SingleLiveEvent<Screen<*>>()

    val loading = MutableLiveData<Boolean>()

    fun getEliteStyleProfile() {
        loading.value = true

        repository.getEliteStyleProfile { callback ->
            loading.value = false

            // On any other status the previous profile and quiz stay as they were, and only
            // loading is cleared.
            if (callback.status == Status.SUCCESS) {
                styleProfile.value = callback.data
                quiz.value = EliteQuiz.fromStyleProfile(callback.data)
            }
        }
    }

    fun onEditButtonTapped() {
        nextScreen.value = Screen.eliteQuiz()
    }
}
