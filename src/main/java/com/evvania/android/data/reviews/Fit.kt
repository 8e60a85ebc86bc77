/*
 * Fit labels from reviews with their scores, ordered small (1), true to size (2), large (3).
 */
package com.evvania.android.data.reviews

object Fit {
  const val TRUE_TO_SIZE = "True to Size"
  const val RUNS_LARGE = "Runs Large"
  const val RUNS_SMALL = "Runs Small"

  const val TRUE_TO_SIZE_SCORE = 2
  const val RUNS_LARGE_SCORE = 3
  const val RUNS_SMALL_SCORE = 1
}
