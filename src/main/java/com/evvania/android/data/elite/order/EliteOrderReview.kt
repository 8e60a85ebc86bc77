/*
 * Holds a customer's review of one order. Each order item gets a review item with a status and
 * feedback answers, and the update methods find that item by its order item id. The items marked
 * KEPT choose the price structure that totals() returns, and the stored sales tax is added as its
 * own line and folded into the grand total. Call validate() before canFinalizeOrder(), because
 * items still at DEFAULT do not block finalizing until validate() marks them.
 */
package com.evvania.android.data.elite.order

import android.os.Parcel
import android.os.Parcelable
import com.evvania.android.data.order.EliteOrder
import com.evvania.android.data.order.EliteOrderTotal

class EliteOrderReview(
    private val customerId: String,
    private val customerName: String,
    private val order: EliteOrder
) : Parcelable {

    private var salesTaxAmount: Int = 0

    val items = order.items.map { EliteOrderReviewItem(it) }

    fun getNumberOfItems(): Int = order.items.size

    fun updateItemStatus(item: EliteOrderReviewItem, status: EliteOrderReviewItemStatus) {
        // Matches by orderItemId, so only the first item with that id changes, and first throws if
        // no item matches.
        items.first { it.orderItemId == item.orderItemId }.status = status
    }

    fun updateItemFeedback(item: EliteOrderReviewItem, question: String, answer: String) {
        items.first { it.orderItemId == item.orderItemId }.feedback[question] = answer
    }

    fun updateSalesTax(salesTaxAmount: Int) {
        this.salesTaxAmount = salesTaxAmount
    }

    fun validate() {
        for (item in items) {
            if (item.status == EliteOrderReviewItemStatus.DEFAULT) {
                item.status = EliteOrderReviewItemStatus.REQUIRED_ACTION
            }
        }
    }

    fun canFinalizeOrder() = itemsRequiringCustomerAction().isEmpty()

    fun boxMonth() = order.boxMonthLabel

    // Header
    fun header() = EliteOrderReviewHeader(customerName)

    fun itemsKeptIds() = itemsKept().map { it.orderItemId }

    fun orderId() = order.id

    fun customerId() = customerId

    private fun itemsRequiringCustomerAction() = items.filter { it.status == EliteOrderReviewItemStatus.REQUIRED_ACTION }

    fun indexOfItemRequiringCustomerAction() = items.indexOfFirst { it.status == EliteOrderReviewItemStatus.REQUIRED_ACTION }

    fun itemsKept() = items.filter { it.status == EliteOrderReviewItemStatus.KEPT }

    private val itemsKeptIdsCombination: String
        get() = if (itemsKept().isEmpty()) "none" else itemsKept().sortedBy { reviewItem -> reviewItem.orderItemId }.joinToString("-") { it.orderItemId }

    fun totals(): List<EliteOrderTotal> {
        val priceStructure = order.priceStructure[itemsKeptIdsCombination]
        val totals = priceStructure?.totals?.toMutableList() ?: mutableListOf()
        // The sales tax line is added only when a price structure was found, so a combination that
        // doesn't match returns an empty list.
        if (totals.isNotEmpty())
            totals.add(EliteOrderTotal.salesTax(salesTaxAmount))

        val grandTotal = totals.firstOrNull { it.isGrandTotal }

        grandTotal?.let {
            // The grand total is replaced by a copy whose amount includes the tax, so an amount of
            // 5000 with tax 400 becomes 5400.
            val amount = it.amount + salesTaxAmount
            totals[totals.indexOf(grandTotal)] = EliteOrderTotal(it.code, it.title, amount)
        }

        return totals
    }

    fun grandTotal(): Float = totals().firstOrNull { it.isGrandTotal }?.amountInDollars ?: 0f

    //Parcelable
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads these fields back in this same order. Item statuses, feedback and
        // the sales tax are not written, so a restored review starts them afresh.
        out.writeString(customerId)
        out.writeString(customerName)
        order.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<EliteOrderReview> {
        override fun createFromParcel(source: Parcel) = EliteOrderReview(source.readString()!!, source.readString()!!, EliteOrder.CREATOR.createFromParcel(source))
        override fun newArray(size: Int) = arrayOfNulls<EliteOrderReview>(size)
    }
}
