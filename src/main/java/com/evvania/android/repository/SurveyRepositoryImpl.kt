package com.evvania.android.repository

import com.evvania.android.api.NetworkCallExecutor
import com.evvania.android.data.FirebaseCustomer
import com.evvania.android.data.survey.experience.SurveyAnswer
import com.evvania.android.data.survey.experience.SurveyId
import com.evvania.android.data.survey.experience.VisitPurposeSurveyRequestPayload
import com.evvania.android.data.survey.generic.CollectionSurveyRequestPayload
import com.evvania.android.data.survey.generic.FilterByProfileSurveyRequestPayload
import com.evvania.android.data.survey.generic.Survey
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Sends survey answers as entries of the survey's form (/v7/forms/{id}/entries): a generic survey
 * names its form by its id, the visit purpose survey is the apps feedback form. Submissions are
 * fire-and-forget: nothing waits for the answer, and failures are only logged by the interceptors.
 * A null survey or answer list sends nothing.
 */
class SurveyRepositoryImpl(retrofit: Retrofit) : SurveyRepository {

    private val service: SurveyService = retrofit.create(SurveyService::class.java)

    /**
     * customerId is the customer's membership segment here.
     */
    override fun submitFilterByProfileSurvey(customerId: String, survey: Survey?) {
        survey ?: return
        send(service.submitEntry(survey.id.toString(), FilterByProfileSurveyRequestPayload.buildFrom(customerId, survey)))
    }

    /**
     * customerId is the customer's membership segment here, sent as the user group.
     */
    override fun submitVisitPurposeSurvey(customerId: String, answer: List<SurveyAnswer>?) {
        answer ?: return
        send(service.submitEntry(SurveyId.APPS_FEEDBACK, VisitPurposeSurveyRequestPayload.buildFrom(customerId, answer)))
    }

    /**
     * customerId is the permalink of the category the survey was shown in.
     */
    override fun submitCategorySurvey(customerId: String, survey: Survey?) {
        survey ?: return
        send(service.submitEntry(survey.id.toString(), CollectionSurveyRequestPayload.buildFrom(customerId, survey)))
    }

    override fun submitReviewInsightsSurvey(segment: String, survey: Survey?) {
        survey ?: return
        send(service.submitEntry(survey.id.toString(), FilterByProfileSurveyRequestPayload.buildFrom(segment, survey)))
    }

    /**
     * The answers of the survey with this id (a SurveyId), sent with the customer who gave them.
     */
    override fun submitSurvey(surveyId: String, customer: FirebaseCustomer, answers: List<SurveyAnswer>) {
        send(service.submitEntry(surveyId, mapOf("customer" to customer, "answers" to answers)))
    }

    private fun send(call: Call<ResponseBody>) {
        NetworkCallExecutor(call).execute { }
    }

    interface SurveyService {
        @POST("/v7/forms/{formId}/entries")
        fun submitEntry(@Path("formId") formId: String, @Body payload: Any): Call<ResponseBody>
    }
}
