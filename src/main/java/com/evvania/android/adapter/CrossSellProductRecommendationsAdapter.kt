package com.evvania.android.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.data.cart.PantyRecommendation
import com.evvania.android.interfaces.RecyclerClickListener
import com.evvania.android.widget.CrossSellProductRecommendationCell

/**
 * Recommendation cards the customer can pick several of. A tap picks or unpicks a card and is
 * reported to the listener with the card's position; [selectedItems] keeps the order of picking.
 */
class CrossSellProductRecommendationsAdapter(
    private val listener: RecyclerClickListener
) : RecyclerView.Adapter<CrossSellProductRecommendationsAdapter.ViewHolder>() {

    private var items: List<PantyRecommendation> = emptyList()
    private val selected = mutableListOf<PantyRecommendation>()

    val selectedItems: List<PantyRecommendation>
        get() = selected.toList()

    /** Picks that are not among the new items are dropped. */
    fun setItems(items: List<PantyRecommendation>) {
        this.items = items
        selected.retainAll(items)
        notifyDataSetChanged()
    }

    /** Unpicks the item; it stays in the list. */
    fun removeItem(item: PantyRecommendation) {
        val position = items.indexOf(item)
        if (selected.remove(item) && position >= 0) notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val cell = CrossSellProductRecommendationCell(parent.context)
        cell.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(cell)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.cell.setDetails(position, item)
        holder.cell.setCellChecked(item in selected)
        holder.cell.setOnClickListener {
            if (!selected.remove(item)) selected.add(item)
            holder.cell.setCellChecked(item in selected)
            listener.onItemClicked(holder.cell, holder.adapterPosition)
        }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val cell: CrossSellProductRecommendationCell) : RecyclerView.ViewHolder(cell)
}
