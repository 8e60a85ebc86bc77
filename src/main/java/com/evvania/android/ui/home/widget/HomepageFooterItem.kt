/*
 * Renders the footer's row of social media icons. Each icon hands its own fixed profile link to
 * the listener, which decides how to open it.
 */
package com.evvania.android.ui.home.widget

import com.evvania.android.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.widget_homepage_footer_item.view.*

class HomepageFooterItem(private val listener: HomepageItemClickListener) : Item() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The click listeners are set again on every bind, replacing any left from an earlier bind
        // of the same recycled view.
        viewHolder.containerView.instagramIcon.setOnClickListener {
            listener.onSocialMediaLinkItemClicked("https://instagram.com/examplestore/")
        }

        viewHolder.containerView.facebookIcon.setOnClickListener {
            listener.onSocialMediaLinkItemClicked("https://www.facebook.com/examplestore/")
        }

        viewHolder.containerView.youtubeIcon.setOnClickListener {
            listener.onSocialMediaLinkItemClicked("https://www.youtube.com/user/ExampleStoreChannel")
        }

        viewHolder.containerView.pinterestIcon.setOnClickListener {
            listener.onSocialMediaLinkItemClicked("https://pinterest.com/examplestore/")
        }

        viewHolder.containerView.twitterIcon.setOnClickListener {
            listener.onSocialMediaLinkItemClicked("https://twitter.com/examplestore")
        }
    }

    override fun getLayout() = R.layout.widget_homepage_footer_item

    // Takes two spans, which fills the row only when the grid has two columns.
    override fun getSpanSize(spanCount: Int, position: Int) = 2
}
