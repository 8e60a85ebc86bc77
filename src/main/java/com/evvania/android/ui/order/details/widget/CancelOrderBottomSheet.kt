package com.evvania.android.ui.order.details.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.evvania.android.R
import com.evvania.android.databinding.BottomSheetCancelOrderBinding
import com.evvania.android.repository.RepositoryFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

/**
 * Asks the customer to confirm cancelling an order and to pick a reason. The chosen reason, or the
 * text typed for "Other", goes to the callback; with no reason picked it is empty.
 */
class CancelOrderBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetCancelOrderBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var repositoryFactory: RepositoryFactory

    private var callback: ((String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetCancelOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet restored by the fragment manager has no callback to report to.
        if (callback == null) {
            dismiss()
            return
        }
        setupReasons()

        binding.negativeButton.setOnClickListener { dismiss() }
        binding.positiveButton.setOnClickListener {
            // The callback runs before the sheet closes.
            callback?.invoke(selectedReason())
            dismiss()
        }
    }

    private fun setupReasons() {
        // The array's last item is the legacy spinner's hint, not a reason.
        val reasons = resources.getStringArray(R.array.survey_cancel_order_reasons).dropLast(1)
        reasons.forEach { reason ->
            binding.reasonsRadioGroup.addView(RadioButton(requireContext()).apply {
                id = View.generateViewId()
                text = reason
            })
        }

        binding.otherReasonTextInputLayout.isVisible = false
        binding.reasonsRadioGroup.setOnCheckedChangeListener { _, _ ->
            // Only "Other" asks for a typed reason.
            binding.otherReasonTextInputLayout.isVisible = isOtherReasonSelected()
        }
    }

    private fun selectedRadioButton(): RadioButton? =
        binding.reasonsRadioGroup.findViewById(binding.reasonsRadioGroup.checkedRadioButtonId)

    private fun isOtherReasonSelected() =
        selectedRadioButton()?.text?.toString() == getString(R.string.cancel_order_reason_6)

    private fun selectedReason(): String = when {
        isOtherReasonSelected() -> binding.editText.text.toString().trim()
        else -> selectedRadioButton()?.text?.toString().orEmpty()
    }

    companion object {
        fun show(activity: FragmentActivity, callback: (String) -> Unit) {
            val bottomSheet = CancelOrderBottomSheet()
            // show() only schedules the transaction, so the callback is set before the view exists.
            bottomSheet.show(activity.supportFragmentManager, CancelOrderBottomSheet::class.java.simpleName)
            bottomSheet.callback = callback
        }
    }
}
