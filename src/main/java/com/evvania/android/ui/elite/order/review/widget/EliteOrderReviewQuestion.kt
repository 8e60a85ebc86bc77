/*
 * A feedback question with a code, a title and answer options. answer turns a stored answer code
 * into its title.
 */
package com.evvania.android.ui.elite.order.review.widget

class EliteOrderReviewQuestion  {
  lateinit var code: String
    private set

  lateinit var title: String
    private set

  lateinit var answers: List<EliteOrderReviewAnswer>
    private set

  fun answer(s: String?): String = answers.firstOrNull { it.code == s }?.title ?: ""
}
