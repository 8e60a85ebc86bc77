/*
 * A bottom sheet fragment opened through its companion's show. It inflates a view-binding layout
 * and ties the binding to the view's life: the binding is set in onCreateView and cleared in
 * onDestroyView, so it never outlives the view.
 */
package com.evvania.android.ui.cart.widget.klarna

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.evvania.android.databinding.BottomSheetKlarnaFaqBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that shows the Klarna FAQ; its submit button only dismisses it.
 */
class KlarnaFAQBottomSheet : BottomSheetDialogFragment() {
    private var _binding: BottomSheetKlarnaFaqBinding? = null
    /**
     * The getter throws while _binding is null, so use it only between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding!!

    companion object {
        fun show(activity: FragmentActivity) {
            val fragment = KlarnaFAQBottomSheet()
            // The class's simple name is the fragment manager tag, so every sheet shown this way
            // carries the same tag.
            fragment.show(activity.supportFragmentManager, fragment::class.java.simpleName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetKlarnaFaqBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.submitButton.setOnClickListener {
            dismiss()
        }
    }
}
