/*
 * Shows a notification icon with an unread-count badge whose number slides in and out when it
 * changes. The widget serves as the TextSwitcher's view factory, so the switcher builds its
 * children from the badge layout. updateNotificationBadge compares the new count with the one on
 * screen to decide whether to animate, then sets the icon and the badge visibility.
 */
package com.evvania.android.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import com.evvania.android.R
import com.evvania.android.databinding.WidgetNotificationMenuItemBinding

class NotificationMenuItemWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), ViewSwitcher.ViewFactory {

    private lateinit var binding: WidgetNotificationMenuItemBinding

    init {
        binding = WidgetNotificationMenuItemBinding.inflate(LayoutInflater.from(context), this)
        binding.badgeContainer.visibility = View.GONE
        setupAnimationForTextSwitcher()
        clipToPadding = false
    }

    private fun setupAnimationForTextSwitcher() {
        binding.textSwitcher.setFactory(this)
        // The new count slides in from the top while the old one slides out at the bottom.
        val addNotificationEffect = AnimationUtils.loadAnimation(context, R.anim.slide_in_top)
        val removeNotificationEffect = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
        binding.textSwitcher.inAnimation = addNotificationEffect
        binding.textSwitcher.outAnimation = removeNotificationEffect
    }

    fun updateNotificationBadge(unreadCount: Int, force: Boolean = false) {
        val currentText = (binding.textSwitcher.currentView as TextView).text.toString()
        // An empty switcher text, as before the first update, counts as 0.
        val currentCount = if (TextUtils.isEmpty(currentText)) 0 else currentText.toInt()

        // setText runs the slide animations and setCurrentText does not. For example, when the
        // badge shows 3, receiving 5 animates, while receiving 3 again only rewrites the text
        // unless force is true.
        if (unreadCount != currentCount || force) {
            binding.textSwitcher.setText(unreadCount.toString())
        } else {
            binding.textSwitcher.setCurrentText(unreadCount.toString())
        }

        binding.notificationImageView.setImageResource(if (unreadCount > 0) R.drawable.ic_notifications_fill else R.drawable.ic_notifications)
        // A count of 0 or less hides the badge and shows the outline icon.
        binding.badgeContainer.visibility = if (unreadCount > 0) View.VISIBLE else View.GONE
    }

    override fun makeView(): View {
        return LayoutInflater.from(context).inflate(R.layout.view_cart_item_text_badge, null)
    }

    fun setColorFilter(color: Int) {
        binding.notificationImageView.setColorFilter(color)
    }
}
