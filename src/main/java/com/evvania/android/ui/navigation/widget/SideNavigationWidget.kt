/*
 * Provides a scrolling side menu whose entries report taps, and which entries appear depends on
 * the signed-in user's membership segment. The binding inflates the layout into this view. The
 * init block wires every entry to the listener, hides the debug entry and masks the profile header
 * in UXCam recordings. The host calls configure to set the listener and user, and setCheckedItem
 * to highlight and scroll to the current entry.
 */
package com.evvania.android.ui.navigation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.ScrollView

import com.evvania.android.R
import com.evvania.android.data.UserModel
import com.evvania.android.databinding.WidgetSideNavigationBinding
import com.evvania.android.util.ViewUtils
import com.uxcam.UXCam

class SideNavigationWidget(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {
    interface SideNavigationWidgetListener {
        fun onItemSelected(itemId: Int, text: String)
        fun onTapToAuthenticate()
    }

    /**
     * Passing this as the parent attaches the inflated layout to this ScrollView.
     */
    private val binding = WidgetSideNavigationBinding.inflate(LayoutInflater.from(context), this)
    /**
     * While this is null, taps on entries do nothing. configure replaces it.
     */
    var listener: SideNavigationWidgetListener? = null

    init {
        // Each entry passes its own view id and its current label text, so the listener can tell
        // entries apart by id.
        binding.navForYou.setOnClickListener { _: View ->
            listener?.onItemSelected(R.id.navForYou, binding.navForYou.text.toString())
        }

        binding.navEliteBox.setOnClickListener { _: View ->
            listener?.onItemSelected(R.id.navEliteBox, binding.navEliteBox.text.toString())
        }
        binding.navCategories.setOnClickListener { _: View ->
            listener?.onItemSelected(R.id.navCategories, binding.navCategories.text.toString())
        }
        binding.navWishlist.setOnClickListener { _: View ->
            listener?.onItemSelected(R.id.navWishlist, binding.navWishlist.text.toString())
        }
        binding.navLoyaltyRewards.setOnClickListener { _: View ->
            listener?.onItemSelected(R.id.navLoyaltyRewards, binding.navLoyaltyRewards.text.toString())
        }
        binding.navOrders.setOnClickListener { _: View ->
            listener?.onItemSelected(R.id.navOrders, binding.navOrders.text.toString())
        }
        binding.navAccountSettings.setOnClickListener { _: View ->
            listener?.onItemSelected(R.id.navAccountSettings, binding.navAccountSettings.text.toString())
        }
        binding.navMessages.setOnClickListener { _: View ->
            listener?.onItemSelected(R.id.navMessages, binding.navMessages.text.toString())
        }
        // Hidden at construction. Nothing in this class shows it again.
        binding.navDebug.visibility = GONE
        binding.navDebug.setOnClickListener { _: View ->
            listener?.onItemSelected(R.id.navDebug, binding.navDebug.text.toString())
        }
        binding.navFeedback.setOnClickListener { _: View ->
            listener?.onItemSelected(R.id.navFeedback, binding.navFeedback.text.toString())
        }

        occludeSensitiveViews()
    }

    private fun occludeSensitiveViews() {
        // Masks the profile header, which shows user details, so it does not appear in UXCam
        // session recordings.
        UXCam.occludeSensitiveView(binding.profileHeaderWidget)
    }

    fun configure(model: UserModel?, showLoyaltyRewards: Boolean, listener: SideNavigationWidgetListener) {
        this.listener = listener
        binding.profileHeaderWidget.configure(model)
        binding.navLoyaltyRewards.visibility = if (showLoyaltyRewards) VISIBLE else GONE

        // A null model or a null segment falls back to "nonvip_recent", which lands in the else
        // branch. "exelite" shows both the elite box and wishlist entries. "elite" shows only the
        // elite box entry. All other segments show only the wishlist entry.
        when (model?.membershipSegment ?: "nonvip_recent") {
            "exelite" -> {
                binding.navEliteBox.visibility = VISIBLE
                binding.navWishlist.visibility = VISIBLE
            }
            "elite" -> {
                binding.navEliteBox.visibility = VISIBLE
                binding.navWishlist.visibility = GONE
            }
            "vip_active" -> {
                binding.navEliteBox.visibility = GONE
                binding.navWishlist.visibility = VISIBLE
            }
            "vip_cold" -> {
                binding.navEliteBox.visibility = GONE
                binding.navWishlist.visibility = VISIBLE
            }
            else -> {
                binding.navEliteBox.visibility = GONE
                binding.navWishlist.visibility = VISIBLE
            }
        }
    }

    /**
     * itemId must be the id of a CheckedTextView inside itemsContainer. If no view has that id,
     * assigning the lookup to a non-null type throws.
     */
    fun setCheckedItem(itemId: Int) {
        val checkedTextView: CheckedTextView = binding.itemsContainer.findViewById(itemId)
        checkedTextView.isChecked = true
        ViewUtils.smoothScrollInMainNavigationView(this, checkedTextView)
    }
}
