/*
 * Binds one customer review into a Groupie list row, pushing the reviewer name, HTML title and
 * body, star rating, recommendation text and fit score into the view binding each time the row is
 * bound.
 */
package com.evvania.android.ui.product.review.list.widget

import android.view.View
import androidx.core.text.HtmlCompat
import com.evvania.android.R
import com.evvania.android.data.reviews.CustomerReview
import com.evvania.android.databinding.WidgetReviewItemBinding
import com.evvania.android.util.ColorUtils
import com.xwray.groupie.viewbinding.BindableItem

class ReviewItemWidget(private val item: CustomerReview) : BindableItem<WidgetReviewItemBinding>() {
    override fun initializeViewBinding(view: View): WidgetReviewItemBinding {
        return WidgetReviewItemBinding.bind(view)
    }

    override fun bind(viewBinding: WidgetReviewItemBinding, position: Int) {
        val context = viewBinding.contentLayout.context

        viewBinding.nameTextView.text = item.userName
        // Flag 0 is the legacy HTML mode, so markup in the stored title and body renders as styled
        // text instead of raw tags.
        viewBinding.titleTextView.text = HtmlCompat.fromHtml(item.title, 0)
        viewBinding.messageTextView.text = HtmlCompat.fromHtml(item.content, 0)

        viewBinding.ratingBar.rating = item.rating
        viewBinding.recommendLabel.text = context.getString(R.string.recommend_label, item.recommend)
        viewBinding.fitRatingView.setScore(item.fitScore)
        viewBinding.fitValueLabel.text = item.fit
        // Only the exact string "True to Size" gets the success colour; any other fit text,
        // including a different casing, gets the warning colour.
        viewBinding.fitValueLabel.setTextColor(ColorUtils.themeColor(context, if (item.fit == "True to Size") R.attr.colorSuccess else R.attr.colorWarning))
    }

    override fun getId(): Long {
        return item.userName.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.widget_review_item
    }
}
