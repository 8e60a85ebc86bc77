/*
 * Collects a birth date through three dropdowns for day, month and year, laid out side by side.
 * Init fills each dropdown's list and masks all three fields from Clarity session recordings.
 * validate() sets or clears each field's error and updates isValid. getBirthday() turns the chosen
 * texts into a year-month-day string, and setBirthDay() fills the fields from a stored date.
 */
package com.evvania.android.widget.base.birthday

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import com.evvania.android.R
import com.evvania.android.databinding.WidgetBirthdayBinding
import com.evvania.android.util.AMTimeUtils
import com.microsoft.clarity.Clarity
import java.time.Month
import java.util.Calendar

class BirthdayWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val binding = WidgetBirthdayBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays false until validate() runs; picking an item only clears that field's error and does
     * not update this flag.
     */
    var isValid = false
        private set

    init {
        orientation = HORIZONTAL
        configureMonthDropdownWidget()
        configureYearDropdownWidget()
        configureDayDropdownWidget()

        occludeSensitiveViews()
    }

    private fun occludeSensitiveViews() {
        Clarity.maskView(binding.dayDropDownWidget)
        Clarity.maskView(binding.monthDropDownWidget)
        Clarity.maskView(binding.yearDropDownWidget)
    }

    private fun configureMonthDropdownWidget() = with(binding) {
        monthDropDownWidget.hint = context.getString(R.string.birthday_widget_month_hint)
        // Labels come from the Month enum: JANUARY becomes January. month() matches these labels
        // back to the enum ignoring case.
        monthDropDownWidget.setAdapter(
            ArrayAdapter(context,
                R.layout.simple_spinner_dropdown_item,
                Month.values().map { it.name.lowercase().capitalize() }.toList())
        )

        monthDropDownWidget.setOnItemClickListener { _, _, _, _ ->
            binding.monthDropDownWidget.clearError()
        }
    }


    private fun configureDayDropdownWidget() = with(binding) {
        dayDropDownWidget.hint = context.getString(R.string.birthday_widget_day_hint)
        // Day labels are the plain numbers 1 to 31 with no zero padding; getBirthday() adds the
        // padding.
        dayDropDownWidget.setAdapter(ArrayAdapter(context,
            R.layout.simple_spinner_dropdown_item,
            (1..31).toList().map { it.toString() }.toList())
        )

        dayDropDownWidget.setOnItemClickListener { _, _, _, _ ->
            binding.dayDropDownWidget.clearError()
        }
    }

    private fun configureYearDropdownWidget() = with(binding) {
        yearDropDownWidget.hint = context.getString(R.string.birthday_widget_year_hint)

        // The newest year offered is fourteen years before the current one. For a current year Y,
        // the list runs from Y-14 down to 1900.
        val maxYear = Calendar.getInstance().get(Calendar.YEAR) - 14

        // Years are sorted newest first, so recent years appear at the top.
        yearDropDownWidget.setAdapter(
            ArrayAdapter(context,
                R.layout.simple_spinner_dropdown_item,
                (1900..maxYear).toList()
                    .sortedDescending()
                    .map { it.toString() }
                    .toList()
            )
        )

        yearDropDownWidget.setOnItemClickListener { _, _, _, _ ->
            binding.yearDropDownWidget.clearError()
        }
    }

    fun validate() {
        binding.monthDropDownWidget.clearError()
        // An empty field gets its own message, and a filled field gets an empty error.
        binding.monthDropDownWidget.error =
            if (binding.monthDropDownWidget.text.isNullOrEmpty()) context.getString(R.string.birthday_widget_month_validation_error)
            else ""

        binding.dayDropDownWidget.clearError()
        binding.dayDropDownWidget.error =
            if (binding.dayDropDownWidget.text.isNullOrEmpty()) context.getString(R.string.birthday_widget_day_validation_error)
            else ""

        binding.yearDropDownWidget.clearError()
        binding.yearDropDownWidget.error =
            if (binding.yearDropDownWidget.text.isNullOrEmpty()) context.getString(R.string.birthday_widget_year_validation_error)
            else ""

        // isValid requires all three fields to be non-empty and nothing more.
        isValid = binding.monthDropDownWidget.text.toString().isNotEmpty()
                && binding.dayDropDownWidget.text.toString().isNotEmpty()
                && binding.yearDropDownWidget.text.toString().isNotEmpty()
    }

    /**
     * Call this only after validate() reports isValid, because toInt() throws on an empty day and
     * an unmatched month becomes 00. Example: day 7, March and 1990 give 1990-03-07.
     */
    fun getBirthday(): String {
        val day = String.format("%02d", day().toInt())
        val month = String.format("%02d", month().toInt())
        val year = year()

        return "$year-$month-$day"
    }

    fun setBirthDay(birthday: String?) {
        // Null or empty input leaves the fields as they are.
        if (birthday.isNullOrEmpty()) return

        try {
            // A parse failure is swallowed by the catch below, and the fields keep their previous
            // text.
            val date = AMTimeUtils.getBirthDateFormatter().parse(birthday)

            date?.let {
                val calendar = Calendar.getInstance()
                calendar.time = it

                binding.dayDropDownWidget.text = calendar.get(Calendar.DAY_OF_MONTH).toString()
                // Calendar months are zero-based, so MONTH indexes Month.values() directly and
                // yields the same label format the dropdown uses.
                binding.monthDropDownWidget.text =
                    Month.values()[calendar.get(Calendar.MONTH)].name.lowercase().capitalize()
                binding.yearDropDownWidget.text = calendar.get(Calendar.YEAR).toString()
            }
        } catch (_: Exception) {
        }
    }

    private fun day() = binding.dayDropDownWidget.text.toString()

    private fun year() = binding.yearDropDownWidget.text.toString()

    /**
     * Maps the month label back to its 1-based number, so March gives 3. An unmatched label gives
     * index -1, which becomes 0.
     */
    private fun month(): String {
        val selectedMonth = binding.monthDropDownWidget.text.toString()
        val index = Month.values().indexOfFirst {
            it.name.lowercase() == selectedMonth.lowercase()
        }

        return (index + 1).toString()
    }
}
