/*
 * Defines a Groupie list row that shows a title and an optional bottom divider, and reports a tap
 * on its content to the listener.
 */
package com.evvania.android.ui.account.payment.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetAccountAddItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class AccountAddItemWidget(
    private val title: String,
    private val displayBottomDivider: Boolean = false,
    private val listener: Listener

) : BindableItem<WidgetAccountAddItemBinding>() {

    /**
     * The id comes from the binding class, so every instance of this row has the same id.
     */
    override fun getId() = WidgetAccountAddItemBinding::class.java.hashCode().toLong()

    override fun bind(viewBinding: WidgetAccountAddItemBinding, position: Int) {
        viewBinding.apply {
            titleTextView.text = title
            // When displayBottomDivider is false the divider is removed from the layout, not just
            // hidden.
            bottomDivider.visibility = if (displayBottomDivider) View.VISIBLE else View.GONE
            contentLayout.setOnClickListener { listener.onTap() }
        }
    }

    override fun getLayout() = R.layout.widget_account_add_item
    override fun initializeViewBinding(view: View) = WidgetAccountAddItemBinding.bind(view)

    fun interface Listener {
        fun onTap()
    }
}
