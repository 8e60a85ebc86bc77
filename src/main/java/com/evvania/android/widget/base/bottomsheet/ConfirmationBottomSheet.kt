package com.evvania.android.widget.base.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import com.evvania.android.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.android.synthetic.main.bottom_sheet_confirmation.*

/**
 * A bottom sheet that contains a title, subtitle and action button.
 */
class ConfirmationBottomSheet : BottomSheetDialogFragment() {

    // Both fields are assigned by show(); a sheet restored without them closes in onViewCreated.
    lateinit var callback: View.OnClickListener
    lateinit var info: BottomSheetInfo

    companion object {
        fun show(activity: FragmentActivity, info: BottomSheetInfo, callback: View.OnClickListener) {
            val bottomSheet = ConfirmationBottomSheet()
            // show() commits the fragment transaction asynchronously, so onViewCreated runs after
            // the two assignments below.
            bottomSheet.show(activity.supportFragmentManager, ConfirmationBottomSheet::class.java.simpleName)
            bottomSheet.callback = callback
            bottomSheet.info = info
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A sheet restored by the fragment manager has no info or callback, so it is closed.
        if (!::info.isInitialized) {
            dismiss()
            return
        }

        titleTextView.text = info.title
        subtitleTextView.text = HtmlCompat.fromHtml(info.subtitle, HtmlCompat.FROM_HTML_MODE_LEGACY)
        submitButton.text = info.ctaLabel
        submitButton.setOnClickListener { v: View ->
            callback.onClick(v)
            // The callback runs first, then the sheet closes. This holds for every click.
            dismiss()
        }
    }
}
