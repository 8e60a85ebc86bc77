/*
 * Date and size helpers for membership flows. Payment-pause month counts and autocharge or
 * pause-end dates are built with the shared pause-membership formatter plus a day suffix. Size
 * code maps use the keys bra_size, cup_size and panty_size, so the output of
 * mapSizesFromSelectedOptions can feed preferredSizes, which keeps only changed values.
 */
package com.evvania.android.util

import com.evvania.android.data.catalog.product.ProductOption
import com.evvania.android.data.catalog.product.options.ProductOptionMapper
import com.evvania.android.data.customer.CustomerSize
import com.evvania.android.util.AMTimeUtils.getPauseMembershipDateFormatter
import com.evvania.android.util.TextFormatUtils.getDayOfMonthSuffix
import java.util.Calendar
import java.util.Locale

object CustomerUtils {

    /**
     * Returns in how many months customer wants to postpone next autocharge
     */
    @JvmStatic
    fun getPaymentVacationLeftInMonths(nextAutochargeDate: String?): Int {
        // Counts months inclusively from the current month to the date's month, adding 12 across a
        // year end: today in November with a February date gives 14 - 11 + 1 = 4. Any exception,
        // including a null parse result, returns 1.
        return try {
            val nextPaymentCal = Calendar.getInstance()
            nextPaymentCal.time = getPauseMembershipDateFormatter().parse(nextAutochargeDate)!!

            val currentCal = Calendar.getInstance()
            val currentMonth = currentCal.get(Calendar.MONTH) + 1

            var selectedMonth = nextPaymentCal.get(Calendar.MONTH) + 1
            if (selectedMonth < currentMonth) {
                selectedMonth += 12
            }
            // for edge case where current month is december and next month is february
            val vacationLeftInMonths = (selectedMonth - currentMonth) + 1

            vacationLeftInMonths
        } catch (ex: Exception) {
            // param should be "nextAutochargeDate", but if missing, it will assume customer wants its next autocharge next month
            1
        }
    }

    /**
     * Computes and return next autocharge date, the next 6th day of month
     */
    @JvmStatic
    fun getNextAutochargeDate(nextAutochargeDate: String?): String {
        val calendar = Calendar.getInstance()
        // Moves to the 6th of the month after the parsed date; a parsed 15 December gives 6
        // January of the next year, because the lenient calendar rolls month 12 over. On a parse
        // failure the result is today's date.
        try {
            calendar.time = getPauseMembershipDateFormatter().parse(nextAutochargeDate)
            // add 1 month to calendar
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1)
            calendar.set(Calendar.DAY_OF_MONTH, 6)
        } catch (ignored: Exception) {
            // keep the current date
        }
        return getPauseMembershipDateFormatter().format(calendar.time) + getDayOfMonthSuffix(calendar[Calendar.DAY_OF_MONTH])
    }

    /**
     * Computes and returns date when payment vacation will end
     */
    fun getPaymentVacationEndDate(vacationLeftInMonths: Int): String {
        val calendar = Calendar.getInstance()
        // The month index is today's plus vacationLeftInMonths - 1, so 1 stays in the current
        // month; in November with 4 it is 13, which lands on the last day of February next year.
        val lastVacationMonth = calendar.get(Calendar.MONTH) + (vacationLeftInMonths - 1)
        // avoid rolling into the following month when today is past the target month's last day
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, lastVacationMonth)

        // Get the last day of the month
        val lastDay: Int = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        calendar.set(Calendar.DAY_OF_MONTH, lastDay)
        return getPauseMembershipDateFormatter().format(calendar.time) + getDayOfMonthSuffix(calendar[Calendar.DAY_OF_MONTH])
    }

    /**
     * Skips sizes with no selection; a later duplicate code overwrites an earlier one.
     */
    fun getSelectedSizes(sizes: List<CustomerSize>) = sizes
            .filter { it.selectedValue != null }
            .associate { it.code to (it.selectedValue?.code ?: "") }

    /**
     * Mutates the given objects in place and returns the same list; a stored code matching no
     * value sets the selection to null, and sizes absent from the map keep theirs.
     */
    fun getPrefilledSizes(sizes: List<CustomerSize>, customerSizes: Map<String, String>): List<CustomerSize> {
        sizes.onEach {
            if (customerSizes.containsKey(it.code)) {
                val sizeCode = customerSizes[it.code].orEmpty()
                it.selectedValue = it.values.firstOrNull { subItem -> subItem.code == sizeCode }
            }
        }
        return sizes
    }

    fun mapSizesFromSelectedOptions(selectedOptions: List<ProductOption>): Map<String, String> {
        val sizes = mutableMapOf<String, String>()
        for (option in selectedOptions) {
            // Bra values add band and uppercased cup only when the mapper can split them; panty
            // sizes are uppercased.
            if (option.isBra) {
                val rawValue = option.selectedOptionValue.value

                if (ProductOptionMapper.canSplitSizeInBandAndCup(rawValue!!)) {
                    val bandSize = ProductOptionMapper.bandSize(rawValue).orEmpty()
                    val cupSize = ProductOptionMapper.cupSize(rawValue).orEmpty()

                    if (bandSize.isNotEmpty()) sizes["bra_size"] = bandSize
                    if (cupSize.isNotEmpty()) sizes["cup_size"] = cupSize.uppercase()
                }
            } else if (option.isPanty) {
                sizes["panty_size"] = option.selectedOptionValue.size.uppercase()
            }
        }
        return sizes
    }

    /**
     * Keeps only non-empty selected sizes that differ case-sensitively from stored ones: selected
     * 34 and C against stored 34 and B gives just cup_size C.
     */
    fun preferredSizes(selectedSizes: Map<String, String>, customerSizes: Map<String, String>): Map<String, String> {
        val preferredSizes = mutableMapOf<String, String>()

        val braSize = selectedSizes["bra_size"].orEmpty()
        val cupSize = selectedSizes["cup_size"].orEmpty()
        val pantySize = selectedSizes["panty_size"].orEmpty()

        val existingBraSize = customerSizes["bra_size"].orEmpty()
        val existingCupSize = customerSizes["cup_size"].orEmpty()
        val existingPantySize = customerSizes["panty_size"].orEmpty()

        if (braSize.isNotEmpty() && braSize != existingBraSize) preferredSizes["bra_size"] = braSize
        if (cupSize.isNotEmpty() && cupSize != existingCupSize) preferredSizes["cup_size"] = cupSize
        if (pantySize.isNotEmpty() && pantySize != existingPantySize) preferredSizes["panty_size"] = pantySize

        return preferredSizes
    }
}
