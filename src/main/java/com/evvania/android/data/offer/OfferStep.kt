/*
 * Models one offer step made of actions and conditions, and derives summary values from them.
 * These are the winning action type, its summed amount or gift string, the apply mode, the
 * discount operator, and the product count or sum threshold. The type priority in actionType and
 * the order of conditions decide which entry speaks for the step. The step is Parcelable: it
 * writes the step, the label and then the counted action and condition lists, and CREATOR reads
 * them back in the same order.
 */
package com.evvania.android.data.offer

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class OfferStep(

    val step: Int,
    val label: String,
    val actions: List<OfferAction>,
    val conditions: List<OfferCondition>

) : Parcelable {

    fun actionType(): String {

        // Types are checked by a fixed priority, not by list order. If a fixed_price action is
        // listed before a discount action, the result is still discount. If none of the three
        // types is present, the result is unknown.
        when {

            actions.any { it.type == ACTION_TYPE_DISCOUNT } -> {
                return ACTION_TYPE_DISCOUNT
            }
            actions.any { it.type == ACTION_TYPE_FIXED_PRICE } -> {
                return ACTION_TYPE_FIXED_PRICE
            }
            actions.any { it.type == ACTION_TYPE_GIFT_WITH_PURCHASE } -> {
                return ACTION_TYPE_GIFT_WITH_PURCHASE
            }
        }

        return ACTION_TYPE_UNKNOWN
    }

    fun actionValue(): Int {

        // Sums every integer of the first action of the chosen type, so intValues 10 and 5 give
        // 15. Gift and unknown steps give 0.
        return when (actionType()) {

            ACTION_TYPE_DISCOUNT -> {
                actions.first { it.type == ACTION_TYPE_DISCOUNT }
                    .intValues()
                    .sum()
            }

            ACTION_TYPE_FIXED_PRICE -> {
                actions.first { it.type == ACTION_TYPE_FIXED_PRICE }
                    .intValues()
                    .sum()
            }

            else -> 0
        }
    }

    fun giftWithPurchaseAmid(): String {

        // If a discount or fixed_price action also exists, actionType is not gift, and this
        // returns an empty string even though a gift action is present.
        return when (actionType()) {

            ACTION_TYPE_GIFT_WITH_PURCHASE -> {
                actions.first { it.type == ACTION_TYPE_GIFT_WITH_PURCHASE }
                    .stringValues()
                    .firstOrNull()
                    .orEmpty()
            }

            else -> ""
        }
    }

    fun actionApplyMode(): String {

        // all outranks lowest. highest is the fallback, which also covers steps with no actions.
        when {

            actions.any { it.applyMode == ACTION_APPLY_MODE_ALL } -> {
                return ACTION_APPLY_MODE_ALL
            }
            actions.any { it.applyMode == ACTION_APPLY_MODE_LOWEST } -> {
                return ACTION_APPLY_MODE_LOWEST
            }
        }

        return ACTION_APPLY_MODE_HIGHEST
    }

    fun actionOperator(): String {

        // Only a discount action's operator counts. A step whose only priced action is fixed_price
        // gets an empty string.
        val discountAction = actions.firstOrNull { it.type == ACTION_TYPE_DISCOUNT }
        if (discountAction != null) {
            return discountAction.operator ?: ""
        }

        return ""
    }

    fun conditionType(): String {

        // Takes the first count or sum condition in list order. When both are present, whichever
        // comes first decides.
        val condition = conditions
            .firstOrNull {
                it.type in listOf(
                    CONDITION_TYPE_PRODUCT_COUNT,
                    CONDITION_TYPE_PRODUCT_SUM
                )
            }

        return condition?.type ?: ""
    }

    private fun conditionProductCount(): OfferCondition? {

        return conditions
            .firstOrNull { it.type == CONDITION_TYPE_PRODUCT_COUNT }
    }

    private fun conditionProductSum(): OfferCondition? {

        return conditions
            .firstOrNull { it.type == CONDITION_TYPE_PRODUCT_SUM }
    }

    fun productCount(): Int {

        // Uses the first value of the first product_count condition. A missing condition and an
        // empty value list both give 0.
        return conditionProductCount()?.values()
            ?.firstOrNull() ?: 0
    }

    fun productSum(): Int {

        return conditionProductSum()?.values()
            ?.firstOrNull() ?: 0
    }

    fun hasValidConditions(): Boolean {

        // True when either threshold is positive. For example, count 0 with sum 500 passes, while
        // a step with neither condition fails.
        return productCount() > 0 || productSum() > 0
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match createFromParcel: step, label, then each list as a size followed by
     * its elements.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeInt(step)
        out.writeString(label)

        out.writeInt(actions.size)

        for (action in actions) {
            action.writeToParcel(out, flags)
        }

        out.writeInt(conditions.size)

        for (condition in conditions) {
            condition.writeToParcel(out, flags)
        }
    }

    companion object {

        const val ACTION_TYPE_DISCOUNT = "discount"
        const val ACTION_TYPE_FIXED_PRICE = "fixed_price"
        const val ACTION_TYPE_GIFT_WITH_PURCHASE = "gift_with_purchase"
        const val ACTION_TYPE_UNKNOWN = "unknown"

        const val ACTION_OPERATOR_PERCENTAGE = "percentage"
        const val ACTION_OPERATOR_FIXED = "fixed"

        const val ACTION_APPLY_MODE_HIGHEST = "highest"
        const val ACTION_APPLY_MODE_LOWEST = "lowest"
        const val ACTION_APPLY_MODE_ALL = "all"

        const val CONDITION_TYPE_PRODUCT_COUNT = "product_count"
        const val CONDITION_TYPE_PRODUCT_SUM = "product_sum"

        @JvmField
        val CREATOR = object : Parcelable.Creator<OfferStep> {

            override fun createFromParcel(parcel: Parcel): OfferStep {

                val step = parcel.readInt()
                // The label is written from a non-null property, so the !! holds for parcels
                // produced by writeToParcel.
                val label = parcel.readString()!!

                // Actions
                val actionsSize = parcel.readInt()
                val actions = ArrayList<OfferAction>(actionsSize)

                for (i in 0 until actionsSize) {
                    val action = OfferAction.CREATOR.createFromParcel(parcel)
                    actions.add(action)
                }

                // Conditions
                val conditionsSize = parcel.readInt()
                val conditions = ArrayList<OfferCondition>(conditionsSize)

                for (i in 0 until conditionsSize) {
                    val condition = OfferCondition.CREATOR.createFromParcel(parcel)
                    conditions.add(condition)
                }

                return OfferStep(
                    step,
                    label,
                    actions,
                    conditions
                )
            }

            override fun newArray(size: Int): Array<OfferStep?> {
                return arrayOfNulls(size)
            }
        }
    }
}
