/*
 * A bottom sheet introduces filtering by profile. The companion show creates it, sets the listener
 * and adds it with its class name as the fragment tag. Every dismissal, whether from the submit
 * button or another route, first disables the onboarding through CustomerManager and then calls
 * the listener. Once shown, the sheet opens fully expanded and skips the collapsed state.
 */
package com.evvania.android.ui.catalog.category.widget.filter

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.evvania.android.R
import com.evvania.android.databinding.BottomSheetFilterByProfileBinding
import com.evvania.android.managers.customer.CustomerManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FilterByProfileOnboardingBottomSheet : BottomSheetDialogFragment() {
    private var _binding: BottomSheetFilterByProfileBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that span checkNotNull throws
     * IllegalStateException.
     */
    private val binding: BottomSheetFilterByProfileBinding get() = checkNotNull(_binding)

    /**
     * The listener is not saved with the fragment's state, so a sheet recreated by the system has
     * a null listener and only the CustomerManager call runs when it is dismissed.
     */
    var listener: Listener? = null

    fun interface Listener {
        fun dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = BottomSheetFilterByProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold on to the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.submitButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        CustomerManager.getInstance().disableFilterByProfileOnboarding()
        listener?.dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The bottom sheet's container, found by the id design_bottom_sheet, is looked up when the
        // dialog is shown; if it is not found, nothing is changed.
        dialog.setOnShowListener { dialogInterface ->
            val behaviour = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            behaviour?.run {
                BottomSheetBehavior.from(this).apply {
                    skipCollapsed = true
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        return dialog
    }

    companion object {
        fun show(activity: FragmentActivity, listener: Listener) {
            FilterByProfileOnboardingBottomSheet()
                .apply {
                    this.listener = listener
                }.show(activity.supportFragmentManager, FilterByProfileOnboardingBottomSheet::class.java.simpleName)
        }
    }
}
