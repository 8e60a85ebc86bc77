/*
 * Renders a generic list row from a ListItem. The row has an optional tinted leading icon, a
 * title, an optional subtitle and at most one trailing element picked by the TrailingInfo subtype.
 * Because views are reused across rows, bind explicitly resets every optional view before one
 * configure method re-shows the views that variant needs. The item id becomes the row id, and taps
 * anywhere on the content go to the listener.
 */
package com.evvania.android.widget.content

import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.view.children
import com.evvania.android.R
import com.evvania.android.databinding.WidgetListItemBinding
import com.evvania.android.util.ColorUtils
import com.evvania.android.util.DrawableUtils
import com.xwray.groupie.viewbinding.BindableItem

class ListItemWidget(
    private val item: ListItem,
    private val listener: ListItemListener
) : BindableItem<WidgetListItemBinding>() {
    
    override fun bind(viewBinding: WidgetListItemBinding, position: Int) {
        
        // Leading Icon
        viewBinding.leadingIconImageView.apply {
            item.leadingIcon?.let { iconRes ->
                val drawable = context.getDrawable(iconRes)
                setImageDrawable(DrawableUtils.getTintedDrawable(drawable, ColorUtils.themeColor(context, R.attr.colorOnBackground)))
            }
            visibility = if (item.leadingIcon != null) View.VISIBLE else View.GONE
        }
        
        // Title and Subtitle
        viewBinding.titleTextView.text = item.title
        viewBinding.subtitleTextView.text = item.subtitle
        // A null or empty subtitle hides the view, so the title is not followed by a blank line.
        viewBinding.subtitleTextView.visibility = if (item.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        
        // Tap Actions
        viewBinding.contentLayout.setOnClickListener { listener.onTap() }
        
        // Trailing Info
        viewBinding.trailingContentLayout.apply {
            // The trailing container starts hidden, so a row with no trailingInfo shows nothing at
            // the end.
            visibility = View.GONE
            item.trailingInfo?.let { trailingInfo ->
                visibility = View.VISIBLE
                // Every trailing child is hidden before the branch runs, so views left visible by
                // a different variant on a reused row are cleared.
                children.forEach { it.visibility = View.GONE }
                when (trailingInfo) {
                    is TrailingInfo.LoyaltyInfo -> configureLoyaltyInfo(viewBinding, trailingInfo)
                    is TrailingInfo.InfoBadge -> configureBadge(viewBinding, trailingInfo)
                    is TrailingInfo.Text -> configureTrailingText(viewBinding, trailingInfo)
                }
            }
        }
    }

    /**
     * The Int id is widened to Long, and rows that share an id are treated as the same item.
     */
    override fun getId(): Long = item.id.toLong()
    override fun getLayout(): Int = R.layout.widget_list_item
    override fun initializeViewBinding(view: View): WidgetListItemBinding =
        WidgetListItemBinding.bind(view)
    
    private fun configureLoyaltyInfo(binding: WidgetListItemBinding, info: TrailingInfo.LoyaltyInfo) {
        // Tint badge color by loyalty tier
        val context = binding.contentLayout.context
        // The match is exact and case-sensitive, so an unknown or differently cased tier, such as
        // "Lover", falls back to the friend color.
        val colorAttrRes = when (info.tier) {
            "friend" -> R.attr.colorLoyaltyTierFriend
            "admirer" -> R.attr.colorLoyaltyTierAdmirer
            "crush" -> R.attr.colorLoyaltyTierCrush
            "lover" -> R.attr.colorLoyaltyTierLover
            else -> R.attr.colorLoyaltyTierFriend
        }
        with(binding) {
            loyaltyBadgeImageView.visibility = View.VISIBLE
            loyaltyBadgeImageView.backgroundTintList = ColorStateList.valueOf(
                ColorUtils.themeColor(context, colorAttrRes)
            )
            // For example, 120 points shows as "120 pts.".
            loyaltyPointsTextView.text = "${info.points} pts."
            loyaltyContentLayout.visibility = View.VISIBLE
        }
    }
    
    private fun configureBadge(binding: WidgetListItemBinding, badge: TrailingInfo.InfoBadge) {
        with(binding) {
            tagWidget.visibility = View.VISIBLE
            tagWidget.text = badge.text
        }
    }
    
    /**
     * The plain-text variant reuses the loyalty text view and layout, but explicitly hides the
     * badge image so only the text appears.
     */
    private fun configureTrailingText(binding: WidgetListItemBinding, text: TrailingInfo.Text) {
        with(binding) {
            loyaltyBadgeImageView.visibility = View.GONE
            loyaltyPointsTextView.text = text.text
            loyaltyContentLayout.visibility = View.VISIBLE
        }
    }

    data class ListItem(
        val id: Int,
        val title: String,
        val subtitle: String? = null,
        @DrawableRes val leadingIcon: Int? = null, // start icon
        val trailingInfo: TrailingInfo? = null, // end/trailing content
    )
    fun interface ListItemListener {
        fun onTap()
    }
}
