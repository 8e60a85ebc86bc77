/*
 * Groupie list item that shows the recommendation-rating layout and forwards taps on its like and
 * dislike buttons to the Listener given at construction.
 */
package com.evvania.android.ui.personalization.widget

import com.evvania.android.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.widget_personalized_recommendation_rate.*

class PersonalizedRecommendationRateWidget(val listener: Listener) : Item() {

  interface Listener {
    fun onTapLike()
    fun onTapDislike()
  }

  // Click listeners are reset on every bind, so a recycled view holder always calls this item's
  // listener.
  override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    viewHolder.likeButton.setOnClickListener { listener.onTapLike() }
    viewHolder.dislikeButton.setOnClickListener { listener.onTapDislike() }
  }

  override fun getLayout() = R.layout.widget_personalized_recommendation_rate
}
