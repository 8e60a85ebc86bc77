/*
 * An Android checkout form that collects a name, street lines, city, postcode, phone, country and
 * region, and converts between that form and an Address. The init block wires each field and
 * preselects the United States. From then on, updateCountry is the shared path whenever a country
 * is chosen, whether by the dropdown, the autocomplete callback or setAddressModel. It sets the
 * flag icon, the autocomplete's preferred country, the postcode keyboard and the region dropdown.
 * isValid marks errors and focuses the first bad field. getAddressModel reads the fields back into
 * the held Address, matching country and region by their visible labels.
 */
package com.evvania.android.ui.checkout.address

import android.content.Context
import android.graphics.PorterDuff
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evvania.android.R
import com.evvania.android.data.checkout.Address
import com.evvania.android.data.checkout.Country
import com.evvania.android.databinding.WidgetAddressFormBinding
import com.evvania.android.util.ResourceUtils
import com.evvania.android.widget.AutocompleteAddressWidget
import com.evvania.android.widget.base.addClearErrorTextWatcher
import com.microsoft.clarity.Clarity

class AddressFormWidget(context: Context, attrs: AttributeSet?): LinearLayout(context, attrs) {

    /**
     * This is the Address that setAddressModel replaces and that getAddressModel fills and
     * returns, so callers get this same instance rather than a copy.
     */
    private var address = Address()
    /**
     * Only enabled countries are kept. Dropdown positions, label lookups and code lookups all
     * index this one list, so they stay aligned.
     */
    private val countries = ResourceUtils.countries().filter { it.isEnabled }
    /**
     * Passing this as the parent attaches the inflated layout directly to the widget.
     */
    private val binding = WidgetAddressFormBinding.inflate(LayoutInflater.from(context), this)
    var listener: Listener? = null

    init {
        setupAutoCompleteAddressWidget()
        setupCountryDropDownWidget()
        setupRegionDropDownWidget()
        // This throws NoSuchElementException if no enabled country has the value "US".
        preselectUnitedStates()
        binding.firstNameTextField.addClearErrorTextWatcher()
        binding.lastNameTextField.addClearErrorTextWatcher()
        binding.autocompleteAddressWidget.addClearErrorTextWatcher()
        binding.cityTextField.addClearErrorTextWatcher()
        binding.postCodeTextField.addClearErrorTextWatcher()
        binding.phoneNumberTextField.addClearErrorTextWatcher()
        // The listener is asked for a phone number only when the field gains focus while it is
        // empty or holds only whitespace.
        binding.phoneNumberTextField.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (binding.phoneNumberTextField.editText?.text?.trim().isNullOrEmpty()) {
                    listener?.requestPhoneNumber()
                }
            }
        }
        orientation = VERTICAL
        // Each form field is masked from Clarity session recordings.
        occludeSensitiveViews()
    }

    private fun occludeSensitiveViews() {
        Clarity.maskView(binding.firstNameTextField)
        Clarity.maskView(binding.lastNameTextField)
        Clarity.maskView(binding.autocompleteAddressWidget)
        Clarity.maskView(binding.addressLine2TextField)
        Clarity.maskView(binding.cityTextField)
        Clarity.maskView(binding.countryDropDownWidget)
        Clarity.maskView(binding.regionDropDownWidget)
        Clarity.maskView(binding.postCodeTextField)
        Clarity.maskView(binding.phoneNumberTextField)
    }

    /**
     * This is true when the city, postcode or phone field holds focus.
     */
    fun bottomTextFieldsAreFocused(): Boolean {
        return binding.cityTextField.hasFocus() || binding.postCodeTextField.hasFocus() || binding.phoneNumberTextField.hasFocus()
    }

    private fun setupAutoCompleteAddressWidget() {
        // The callback fills city and postcode, then applies the country only if its code matches
        // an enabled country. A region is set only on an exact label match with adminArea.
        binding.autocompleteAddressWidget.listener = AutocompleteAddressWidget.AutocompleteAddressCallback { address ->
            binding.cityTextField.editText?.setText(address.locality)
            binding.postCodeTextField.editText?.setText(address.postalCode)

            countries.find { it.value == address.countryCode }?.let {
                // updateCountry blanks the region text, so the region has to be set after it and
                // not before.
                updateCountry(it)
                it.regions.find { region ->
                    region.label == address.adminArea
                }?.let { region ->
                    updateRegionDropDownWidget(region.label)
                }
            }

            // Focus moves to the second street line only if that line is still empty, so text the
            // user already typed there is left alone.
            val secondAddressLineIsEmpty = binding.addressLine2TextField.editText?.text.isNullOrEmpty()
            if (secondAddressLineIsEmpty) {
                binding.addressLine2TextField.editText?.requestFocus()
            }
        }
    }

    private fun setupCountryDropDownWidget() {
        binding.countryDropDownWidget.hint = context.getString(R.string.country)
        binding.countryDropDownWidget.setAdapter(
            CountriesAdapter(context, R.layout.spinner_dropdown_item, countries)
        )
        // Because updateCountry stores the chosen country as preferredCountryCode, choosing the
        // country already shown returns early. Any other choice clears city and postcode.
        binding.countryDropDownWidget.setOnItemClickListener { _, _, position, _ ->
            // If the country code is the same as the autocomplete address country code we should
            // not clear the country/region/zip/city widgets
            if (binding.autocompleteAddressWidget.preferredCountryCode ==  countries[position].value)
                return@setOnItemClickListener

            updateCountry(countries[position])
            binding.cityTextField.editText?.setText("")
            binding.postCodeTextField.editText?.setText("")
        }
    }

    private fun setupRegionDropDownWidget() {
        // This hint is a fixed literal, unlike the country hint, which comes from resources.
        binding.regionDropDownWidget.hint = "State"
    }

    private fun preselectUnitedStates() {
        updateCountry(countries.first { it.value == "US" })
    }

    private fun updateCountry(country: Country, countryRegionCode: String? = null) {
        binding.countryDropDownWidget.text = country.label
        // The DST mode ignores the tint, so the flag keeps its own colours.
        binding.countryDropDownWidget.textInputLayout.setStartIconTintMode(PorterDuff.Mode.DST)
        // A country with no entry in countryFlags gets no setStartIconDrawable call.
        countryFlags[country.value]?.let { binding.countryDropDownWidget.textInputLayout.setStartIconDrawable(it) }
        binding.autocompleteAddressWidget.preferredCountryCode = country.value
        // US postcodes get a numeric keyboard. Other countries get a text keyboard with the
        // postal-address variation.
        binding.postCodeTextField.editText?.inputType = if (country.value == "US") InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
        updateRegionForCountry(country, countryRegionCode)
    }

    private fun updateRegionForCountry(country: Country, countryRegionCode: String?) {
        // A country with a null or empty region list hides the dropdown and its separator, and
        // isValid then skips that dropdown.
        if (country.regions.isNullOrEmpty()) {
            binding.regionDropDownWidget.visibility = GONE
            binding.regionSeparator.visibility = GONE
        } else {
            binding.regionSeparator.visibility = VISIBLE
            binding.regionDropDownWidget.apply {
                visibility = VISIBLE
                // The old region text is cleared and the adapter and click handler are rebuilt for
                // this country's regions.
                text = ""
                setAdapter(ArrayAdapter(context, R.layout.simple_spinner_dropdown_item, country.regions.map { it.label }))
                setOnItemClickListener { _, _, position, _ ->
                    updateRegionDropDownWidget(country.regions[position].label)
                }
            }

            // A region is preselected only when its code equals countryRegionCode. With the
            // default null, a country chosen from the dropdown starts with no region.
            country.regions.find {
                it.code == countryRegionCode
            }?.let {
                updateRegionDropDownWidget(it.label)
            }
        }
    }

    private fun updateRegionDropDownWidget(label: String?) {
        binding.regionDropDownWidget.text = label
        binding.regionDropDownWidget.clearError()
    }

    /**
     * This checks six text fields in screen order, then the visible dropdowns. Errors are set on
     * every failing field, and focus goes to the first one. For example, with the US selected and
     * an empty postcode, the zip check sets the zip error, then the empty check overwrites it with
     * the generic message.
     */
    fun isValid(): Boolean {
        var required = false
        var firstInvalidView: ViewGroup? = null
        val views = listOf(
            binding.firstNameTextField,
            binding.lastNameTextField,
            binding.autocompleteAddressWidget,
            binding.cityTextField,
            binding.postCodeTextField,
            binding.phoneNumberTextField
        )

        for (editView in views) {
            if ((editView == binding.postCodeTextField) && zipCodeFieldIsInvalid()) {
                required = true
                editView.error = context.getString(R.string.us_zip_code_error)
                if (firstInvalidView == null)
                    firstInvalidView = editView
            }
            if ((editView.editText?.text?.toString() ?: "").trim().isEmpty()) {
                required = true
                editView.error = context.getString(R.string.generic_empty_field_error)
                if (firstInvalidView == null)
                    firstInvalidView = editView
            }
        }

        val views2 = listOf(binding.countryDropDownWidget, binding.regionDropDownWidget)

        // A hidden region dropdown never counts as missing.
        for (dropDown in views2) {
            if (dropDown.visibility == VISIBLE) {
                if (dropDown.editText?.text.isNullOrEmpty()) {
                    required = true
                    dropDown.error = context.getString(R.string.generic_empty_field_error)
                    if (firstInvalidView == null)
                        firstInvalidView = dropDown
                }
            }
        }

        firstInvalidView?.requestFocus()
        // The result is true only when no check set an error.
        return !required
    }

    private fun zipCodeFieldIsInvalid(): Boolean {
        // first throws NoSuchElementException if the dropdown text matches no enabled country
        // label.
        val country = countries.first { it.label == binding.countryDropDownWidget.editText?.text.toString() }
        val zipCode = binding.postCodeTextField.editText?.text.toString().trim()

        // For the US, only exactly five characters after trimming pass: "1234" fails, and so does
        // "12345-6789" at ten characters. Other countries never fail this check.
        return "US" == country.value && 5 != zipCode.length
    }

    fun prefillPhoneNumber(phoneNumber: String) {
        binding.phoneNumberTextField.editText?.setText(phoneNumber)
    }

    fun getAddressModel(): Address {

        // Each field overwrites the held Address, including fields that were set earlier through
        // setAddressModel.
        address.firstname = binding.firstNameTextField.editText?.text.toString()
        address.lastname = binding.lastNameTextField.editText?.text.toString()
        address.street1 = binding.autocompleteAddressWidget.editText?.text.toString()
        address.street2 = binding.addressLine2TextField.editText?.text.toString()
        address.city = binding.cityTextField.editText?.text.toString()
        address.postcode = binding.postCodeTextField.editText?.text.toString()
        address.telephone = binding.phoneNumberTextField.editText?.text.toString()

        // Country (mandatory)
        val country = countries.find { it.label == binding.countryDropDownWidget.editText?.text.toString() }

        // If no label matches, both country and countryId become null.
        this.address.country = country?.label
        this.address.countryId = country?.value

        // Region / State (not mandatory)
        val region = (country?.regions ?: listOf()).find { it.label == binding.regionDropDownWidget.editText?.text.toString() }
        // When no region label matches, as for a country without regions, the held region is
        // cleared.
        if (region != null) {
            this.address.region = region.label
            this.address.regionId = region.value
        } else {
            this.address.region = null
            this.address.regionId = null
        }

        // This is the held instance, so earlier references to it see these updates too.
        return address
    }

    fun setAddressModel(address: Address) {
        // The given object is kept, and later getAddressModel calls write into it.
        this.address = address

        binding.firstNameTextField.editText?.setText(address.firstname)
        binding.lastNameTextField.editText?.setText(address.lastname)
        binding.autocompleteAddressWidget.editText?.setText(address.street1)
        binding.addressLine2TextField.editText?.setText(address.street2)
        binding.cityTextField.editText?.setText(address.city)
        binding.postCodeTextField.editText?.setText(address.postcode)
        binding.phoneNumberTextField.editText?.setText(address.telephone)

        // Country (mandatory)
        val country = countries.find { it.value == address.countryId }

        // A null or unknown countryId falls back to the United States. Otherwise region_code is
        // passed so the saved region is preselected.
        if (country == null) preselectUnitedStates()
        else updateCountry(country, address.region_code)
    }

    /**
     * The host implements this to supply a phone number when the empty phone field is focused.
     */
    interface Listener {
        fun requestPhoneNumber()
    }

    /**
     * The base ArrayAdapter holds the labels. getView inflates a fresh row on every call, ignoring
     * convertView, and adds the flag when countryFlags has one.
     */
    private class CountriesAdapter(
        context: Context,
        resourceId: Int,
        private val countries: List<Country>
    ): ArrayAdapter<String>(context, resourceId, countries.map { it.label }) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = LayoutInflater.from(context).inflate(R.layout.spinner_dropdown_item, parent, false)
            val country = countries[position]

            view?.findViewById<TextView>(R.id.countryTextView)?.text = country.label

            val countryCode = country.value
            countryFlags[countryCode]?.let { view?.findViewById<ImageView>(R.id.flagImageView)?.setImageResource(it) }

            return view!!
        }
    }

    companion object {
        /**
         * These flags are keyed by country value and shared by the dropdown rows and the
         * selected-country start icon.
         */
        private val countryFlags = mapOf(
            "CA" to R.drawable.ic_flag_ca,
            "US" to R.drawable.ic_flag_us,
            "NZ" to R.drawable.ic_flag_nz,
            "SA" to R.drawable.ic_flag_sa,
            "SG" to R.drawable.ic_flag_sg,
            "AE" to R.drawable.ic_flag_ae
        )
    }
}
