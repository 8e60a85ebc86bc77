/*
 * Collects a birthday through separate month, day and year text fields. bind sets fixed prompt
 * texts and adds a debouncing watcher to each field. If a birthday string is stored, bind then
 * fills the fields from it. onBirthDayUpdated joins the three fields, checks them with
 * DateValidator against the formatter from AMTimeUtils, and calls the listener only when the date
 * is valid. Because the fields are filled after the watchers are attached, those setText calls
 * pass through the new watchers.
 */
package com.evvania.android.ui.elite.quiz.widget

import android.view.View
import com.evvania.android.R
import com.evvania.android.databinding.WidgetEliteQuizBirthdayBinding
import com.evvania.android.util.AMTimeUtils
import com.evvania.android.util.date.DateValidator
import com.evvania.android.util.debouncer.DebouncingTextWatcher
import com.xwray.groupie.viewbinding.BindableItem
import java.util.Calendar

class EliteQuizBirthdayItem(
    private val birthday: String?,
    private val listener: EliteQuizBirthDateItemListener
) : BindableItem<WidgetEliteQuizBirthdayBinding>() {

    // Tells the list decoration to draw this item with an inset
    init {
        extras["inset_type"] = "inset"
    }

    override fun bind(binding: WidgetEliteQuizBirthdayBinding, position: Int) {

        binding.titleTextView.setText("When is your birthday?")
        binding.subtitleTextView.setText("We won't tell (but we'll help you celebrate)")

        binding.monthTextField.editText?.addTextChangedListener(
            DebouncingTextWatcher {
                // Each watcher reads all three fields, so editing any one field re-checks the
                // whole date. If an editText is absent, its value becomes the string "null",
                // because toString is called on a null receiver.
                val monthInput = binding.monthTextField.editText?.text.toString()
                val dayInput = binding.dayTextField.editText?.text.toString()
                val yearInput = binding.yearTextField.editText?.text.toString()
                onBirthDayUpdated(monthInput, dayInput, yearInput)
            }
        )

        binding.dayTextField.editText?.addTextChangedListener(
            DebouncingTextWatcher {
                val monthInput = binding.monthTextField.editText?.text.toString()
                val dayInput = binding.dayTextField.editText?.text.toString()
                val yearInput = binding.yearTextField.editText?.text.toString()
                onBirthDayUpdated(monthInput, dayInput, yearInput)
            }
        )

        binding.yearTextField.editText?.addTextChangedListener(
            DebouncingTextWatcher {
                val monthInput = binding.monthTextField.editText?.text.toString()
                val dayInput = binding.dayTextField.editText?.text.toString()
                val yearInput = binding.yearTextField.editText?.text.toString()
                onBirthDayUpdated(monthInput, dayInput, yearInput)
            }
        )

        val currentBirthDate = birthday.orEmpty()
        if (currentBirthDate.isNotEmpty()) {
            setBirthday(currentBirthDate, binding)
        }
    }

    private fun onBirthDayUpdated(monthInput: String, dayInput: String, yearInput: String) {
        val dateFormatter = AMTimeUtils.getBirthDateFormatter()
        // Reassemble the fields as year-month-day before validating
        val formatDate = String.format("%s-%s-%s", yearInput, monthInput, dayInput)

        if (DateValidator.isValid(dateFormatter, formatDate)) {
            // Parsing and then formatting again hands the listener the formatter's own rendering
            // of the date rather than the raw typed text.
            val date = dateFormatter.parse(formatDate)
            date?.let {
                val birthDay = dateFormatter.format(date)
                listener.onUpdateBirthday(birthDay)
            }
        }
    }

    /**
     * Parses the stored string with the same formatter and splits it through a Calendar.
     * Calendar.MONTH counts from zero, so March comes back as 2 and is shown as "03".
     */
    private fun setBirthday(currentBirthDate: String, binding: WidgetEliteQuizBirthdayBinding) {
        val dateFormatter = AMTimeUtils.getBirthDateFormatter()
        val date = dateFormatter.parse(currentBirthDate)

        val calendar = Calendar.getInstance()
        calendar.time = date
        binding.monthTextField.editText?.setText(
            String.format("%02d", calendar.get(Calendar.MONTH) + 1)
        )
        // Day is zero-padded to two digits, for example 5 becomes "05". The year is written
        // without padding.
        binding.dayTextField.editText?.setText(
            String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))
        )
        binding.yearTextField.editText?.setText(
            String.format("%d", calendar.get(Calendar.YEAR))
        )
    }

    /**
     * The id comes from the class name, so every birthday item shares one stable id. It falls back
     * to 0 if simpleName is null.
     */
    override fun getId(): Long = EliteQuizBirthdayItem::class.simpleName?.hashCode()?.toLong() ?: 0L

    override fun initializeViewBinding(view: View) = WidgetEliteQuizBirthdayBinding.bind(view)

    override fun getLayout() = R.layout.widget_elite_quiz_birthday

    /**
     * Receives the formatted birth date, and only when the three fields form a valid date.
     */
    interface EliteQuizBirthDateItemListener {
        fun onUpdateBirthday(birthDate: String)
    }
}
