/*
 * Shows a bottom sheet of shipping and returns text whose link spans can be tapped. The
 * companion's show makes a new instance each call and attaches it to the activity's fragment
 * manager, tagged with the class's simple name.
 */
package com.evvania.android.ui.product.details.widget.shipping

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.evvania.android.databinding.BottomSheetShippingAndReturnsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ShippingAndReturnsBottomSheet : BottomSheetDialogFragment() {

    companion object {
        fun show(activity: FragmentActivity) {
            val fragment = ShippingAndReturnsBottomSheet()
            fragment.show(activity.supportFragmentManager, ShippingAndReturnsBottomSheet::class.java.simpleName)
        }
    }

    /**
     * The binding exists only between onCreateView and onDestroyView, and reading binding outside
     * that window throws.
     */
    private var _binding: BottomSheetShippingAndReturnsBinding? = null
    private val binding: BottomSheetShippingAndReturnsBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetShippingAndReturnsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without LinkMovementMethod, link spans in these texts would still render but would not
        // respond to taps.
        binding.shippingDetailsTextView.movementMethod = LinkMovementMethod.getInstance()
        binding.returnsAndExchangesTextView.movementMethod = LinkMovementMethod.getInstance()
    }
}
