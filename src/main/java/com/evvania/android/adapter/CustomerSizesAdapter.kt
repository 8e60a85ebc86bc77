/*
 * Shows customer sizes in a RecyclerView, one CustomerSizeWidget per entry. Replacing the list or
 * changing requiresValidation rebinds every row. Each bind hands the widget both its size and the
 * current flag.
 */
package com.evvania.android.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.data.customer.CustomerSize
import com.evvania.android.widget.CustomerSizeWidget

class CustomerSizesAdapter : RecyclerView.Adapter<CustomerSizesAdapter.Companion.ViewHolder>() {
    /**
     * Each assignment calls notifyDataSetChanged, so rows redraw only when the property is
     * reassigned, not when a list is changed behind it.
     */
    var sizes: List<CustomerSize> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var requiresValidation: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val sizeView = CustomerSizeWidget(viewGroup.context)
        return ViewHolder(sizeView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val size = sizes[position]
        (viewHolder.view as CustomerSizeWidget).setSize(size, requiresValidation)
    }

    override fun getItemCount() = sizes.size

    companion object {
        class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)
    }
}
