/*
 * Groupie list item that draws the account settings header from an AccountSettingsHeader. bind
 * copies its text and colours into the view binding, toggles each optional view by the header's
 * flags and sends taps on the two history buttons to the optional listener as MembershipSection
 * values. It ends by masking the name and email views from UXCam session recording. The id comes
 * from the hash of the class object, so all instances share it.
 */
package com.evvania.android.ui.account.settings.widget

import android.view.View
import androidx.core.content.ContextCompat
import com.evvania.android.R
import com.evvania.android.databinding.WidgetAccountSettingsHeaderBinding
import com.evvania.android.ui.account.membership.manage.data.MembershipSection
import com.evvania.android.ui.account.membership.manage.data.MembershipSectionType
import com.evvania.android.util.DrawableUtils
import com.uxcam.UXCam
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The listener is nullable; with none set, taps on the history buttons do nothing.
 */
class AccountSettingsHeaderWidget(private val header: AccountSettingsHeader,
                                  private var listener: AccountSettingsHeaderListener? = null) : BindableItem<WidgetAccountSettingsHeaderBinding>() {

    fun interface AccountSettingsHeaderListener {
        fun onTapMembershipSection(membershipSection: MembershipSection)
    }

    override fun getLayout(): Int {
        return R.layout.widget_account_settings_header
    }

    override fun getId(): Long {
        return AccountSettingsHeaderWidget::class.java.hashCode().toLong()
    }

    override fun initializeViewBinding(view: View): WidgetAccountSettingsHeaderBinding {
        return WidgetAccountSettingsHeaderBinding.bind(view)
    }

    override fun bind(viewBinding: WidgetAccountSettingsHeaderBinding, position: Int) {
        val context = viewBinding.contentLayout.context

        viewBinding.titleTextView.text = header.title
        viewBinding.emailTextView.text = header.email
        // Colours are stored as resource ids and resolved against the view's context here.
        viewBinding.badgeWidget.setCardBackgroundColor(ContextCompat.getColor(context, header.tintColor))
        viewBinding.membershipIcon.apply {
            // The badge card uses tintColor and the logo is tinted with backgroundColor; for an
            // elite header that is an indigo_700 card behind a butter_100 logo.
            setImageDrawable(
                DrawableUtils.getTintedDrawable(context.getDrawable(header.membershipIcon),
                    ContextCompat.getColor(context, header.backgroundColor))
            )
            visibility = when(header.displayMembershipIcon) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }

        // The initial and the membership icon read the same flag with opposite results, so exactly
        // one of them is visible.
        viewBinding.customerInitialTextView.apply {
            text = header.customerInitial
            visibility = when(header.displayMembershipIcon) {
                true -> View.GONE
                false ->View.VISIBLE
            }
        }

        viewBinding.storeCreditButton.apply {
            visibility = when(header.displayStoreCreditButton) {
                true -> View.VISIBLE
                false -> View.GONE
            }

            // Each tap builds a fresh MembershipSection from the section type and its enum name.
            setOnClickListener {
                listener?.onTapMembershipSection(MembershipSection(MembershipSectionType.VIP_STORE_CREDIT_HISTORY,
                    MembershipSectionType.VIP_STORE_CREDIT_HISTORY.name))
            }
        }

        viewBinding.eliteBoxHistoryButton.apply {
            visibility = when(header.displayEliteBoxHistoryButton) {
                true -> View.VISIBLE
                false -> View.GONE
            }

            setOnClickListener {
                listener?.onTapMembershipSection(MembershipSection(MembershipSectionType.ELITE_BOX_HISTORY,
                    MembershipSectionType.ELITE_BOX_HISTORY.name))
            }
        }

        viewBinding.extraInfoSection.visibility = when(header.displayExtraInfoSection) {
            true -> View.VISIBLE
            false -> View.GONE
        }

        // Called on each bind, so whichever views this item is bound to get masked.
        occludeSensitiveViews(viewBinding)
    }

    private fun occludeSensitiveViews(binding: WidgetAccountSettingsHeaderBinding) {
        UXCam.occludeSensitiveView(binding.emailTextView)
        UXCam.occludeSensitiveView(binding.titleTextView)
    }
}
