/*
 * Declares three section keys: SIZES, BRA_PADDING and PANTY_COVERAGE.
 */
package com.evvania.android.ui.elite.quiz

enum class QuizSection {
    SIZES, BRA_PADDING, PANTY_COVERAGE
}
