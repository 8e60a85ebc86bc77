/*
 * Declares survey submission calls keyed by customer id, segment or survey id. None returns a
 * value or takes a callback, so callers get no success or failure signal through this interface.
 */
package com.evvania.android.repository

import com.evvania.android.data.FirebaseCustomer
import com.evvania.android.data.survey.experience.SurveyAnswer
import com.evvania.android.data.survey.generic.Survey

interface SurveyRepository {
    fun submitFilterByProfileSurvey(customerId: String, survey: Survey?)
    fun submitVisitPurposeSurvey(customerId: String, answer: List<SurveyAnswer>?)
    fun submitCategorySurvey(customerId: String, survey: Survey?)
    fun submitReviewInsightsSurvey(segment: String, survey: Survey?)
    fun submitSurvey(surveyId: String, customer: FirebaseCustomer, answers: List<SurveyAnswer>)
}
