/*
 * Flattens an EliteQuiz into string-keyed maps for JSON, where SerializedName gives some fields
 * hyphenated keys. Question lists map each question code to its first selected answer. Answer
 * groups map every offered answer code to "true" or "false". Comment and birthday are copied from
 * the quiz, and the item count is fixed.
 */
package com.evvania.android.data.elite.quiz

import com.google.gson.annotations.SerializedName

class EliteStyleProfile(quiz: EliteQuiz) {
    private val sizes: Map<String, String>?
    private val padding: Map<String, String>?

    @SerializedName("panty-coverage")
    private val pantyCoverage: Map<String, String>?

    @SerializedName("colors-to-avoid")
    private val colorsToAvoid: Map<String, String>?
    private val themes: Map<String, String>?

    @SerializedName("interested-categories")
    private val interestedCategories: Map<String, String>?
    private val budgets: Map<String, String>?

    @SerializedName("how-many-items")
    private val boxItems: Int
    val comment: String?
    val birthday: String?

    companion object {
        private const val DEFAULT_BOX_ITEM = 3
    }

    init {
        // Index 0 is read with no emptiness check, so a size question with no selected answer
        // throws here. If two codes repeat, toMap keeps the last pair.
        sizes = quiz.sizes.map { question -> Pair(question.code, question.selectedAnswers[0]) }
            .toMap()

        // Every offered answer becomes a key, so unselected answers appear as "false" instead of
        // being left out; for example, codes a and b with only a chosen give {a=true, b=false}.
        padding = quiz.padding.answers.map { answer ->
            val padding = answer.code
            Pair(padding, quiz.padding.hasSelectedAnswer(padding).toString())
        }.toMap()

        pantyCoverage = quiz.panty_coverage.answers.map { answer ->
            val pantyCoverage = answer.code
            Pair(pantyCoverage, quiz.panty_coverage.hasSelectedAnswer(pantyCoverage).toString())
        }.toMap()

        colorsToAvoid = quiz.colors_to_avoid.answers.map { answer ->
            val colorToAvoid = answer.code
            Pair(colorToAvoid, quiz.colors_to_avoid.hasSelectedAnswer(colorToAvoid).toString())
        }.toMap()

        // A question without a selection maps to an empty string instead of throwing as sizes
        // would.
        themes = quiz.themes.map { question ->
            Pair<String, String>(
                question.code,
                if (question.selectedAnswers.isEmpty()) "" else question.selectedAnswers[0]
            )
        }.toMap()

        interestedCategories = quiz.interested_categories.answers.map { answer ->
            val interestedCategory = answer.code
            Pair(
                interestedCategory,
                quiz.interested_categories.hasSelectedAnswer(interestedCategory).toString()
            )
        }.toMap()

        budgets = quiz.budgets.map { question ->
            Pair<String, String>(
                question.code,
                if (question.selectedAnswers.isEmpty()) "" else question.selectedAnswers[0]
            )
        }.toMap()

        // Serialized as how-many-items and set to 3 whatever the quiz holds.
        boxItems = DEFAULT_BOX_ITEM
        comment = quiz.comment
        birthday = quiz.birthday
    }

    /**
     * Each getter returns an empty map instead of null.
     */
    fun getSizes(): Map<String, String> = sizes ?: emptyMap()

    fun getPadding(): Map<String, String> = padding ?: emptyMap()

    fun getPantyCoverage(): Map<String, String> = pantyCoverage ?: emptyMap()

    fun getColorsToAvoid(): Map<String, String> = colorsToAvoid ?: emptyMap()

    fun getThemes(): Map<String, String> = themes ?: emptyMap()

    fun getInterestedCategories(): Map<String, String> = interestedCategories ?: emptyMap()

    fun getBudgets(): Map<String, String> = budgets ?: emptyMap()
}
