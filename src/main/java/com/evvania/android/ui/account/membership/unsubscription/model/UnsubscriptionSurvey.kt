/*
 * Builds the fixed cancellation-survey answer lists for the two membership tiers. Each answer
 * pairs a display label with a short string key and is made through either the neutral or the
 * dissatisfied factory. Each call builds a new list and shuffles it, so callers must not rely on
 * an answer's position.
 */
package com.evvania.android.ui.account.membership.unsubscription.model

class UnsubscriptionSurvey {
    companion object {
        /**
         * The order of the list doesn't matter as it is shuffled
         */
        fun vipMembership(): List<UnsubscriptionSurveyAnswer> {
            // Two answers here are built as dissatisfied and the rest as neutral. Because
            // shuffled() returns a new random order on every call, the order written below only
            // decides which answers exist.
            return listOf(
                UnsubscriptionSurveyAnswer.buildNeutralAnswer("I'm using another service", "another"),
                UnsubscriptionSurveyAnswer.buildNeutralAnswer("It's too expensive", "another"),
                UnsubscriptionSurveyAnswer.buildNeutralAnswer("I don't use it enough", "another"),
                UnsubscriptionSurveyAnswer.buildNeutralAnswer("I don't need a subscription", "unsubscribe"),
                UnsubscriptionSurveyAnswer.buildNeutralAnswer("I have enough items", "enough"),
                UnsubscriptionSurveyAnswer.buildDissatisfiedAnswer("I'm having technical problems", "technical"),
                UnsubscriptionSurveyAnswer.buildDissatisfiedAnswer("Problems with my orders", "problems"),
                UnsubscriptionSurveyAnswer.buildNeutralAnswer("I couldn't find products that I liked", "unfound")
            ).shuffled()
        }

        /**
         * Every answer for this tier is built as neutral, unlike the VIP list. This list is also
         * reshuffled on each call.
         */
        fun eliteMembership(): List<UnsubscriptionSurveyAnswer> {
            return listOf(
                UnsubscriptionSurveyAnswer.buildNeutralAnswer("Lack of flexibility of the service", "no-flexibility"),
                UnsubscriptionSurveyAnswer.buildNeutralAnswer("Value for the money of the service", "value-for-money-service"),
                UnsubscriptionSurveyAnswer.buildNeutralAnswer("Value for the money of the products", "value-for-money-product"),
                UnsubscriptionSurveyAnswer.buildNeutralAnswer("Dissatisfied with the products I got", "dissatisfied-products"),
                UnsubscriptionSurveyAnswer.buildNeutralAnswer("I never got my Elite Box", "never-got-box"),
                UnsubscriptionSurveyAnswer.buildNeutralAnswer("Prefer to buy when needed", "when-needed"),
                UnsubscriptionSurveyAnswer.buildNeutralAnswer("Found a better subscription", "other-subscription")
            ).shuffled()
        }
    }
}
