/*
 * Displays a social profile in a bottom sheet and lets the user follow it. The companion show
 * builds the fragment, stores the profile in its arguments under "profile" and adds it to the
 * activity's fragment manager. onViewCreated reads the profile back, loads its image and shows its
 * handle. Tapping follow records an analytics event, shows a long toast with HTML-formatted
 * confirmation text, and dismisses the sheet.
 */
package com.evvania.android.ui.shop.inspiration.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsEvent
import com.evvania.android.data.social.SocialProfile
import com.evvania.android.util.ColorUtils
import com.evvania.android.widget.MaterialButton
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ShopInspirationProfileBottomSheet : BottomSheetDialogFragment() {
    private val analyticsTracker = AnalyticsTracker.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_shop_inspiration_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if no arguments bundle was set. A bundle without a "profile"
        // entry makes the method return early, so the inflated layout stays empty and the follow
        // button gets no listener.
        val profile: SocialProfile = requireArguments().getParcelable<SocialProfile>("profile")
            ?: return

        Glide.with(context)
            .load(profile.image)
            .placeholder(ColorUtils.themeColor(requireContext(), android.R.attr.colorBackground))
            .fitCenter()
            .into(view.findViewById<ImageView>(R.id.profileImageView))

        // For example, a handler of "shop" is shown as "@shop".
        view.findViewById<TextView>(R.id.titleTextView).text = "@${profile.handler}"

        view.findViewById<MaterialButton>(R.id.followButton).setOnClickListener {
            analyticsTracker.trackEvent(AnalyticsEvent.inspirationTapFollowProfile(profile.handler))

            Toast.makeText(requireContext(), HtmlCompat.fromHtml(
                getString(R.string.inspiration_profile_follow_confirmation, profile.handler), HtmlCompat.FROM_HTML_MODE_LEGACY
            ), Toast.LENGTH_LONG).show()

            // Unlike dismiss, this also works after the host's state has been saved, without
            // throwing.
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun show(activity: FragmentActivity, profile: SocialProfile) {
            val bottomSheet = ShopInspirationProfileBottomSheet()
            val args = Bundle()
            args.putParcelable("profile", profile)
            bottomSheet.arguments = args

            // The class's simple name is the fragment tag.
            bottomSheet.show(activity.supportFragmentManager, ShopInspirationProfileBottomSheet::class.java.simpleName)
        }
    }
}
