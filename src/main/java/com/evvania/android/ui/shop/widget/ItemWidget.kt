/*
 * Binds one PersonalizedRecommendation into a card with title, caption, thumbnail and background
 * colour. ItemsAdapter creates one such widget per list position. Taps on the card and on the
 * learn-more button both report the same item to the listener.
 */
package com.evvania.android.ui.shop.widget

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.evvania.android.R
import com.evvania.android.data.personalization.PersonalizedRecommendation
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

/**
 * A single personalized recommendation item widget.
 */
internal class ItemWidget(
    private val item: PersonalizedRecommendation,
    private val listener: Listener
) : Item() {

    override fun bind(holder: GroupieViewHolder, position: Int) {
        // The !! throws if the holder has no container view.
        holder.containerView!!.findViewById<TextView>(R.id.titleTextView).text = item.title
        holder.containerView!!.findViewById<TextView>(R.id.captionTextView).text = item.caption

        holder.containerView!!.findViewById<MaterialCardView>(R.id.contentLayout)
            .setOnClickListener { listener.onItemTapped(item) }

        holder.containerView!!.findViewById<MaterialButton>(R.id.learnMoreButton)
            .setOnClickListener { listener.onItemTapped(item) }

        // Color.parseColor accepts #RRGGBB, #AARRGGBB or a few colour names. Any other
        // backgroundColor string throws IllegalArgumentException during bind.
        holder.containerView!!.findViewById<MaterialCardView>(R.id.contentLayout)
            .setCardBackgroundColor(Color.parseColor(item.backgroundColor))

        // The thumbnail request is tied to the image view's context and scaled to fit inside the
        // view.
        Glide.with(holder.containerView!!.findViewById<ImageView>(R.id.thumbnailImageView).context)
            .load(item.thumbnail)
            .fitCenter()
            .into(holder.containerView!!.findViewById<ImageView>(R.id.thumbnailImageView))
    }

    override fun getId() = ShopPersonalizedRecommendations::class.java.simpleName.hashCode().toLong()

    override fun getLayout() = R.layout.widget_shop_personalized_recommendation_item

    /**
     * Takes one column of the grid.
     */
    override fun getSpanSize(spanCount: Int, position: Int) = 1
}
