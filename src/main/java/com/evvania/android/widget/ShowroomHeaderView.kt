/*
 * Header for the monthly showroom. It shows a title with the current month, category labels from a
 * `DisplayableHeader`, a size-guide editor filled with the current customer, and a skip bar. The
 * month is formatted once at inflation, so a view that lives past the month change keeps the old
 * month.
 */
package com.evvania.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evvania.android.R
import com.evvania.android.data.ShowroomInterface
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.ui.shop.category.widget.DisplayableHeader
import com.evvania.android.util.AMTimeUtils
import java.util.Calendar
import kotlinx.android.synthetic.main.view_showroom_header.view.*

class ShowroomHeaderView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_showroom_header, this)
        orientation = VERTICAL

        setupShowroomTitle()
    }

    private fun setupShowroomTitle() {
        val month = AMTimeUtils.getMonthDateFormatter().format(Calendar.getInstance().time)
        titleTextView.text = context.getString(R.string.monthly_showroom, month)
    }

    fun setListener(listener: ShowroomInterface) {
        // Each call replaces the previous click listener.
        sizeGuideEditorView.setOnClickListener { listener.onShowSizeEditorDialog() }
    }

    /**
     * Shows the showroom category's labels under the month's title.
     */
    fun configure(displayableHeader: DisplayableHeader) {
        labelsContainerView.setLabels(displayableHeader.title, displayableHeader.subtitle)
    }

    // Reads the customer from the `CustomerManager` singleton at call time, so call it again after
    // the customer data changes to refresh the editor and bar.
    fun updateUserData(stmi: ShowroomBar.SkipTheMonthInterface?) {
        val customer = CustomerManager.getInstance().customer
        sizeGuideEditorView.setDetails(customer)

        // The skip bar is updated only when a skip message exists; otherwise it keeps its previous
        // content. `stmi` is passed on as given, even if null.
        if (customer?.skip_message != null) {
            showroomBar.setSkipDataInfo(customer.skip_message, stmi)
        }
    }
}
