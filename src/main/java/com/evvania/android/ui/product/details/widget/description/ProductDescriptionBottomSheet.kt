/*
 * Shows a product's details and description text in a Material bottom sheet. The companion show
 * call puts both strings into the fragment's arguments under the keys "details" and "description",
 * then adds the sheet to the activity's fragment manager. onViewCreated reads them back and falls
 * back to empty text if either is missing. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.evvania.android.ui.product.details.widget.description

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.evvania.android.databinding.BottomSheetProductDescriptionBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ProductDescriptionBottomSheet :BottomSheetDialogFragment() {
    private var _binding: BottomSheetProductDescriptionBinding? = null
    /**
     * Non-null accessor; it throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    companion object {
        fun show(activity: FragmentActivity, details: String, description: String) {
            val fragment = ProductDescriptionBottomSheet()
            // The text travels in arguments rather than fields so it survives the framework
            // recreating the fragment.
            fragment.arguments = Bundle().apply {
                putString("details", details)
                putString("description", description)
            }
            fragment.show(activity.supportFragmentManager, ProductDescriptionBottomSheet::class.java.simpleName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetProductDescriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.detailsTextView.text = arguments?.getString("details") ?: ""
        binding.descriptionTextView.text = arguments?.getString("description") ?: ""
    }
}
