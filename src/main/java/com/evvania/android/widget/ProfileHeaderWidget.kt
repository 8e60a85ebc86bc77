/*
 * Fills a profile header from an optional user: a greeting title, a subtitle and a membership tag.
 * When the user is null, it shows a generic greeting and a sign-in prompt styled as a button, and
 * the tag gets empty text. configure sets all three parts first and then marks the title and
 * subtitle for masking with the Clarity session recording SDK, so the name and email shown there
 * are kept out of recordings.
 */
package com.evvania.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evvania.android.R
import com.evvania.android.data.UserModel
import com.evvania.android.databinding.WidgetProfileHeaderBinding
import com.evvania.android.widget.base.tag.TagWidget
import com.microsoft.clarity.Clarity

class ProfileHeaderWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private lateinit var binding: WidgetProfileHeaderBinding

    init {
        binding = WidgetProfileHeaderBinding.inflate(LayoutInflater.from(context), this)
    }

    fun configure(userModel: UserModel?) {
        configureTitle(userModel)
        configureSubtitle(userModel)
        configureMembershipBadge(userModel)
        occludeSensitiveViews()
    }

    private fun occludeSensitiveViews() {
        Clarity.maskView(binding.titleTextView)
        Clarity.maskView(binding.subtitleTextView)
    }

    private fun configureTitle(userModel: UserModel?) {
        binding.titleTextView.text = if (userModel == null) "Hi there!" else "Hi, ${userModel.firstName}!"
    }

    private fun configureSubtitle(userModel: UserModel?) {
        if (userModel == null) {
            configureSubtitleForGuestUser()
        } else {
            // The text appearance is applied before isAllCaps, because a style can carry its own
            // all-caps setting. The explicit assignment that follows is what decides the casing.
            binding.subtitleTextView.setTextAppearance(R.style.TextAppearance_Body)
            binding.subtitleTextView.text = userModel.email
            binding.subtitleTextView.isAllCaps = false
        }
    }

    private fun configureSubtitleForGuestUser() {
        binding.subtitleTextView.text = context.getString(R.string.sign_in_or_create_account)
        binding.subtitleTextView.setTextAppearance(R.style.TextAppearance_Button)
        binding.subtitleTextView.isAllCaps = true
    }

    private fun configureMembershipBadge(userModel: UserModel?) {
        // A null user or an unknown segment maps to an empty tag. Both "vip_cold" and "vip_active"
        // show "VIP".
        val tagText = when (userModel?.membershipSegment ?: "") {
            "elite" -> "ELITE"
            "vip_cold", "vip_active" -> "VIP"
            else -> ""
        }
        binding.membershipTagWidget.text = tagText
        // The Invert style is applied in every case, including when the text is empty.
        binding.membershipTagWidget.type = TagWidget.Type.Invert
    }
}
