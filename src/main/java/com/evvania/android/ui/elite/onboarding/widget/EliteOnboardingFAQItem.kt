/*
 * Fills a fixed three-question FAQ card with hard-coded text and forwards the "view all" button
 * tap to the host. The host implements `ItemClickListener` and passes it in the constructor.
 * `bind` sets all six text fields and the click listener each time the card is shown on a recycled
 * view.
 */
package com.evvania.android.ui.elite.onboarding.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetEliteOnboardingFaqBinding
import com.xwray.groupie.viewbinding.BindableItem

internal class EliteOnboardingFAQItem(
    private val listener: ItemClickListener
) : BindableItem<WidgetEliteOnboardingFaqBinding>() {
    /**
     * Callback implemented by the owner of this item. It fires without arguments, so the host
     * decides what to open.
     */
    interface ItemClickListener {
        fun onFAQClicked()
    }

    override fun initializeViewBinding(view: View): WidgetEliteOnboardingFaqBinding {
        return WidgetEliteOnboardingFaqBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.widget_elite_onboarding_faq
    }

    /**
     * The text is reassigned on every bind, so a recycled view never keeps text from an earlier
     * binding.
     */
    override fun bind(viewBinding: WidgetEliteOnboardingFaqBinding, position: Int) {
        viewBinding.faqQuestion1.text = "How much does it cost?"
        // Text such as "$39.95" and "$20" stays literal: in a Kotlin string, a dollar sign
        // followed by a digit does not start a template. A dollar sign followed by a letter would
        // be read as a variable reference.
        viewBinding.faqAnswer1.text = "Each box includes 3-5 matching sets (top and bottoms) that range from $39.95 - $59.95/set.\n\n" +
                "A $20 styling fee per box, charged when your box is prepared, covers shipping and handling, curated stylist picks in each box, and 7 days to try on at home.\n\n" +
                "As a bonus, your styling fee becomes credit for the first item you keep – pretty neat, no?"
        viewBinding.faqQuestion2.text = "How are Elite boxes built?"
        viewBinding.faqAnswer2.text = "Once you fill out your Style Profile and schedule your box, our fabulous in-house styling team will get to work on matching you with our best-selling products based on your style and fit preferences.\n\n" +
                "The more feedback you give, the more we learn about your preferences and the better we can curate your box."
        viewBinding.faqQuestion3.text = "How do I ship back?"
        viewBinding.faqAnswer3.text = "Love everything in your box? Great! We love a good match story.\n\n" +
                "However, if there’s anything that’s not quite right, you can go online and let us know what you’d like to return. After that, ship back your items for FREE with the pre-paid return label included in your box."

        // The lambda captures the listener given at construction. Rebinding replaces the view's
        // earlier click listener rather than adding a second one.
        viewBinding.viewAllFaqsButton.setOnClickListener { listener.onFAQClicked() }
    }
}
