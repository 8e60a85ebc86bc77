/*
 * Builds the JSON body for the visit purpose survey. buildFrom takes a user group and answers,
 * keeps only answers whose question ID has a known code, and stores each one under that code.
 * Fixed platform and title values are serialized alongside, and the LinkedHashMap keeps the
 * responses in answer order.
 */
package com.evvania.android.data.survey.experience

import com.google.gson.annotations.SerializedName

/**
 * Request payload for the Visit Purpose survey
 */
class VisitPurposeSurveyRequestPayload {
    private val platform = "Android"
    private val title = "Apps Visit Purpose Survey"
    @SerializedName("user_group") private var userGroup = ""
    private var responses = LinkedHashMap<String, String>()

    companion object {

        /*
        * Maps the survey's question IDs to the question codes expected by the API.
        */
        private val mappedQuestionCodes = mapOf(
                1 to "satisfaction",
                2 to "visit_reason",
                3 to "task_completion",
                4 to "task_difficulty",
                5 to "no_reasons",
                6 to "like"
        )

        @JvmStatic
        fun buildFrom(
                userGroup: String,
                answers: List<SurveyAnswer>
        ): VisitPurposeSurveyRequestPayload {
            // The constructor takes no arguments, so the fields are set after creation inside
            // also.
            return VisitPurposeSurveyRequestPayload().also {
                it.userGroup = userGroup
                it.responses = buildResponses(answers)
            }
        }

        // Answers with unmapped IDs are silently dropped. If two answers share an ID, the later
        // value overwrites the earlier one but keeps the first one's position in the map.
        private fun buildResponses(answers: List<SurveyAnswer>): LinkedHashMap<String, String> {
            val responses = LinkedHashMap<String, String>()
            answers.forEach { answer ->
                /* We verify that we know the question code and if we do, we store it */
                if (mappedQuestionCodes[answer.questionId] != null) {
                    responses[mappedQuestionCodes[answer.questionId]!!] = answer.answer
                }
            }
            return responses
        }
    }

    override fun toString(): String {
        return "VisitPurposeSurveyRequestPayload(" +
                "platform='$platform', " +
                "title='$title', " +
                "user_group='$userGroup', " +
                "responses=$responses" +
                ")"
    }

}
