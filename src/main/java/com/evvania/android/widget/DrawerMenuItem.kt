/*
 * A drawer entry that inflates its layout into itself, hands out its icon view for callers to
 * configure, and toggles a badge image.
 */
package com.evvania.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.evvania.android.databinding.DrawerMenuItemBinding

class DrawerMenuItem(
    context: Context,
    attributes: AttributeSet?
) : FrameLayout(context, attributes) {

    private val binding: DrawerMenuItemBinding = DrawerMenuItemBinding.inflate(LayoutInflater.from(context), this)

    fun icon(): ImageView = binding.menuItem

    fun displayBadge(display: Boolean) {
        // GONE, so a hidden badge takes no layout space.
        binding.badgeImageView.visibility = if (display) View.VISIBLE else View.GONE
    }
}
