/*
 * Lets the customer type or paste a coupon code, apply it, and see applied codes as removable
 * chips inside an expandable section. Applying and removing are only reported to the CartInterface
 * listener; the chips change only when setCoupons is called again. The expanded state is read from
 * the visibility of collapsedSectionView, and expand and collapse need the view attached to a
 * ViewGroup parent because both cast parent for the transition.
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
import com.evvania.android.analytics.AnalyticsManager
import com.evvania.android.databinding.ViewCouponsContainerBinding
import com.evvania.android.interfaces.CartInterface
import com.evvania.android.managers.CouponManager
import com.evvania.android.util.LayerEnablingAnimatorListener
import com.evvania.android.util.LayerEnablingTransitionManager
import com.evvania.android.util.ViewUtils
import com.google.android.gms.common.util.CollectionUtils
import com.google.android.material.chip.Chip

/**
 * This view allows the customer to enter coupon codes on the cart screen.
 *
 * That view is also used to display the coupon codes already applied to the cart.
 *
 * Customers can remove coupons applied.
 */
class CouponsContainer : LinearLayout {
    private val binding: ViewCouponsContainerBinding = ViewCouponsContainerBinding.inflate(LayoutInflater.from(context), this)
    private var listener: CartInterface? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL

        setupCouponCodeEditText()
        setupExpandHeaderView()
        setupApplyButton()
    }

    private fun setupCouponCodeEditText() {
        // Pasted text becomes an analytics event, with the text as its label, only when the coupon
        // manager accepts it as a valid coupon.
        binding.couponCodeEditText.setListener { text ->
            if (CouponManager.getInstance(context).pastedTextIsValidCoupon(text)) {
                AnalyticsManager.pushEvent(context.getString(R.string.analytics_category_ecommerce),
                        context.getString(R.string.analytics_action_paste_coupon),
                        text)
            }
        }
    }

    private fun setupExpandHeaderView() {
        binding.expandHeaderView.setOnClickListener {
            toggle()
        }
    }

    private fun setupApplyButton() {
        binding.applyButton.setOnClickListener {
            // Surrounding whitespace is trimmed and a blank entry does nothing; the field is
            // cleared before the listener is called.
            val text = binding.couponCodeEditText.text.toString().trim()
            if (text.isNotEmpty()) {
                binding.couponCodeEditText.setText("")
                listener?.onCouponCodeApplied(text)
            }
        }
    }

    private fun toggle() {
        if (isExpanded()) {
            collapse()
        } else {
            expand()
        }
    }

    private fun expand() {
        binding.collapsedSectionView.visibility = View.VISIBLE
        updateIcon(180)
        LayerEnablingTransitionManager.beginDelayedTransition(parent as ViewGroup)
    }

    private fun collapse() {
        // The keyboard is hidden before the input section is removed from view.
        ViewUtils.hideKeyboard(binding.couponCodeEditText.context)

        binding.collapsedSectionView.visibility = View.GONE
        updateIcon(0)
        LayerEnablingTransitionManager.beginDelayedTransition(parent as ViewGroup)
    }

    private fun isExpanded(): Boolean {
        return binding.collapsedSectionView.visibility == View.VISIBLE
    }

    private fun updateIcon(rotation: Int) {
        // Rotation is absolute, 180 when expanded and 0 when collapsed, so repeated toggles never
        // add extra turns.
        binding.iconImageView.animate()
                .rotation(rotation.toFloat())
                .setDuration(200L)
                .setListener(LayerEnablingAnimatorListener(binding.iconImageView))
                .setInterpolator(AccelerateInterpolator())
                .start()
    }

    fun setListener(listener: CartInterface?) {
        this.listener = listener
    }

    fun setCoupons(coupons: List<String>) {
        binding.couponCodesHolder.removeAllViews()

        // An empty list shows the info subtitle and leaves the section as it was; a non-empty list
        // hides it, adds one chip per code in order and forces the section open.
        displayInfoSubtitle(CollectionUtils.isEmpty(coupons))
        if (CollectionUtils.isEmpty(coupons)) {
            return
        }

        coupons.forEach { addCoupon(it) }

        expand()
    }

    private fun displayInfoSubtitle(shouldDisplay: Boolean) {
        binding.couponContainerSubtitle.visibility = if (shouldDisplay) View.VISIBLE else View.GONE
    }

    private fun addCoupon(coupon: String) {
        val chip = Chip(context).apply {
            text = coupon
            setTextAppearance(context, R.style.TextAppearance_Body)
            isCloseIconVisible = true
            // The close icon only reports the code; the chip stays until the next setCoupons call
            // rebuilds the holder.
            setOnCloseIconClickListener {
                listener?.onCouponCodeRemoved(coupon)
            }
        }
        binding.couponCodesHolder.addView(chip, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    override fun setEnabled(enabled: Boolean) {
        // Only the text field follows the enabled state; the apply button and chips keep theirs.
        super.setEnabled(enabled)
        binding.couponCodeEditText.isEnabled = enabled
    }

    companion object
}
