/*
 * Bottom sheet asking the user to allow notifications. The view binding lives only between
 * onCreateView and onDestroyView. The allow button logs an opt-in event, opens the app
 * notifications screen and dismisses the sheet. Each resume logs a screen view.
 */
package com.evvania.android.ui.notification

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.firebase.FirebaseEvent
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.databinding.BottomSheetNotificationOptinBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.Screen
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NotificationOptinBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetNotificationOptinBinding? = null
    /**
     * Throws if read outside the window between onCreateView and onDestroyView, because _binding
     * is null there.
     */
    private val binding get() =  _binding!!

    companion object {
        /**
         * The activity must be a FragmentActivity, or the cast throws. The simple class name
         * serves as the fragment tag.
         */
        fun show(activity: Activity) {
            NotificationOptinBottomSheet().show(
                (activity as FragmentActivity).supportFragmentManager,
                NotificationOptinBottomSheet::class.java.simpleName
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetNotificationOptinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.animationView.setFailureListener { }
        binding.allowNotificationsButton.setOnClickListener {
            // The event values are fixed, so every tap reports push, marketing and a homepage
            // source, wherever the sheet was shown.
            AnalyticsTracker.getInstance().trackEvent(
                FirebaseEvent.NotificationsOptin(
                    "push",
                    "marketing",
                    eventSource = "homepage"
                )
            )
            ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
                .navigateToScreen(requireActivity(), Screen.appNotifications())
            // Dismisses even if the activity state has already been saved, where a plain dismiss
            // would throw.
            dismissAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on each resume, so returning to the sheet logs another screen view.
        AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.notificationsOptin())
    }
}
