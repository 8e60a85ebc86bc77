/*
 * Shows a bottom sheet whose only action is closing itself when the submit button is tapped. The
 * companion show creates a new instance and adds it to the activity's support fragment manager,
 * tagged with the class simple name. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.evvania.android.ui.cart.widget.prioritycare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.evvania.android.databinding.BottomSheetPriorityCareFaqBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PriorityCareFAQBottomSheet : BottomSheetDialogFragment() {
    private var _binding: BottomSheetPriorityCareFaqBinding? = null
    /**
     * This throws if read before onCreateView or after onDestroyView, so only lifecycle callbacks
     * inside that window may use it.
     */
    private val binding get() = _binding!!

    companion object {
        fun show(activity: FragmentActivity) {
            val fragment = PriorityCareFAQBottomSheet()
            fragment.show(activity.supportFragmentManager, fragment::class.java.simpleName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetPriorityCareFaqBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding a destroyed view hierarchy, because
        // the fragment instance can outlive its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.submitButton.setOnClickListener {
            dismiss()
        }
    }
}
