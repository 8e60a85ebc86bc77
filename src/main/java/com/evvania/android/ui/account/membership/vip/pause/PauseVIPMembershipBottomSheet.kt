/*
 * A bottom sheet where the user picks how many months to pause the membership and then confirms
 * that choice. The options widget reports each pick through onPauseMembershipOptionSelected. That
 * call enables the submit button and binds it to send the month count to the Listener, after which
 * the sheet dismisses. The Listener is supplied after show(), and a system-restored sheet without
 * one closes itself.
 */
package com.evvania.android.ui.account.membership.vip.pause

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.databinding.BottomSheetPauseVipMembershipBinding
import com.evvania.android.ui.account.membership.vip.pause.widget.PauseMembershipOptionsWidget
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PauseVIPMembershipBottomSheet : BottomSheetDialogFragment(), PauseMembershipOptionsWidget.Listener {
    fun interface Listener {
        fun onPauseMembershipTap(numberOfMonths: Int)
    }

    private var listener: Listener? = null
    private var _binding: BottomSheetPauseVipMembershipBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    companion object {
        fun show(activity: FragmentActivity, listener: Listener) {
            val bottomSheet = PauseVIPMembershipBottomSheet()
            bottomSheet.show(activity.supportFragmentManager, PauseVIPMembershipBottomSheet::class.java.simpleName)
            // show() only schedules the fragment transaction, so the listener is set before
            // onCreate runs its restore check.
            bottomSheet.setListener(listener)
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet restored by the system has no listener to report to, so close it.
        if (savedInstanceState != null && listener == null) {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetPauseVipMembershipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.membershipPause())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone after this point, so the binding is dropped rather than keeping it
        // alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.pauseMembershipWidget.setPauseMembershipListener(this)
    }

    /**
     * Each pick replaces the click handler, so the button sends the latest choice; picking 2 and
     * then 3 sends 3.
     */
    override fun onPauseMembershipOptionSelected(numberOfMonths: Int) {
        binding.submitButton.isEnabled = true
        binding.submitButton.text = getString(R.string.pause_membership)
        binding.submitButton.setOnClickListener {
            listener?.onPauseMembershipTap(numberOfMonths)
            dismiss()
        }
    }

}
