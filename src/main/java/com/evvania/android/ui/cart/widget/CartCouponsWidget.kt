/*
 * Holds a collapsible coupon section: a header that toggles the section open and closed, a chip
 * for each applied coupon, and a field with an apply button. configure fills the chips and binds
 * the apply button. Apply and remove requests go out through the caller's callback as the nested
 * Action type. Open or closed state is read only from the visibility of the collapsible section.
 */
package com.evvania.android.ui.cart.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout

import com.evvania.android.R
import com.evvania.android.databinding.WidgetCartCouponsBinding
import com.evvania.android.util.LayerEnablingAnimatorListener
import com.evvania.android.util.LayerEnablingTransitionManager
import com.evvania.android.util.ViewUtils
import com.google.android.gms.common.util.CollectionUtils
import com.google.android.material.chip.Chip

class CartCouponsWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {

    companion object {}

    sealed class Action {
        data class ApplyCoupon(val code: String) : Action()
        data class RemoveCoupon(val code: String) : Action()
    }

    private var binding = WidgetCartCouponsBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL

        setupExpandHeaderView()
    }

    private fun setupExpandHeaderView() {
        binding.expandHeaderView.setOnClickListener { toggle() }
    }

    /**
     * The current state comes from isExpanded, so toggling works even after configure has opened
     * the section.
     */
    private fun toggle() {
        if (isExpanded()) {
            collapse()
        } else {
            expand()
        }
    }

    /**
     * The 180 degree icon rotation marks the open state, and collapse returns it to 0. The cast
     * means the widget must be attached to a ViewGroup parent when this runs.
     */
    private fun expand() {
        binding.collapsedSectionView.visibility = View.VISIBLE

        updateIcon(180)

        LayerEnablingTransitionManager.beginDelayedTransition(parent as ViewGroup)
    }

    private fun collapse() {
        // Hides the keyboard before the section holding the coupon field disappears.
        ViewUtils.hideKeyboard(binding.couponCodeEditText.context)

        binding.collapsedSectionView.visibility = View.GONE

        updateIcon(0)

        LayerEnablingTransitionManager.beginDelayedTransition(parent as ViewGroup)
    }

    private fun isExpanded(): Boolean {
        return binding.collapsedSectionView.visibility == View.VISIBLE
    }

    private fun updateIcon(rotation: Int) {
        binding.iconImageView.animate()
            .rotation(rotation.toFloat())
            .setDuration(200)
            .setListener(LayerEnablingAnimatorListener(binding.iconImageView))
            .setInterpolator(AccelerateInterpolator())
            .start()
    }

    /**
     * Each call replaces the chips and the apply-button listener, so only the latest callback
     * receives actions.
     */
    fun configure(coupons: List<String>, action: (Action) -> Unit) {
        configureCoupons(coupons, action)
        configureApplyButton(action)
    }

    private fun configureCoupons(coupons: List<String>, action: (Action) -> Unit) {
        binding.couponCodesHolder.removeAllViews()

        // With an empty list the info subtitle shows and no chips are added. The section is not
        // expanded, but it is also not collapsed if already open.
        displayInfoSubtitle(CollectionUtils.isEmpty(coupons))

        if (CollectionUtils.isEmpty(coupons)) return

        coupons.forEach { addCoupon(it, action) }

        // A non-empty coupon list always opens the section so the applied codes are visible.
        expand()
    }

    private fun configureApplyButton(action: (Action) -> Unit) {
        binding.applyButton.setOnClickListener {
            // Input is trimmed, so whitespace-only text is ignored and " ABC " is sent as "ABC".
            // The field is cleared before the callback runs.
            val code = binding.couponCodeEditText.text.toString().trim()
            if (code.isNotEmpty()) {
                binding.couponCodeEditText.setText("")
                action(Action.ApplyCoupon(code))
            }
        }
    }

    private fun displayInfoSubtitle(display: Boolean) {
        binding.couponContainerSubtitle.visibility = if (display) View.VISIBLE else View.GONE
    }

    private fun addCoupon(coupon: String, action: (Action) -> Unit) {
        val couponChip = Chip(context).apply {
            text = coupon
            setTextAppearance(this@CartCouponsWidget.context, R.style.TextAppearance_Body)
            isCloseIconVisible = true

            // Each chip captures its own code, so tapping its close icon asks to remove just that
            // coupon.
            setOnCloseIconClickListener { action(Action.RemoveCoupon(coupon)) }
        }

        binding.couponCodesHolder.addView(couponChip, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ))
    }

    /**
     * LinearLayout does not pass the enabled state on to its children, so it is forwarded to the
     * coupon field by hand. Other children keep their own state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.couponCodeEditText.isEnabled = enabled
    }
}
