/*
 * Shows a bottom sheet offering to send feedback. Its button broadcasts
 * "action_start_feedback_flow" on the local broadcast manager and dismisses the sheet, leaving the
 * rest of the flow to whichever receiver handles that action. The static show method lets Java
 * code open the sheet from an Activity.
 */
package com.evvania.android.ui.feedback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evvania.android.databinding.BottomSheetFeedbackShakeBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FeedbackShakeBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetFeedbackShakeBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetFeedbackShakeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.sendFeedbackButton.setOnClickListener {
            val broadcastIntent = Intent("action_start_feedback_flow")
            LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(broadcastIntent)

            // Allowing state loss keeps the dismissal from throwing if the activity has already
            // saved its state.
            dismissAllowingStateLoss()
        }
    }

    companion object {

        @JvmStatic
        fun show(activity: Activity) {
            // The cast throws ClassCastException unless the activity is a FragmentActivity. The
            // class's simple name serves as the fragment tag.
            FeedbackShakeBottomSheet().show((activity as FragmentActivity).supportFragmentManager, FeedbackShakeBottomSheet::class.java.simpleName)
        }
    }
}
