package com.evvania.android.ui.account.membership.unsubscription.model

/**
 * One answer of the unsubscription survey: the label shown, the reason value sent to the server
 * and its type. A neutral answer (type 1) leads to the pause offer, a dissatisfied one (type 2) to
 * customer care.
 */
class UnsubscriptionSurveyAnswer(val title: String, val value: String, val type: Int) {
    companion object {
        const val NEUTRAL = 1

        const val DISSATISFIED = 2

        @JvmStatic
        fun buildNeutralAnswer(title: String, value: String) = UnsubscriptionSurveyAnswer(title, value, NEUTRAL)

        @JvmStatic
        fun buildDissatisfiedAnswer(title: String, value: String) = UnsubscriptionSurveyAnswer(title, value, DISSATISFIED)
    }
}
