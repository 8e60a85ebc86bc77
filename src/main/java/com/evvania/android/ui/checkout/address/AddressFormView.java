/*
 * Checkout address entry form that keeps an Address model in step with its input fields. Picking a
 * country drives the rest of the form: it refills or disables the state spinner and switches the
 * post code keyboard. setAddressModel pushes a model into the fields, and getAddressModel writes
 * the fields back into that same object, so both share the address field. isValid checks every
 * required field in form order and scrolls to the first failure. Because focusView uses
 * scrollViewParent without a null check, setScrollViewParent must be called before isValid can
 * reach an invalid field.
 */
package com.evvania.android.ui.checkout.address;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.adapter.CountriesAdapter;
import com.evvania.android.adapter.StatesAdapter;
import com.evvania.android.data.checkout.Address;
import com.evvania.android.data.checkout.Country;
import com.evvania.android.interfaces.ValidateFieldInterface;
import com.evvania.android.util.BusProvider;
import com.evvania.android.util.FieldWatcher;
import com.evvania.android.util.StringUtils;
import com.evvania.android.widget.AMEditText;
import com.evvania.android.widget.AMSpinner;
import com.evvania.android.widget.AutocompleteAddressTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Acts as its own focus listener for the street, city and post code fields, and as the
 * autocomplete field's callback when an address suggestion is chosen.
 */
public class AddressFormView extends PercentRelativeLayout implements View.OnFocusChangeListener, ValidateFieldInterface, AutocompleteAddressTextView.AddressCallback {

    @BindView(R.id.spinner_country) AMSpinner countriesSpinner;
    @BindView(R.id.spinner_state) AMSpinner statesSpinner;
    @BindView(R.id.edittext_firstname) AMEditText firstNameEditText;
    @BindView(R.id.edittext_lastname) AMEditText lastNameEditText;
    @BindView(R.id.edittext_street1) AutocompleteAddressTextView autocompleteAddressView;
    @BindView(R.id.edittext_street2) AMEditText addressLine2EditText;
    @BindView(R.id.edittext_city) AMEditText cityEditText;
    @BindView(R.id.edittext_post_code) AMEditText postCodeEditText;
    @BindView(R.id.edittext_phone_number) AMEditText phoneNumberEditText;

    /**
     * Starts as an empty Address, so getAddressModel and the country listener work even if
     * setAddressModel is never called.
     */
    private Address address = new Address();
    private int[] fieldsToValidate = new int[] {
            R.id.edittext_firstname,
            R.id.edittext_lastname,
            R.id.edittext_street1,
            R.id.spinner_country,
            R.id.edittext_city,
            R.id.spinner_state,
            R.id.edittext_post_code,
            R.id.edittext_phone_number
    };
    /**
     * Null until setScrollViewParent is called; onFocusChange returns early while it is null.
     */
    private ScrollView scrollViewParent;

    private StatesAdapter statesAdapter;
    private CountriesAdapter countriesAdapter;

    public AddressFormView(Context context) {
        this(context, null);
    }

    public AddressFormView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // The layout must be inflated into this view before ButterKnife.bind, or the @BindView
        // lookups find no children.
        LayoutInflater.from(context).inflate(R.layout.view_address_form, this);
        ButterKnife.bind(this);

        firstNameEditText.addTextChangedListener(new FieldWatcher(firstNameEditText));
        lastNameEditText.addTextChangedListener(new FieldWatcher(lastNameEditText));
        autocompleteAddressView.addTextChangedListener(new FieldWatcher(autocompleteAddressView));
        cityEditText.addTextChangedListener(new FieldWatcher(cityEditText));
        postCodeEditText.addTextChangedListener(new FieldWatcher(postCodeEditText));
        phoneNumberEditText.addTextChangedListener(new FieldWatcher(phoneNumberEditText));

        autocompleteAddressView.setOnFocusChangeListener(this);
        autocompleteAddressView.setListener(this);
        cityEditText.setOnFocusChangeListener(this);
        postCodeEditText.setOnFocusChangeListener(this);

        // setup states
        statesAdapter = new StatesAdapter();
        statesSpinner.setAdapter(statesAdapter);
        // Index 0 is treated as the placeholder entry, so the spinner re-validates only when a
        // real state is picked.
        statesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                statesAdapter.setSelectedIndex(i);
                if (i > 0) {
                    statesSpinner.isValid();
                }
            }

            @Override public void onNothingSelected(AdapterView<?> adapterView) {}
        });

        // setup countries
        countriesAdapter = new CountriesAdapter(getCountryList());
        countriesSpinner.setAdapter(countriesAdapter);
        // Selects the first entry whose value is "US", if there is one, as the initial country.
        setDefaultCountryToUSA();
        countriesSpinner.setOnItemSelectedListener(countrySpinnerSelector);
    }

    /**
     * On each country change, the state spinner is reset and the post code goes back to text
     * input. A country with a non-empty regions list fills and enables the states, then tries to
     * reselect address.region; for "US" it also switches to a numeric keyboard. A null or empty
     * regions list disables the states instead. address.resetState runs last, after setState has
     * already read address.region.
     */
    private AdapterView.OnItemSelectedListener countrySpinnerSelector = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            Country country = countriesAdapter.getItem(i);

            statesSpinner.reset();
            postCodeEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);

            if (country.regions != null && country.regions.size() > 0) {
                statesAdapter.setStateList(country.regions);
                statesSpinner.setEnabled(true);

                setState(address.region);

                if (country.value.equals("US")) {
                    postCodeEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            }
            else {
                disableStatesSpinner();
            }

            address.resetState();
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {}
    };

    /**
     * getCountryList re-reads and re-parses the raw JSON on every loop check and access. The
     * method does nothing if parsing yields null or if no entry has the value "US".
     */
    private void setDefaultCountryToUSA() {
        if (getCountryList() == null) return;

        for (int i = 0; i < getCountryList().size(); i++) {
            Country country = getCountryList().get(i);
            if (country.value.equals("US")) {
                countriesSpinner.setSelection(i);
                return;
            }
        }
    }

    public void disableCountrySelection() {
        countriesSpinner.setEnabled(false);
    }

    public void setScrollViewParent(ScrollView scrollViewParent) {
        this.scrollViewParent = scrollViewParent;
    }

    private void disableStatesSpinner() {
        statesAdapter.clear();
        statesSpinner.reset();
        statesSpinner.setEnabled(false);
    }

    /**
     * Returns a newly parsed list on each call, and callers check it for null.
     */
    private ArrayList<Country> getCountryList() {
        Gson gson = new Gson();
        String countriesJSON = StringUtils.convertStreamToString(getResources().openRawResource(R.raw.countries));
        return gson.fromJson(countriesJSON, new TypeToken<ArrayList<Country>>(){}.getType());
    }

    @Override
    public void reset() {
        for (int i = 0; i < fieldsToValidate.length; i++) {
            ValidateFieldInterface view = findViewById(fieldsToValidate[i]);
            view.reset();
        }

        if (statesSpinner.getCount() > 0) {
            statesSpinner.setSelection(0);
        }

        addressLine2EditText.setText("");
    }

    @Override
    public boolean isValid() {
        boolean allFieldsAreValid = true;
        int invalidViewIndex = -1;

        for (int i = 0; i < fieldsToValidate.length; i++) {
            findViewById(fieldsToValidate[i]).clearFocus();

            boolean isViewValid = ((ValidateFieldInterface)findViewById(fieldsToValidate[i])).isValid();
            allFieldsAreValid = allFieldsAreValid && isViewValid;

            // Because invalidViewIndex is set on the first failure, later failing fields do not
            // scroll the form again.
            if (!allFieldsAreValid && invalidViewIndex < 0) {
                focusView(findViewById(fieldsToValidate[i]));
                invalidViewIndex = i;
            }
        }

        return allFieldsAreValid;
    }

    /**
     * City, post code and state sit near the bottom of the form, so they scroll the parent to its
     * bottom; any other field scrolls to its own top.
     */
    private void focusView(View viewToFocus) {
        // fields at the bottom of the form scroll to the end
        if (viewToFocus.getId() == R.id.edittext_city || viewToFocus.getId() == R.id.edittext_post_code
                || viewToFocus.getId() == R.id.spinner_state) {
            scrollViewParent.smoothScrollTo(0, scrollViewParent.getBottom());
        }
        else {
            scrollViewParent.smoothScrollTo(0, viewToFocus.getTop());
        }
    }

    /**
     * Adopts the given object as the shared model, so later getAddressModel calls write into it.
     * setCountry runs last, so the country listener can match address.region against the new
     * country's states.
     */
    public void setAddressModel(Address address) {
        this.address = address;
        firstNameEditText.setText(this.address.firstname);
        lastNameEditText.setText(this.address.lastname);
        autocompleteAddressView.setText(this.address.street1);
        addressLine2EditText.setText(this.address.street2);
        cityEditText.setText(this.address.city);
        postCodeEditText.setText(this.address.postcode);
        phoneNumberEditText.setText(this.address.telephone);
        setCountry(address);
    }

    /**
     * Returns without changing anything if country_id is empty, the list is null, or no country
     * value matches.
     */
    private void setCountry(Address address) {
        ArrayList<Country> countryList = getCountryList();

        if (TextUtils.isEmpty(address.country_id) || countryList == null) return;

        for (int i = 0; i < countryList.size(); i++) {
            Country country = countryList.get(i);
            if (country.value.equals(address.country_id)) {
                countriesSpinner.setSelection(i);
                return;
            }
        }
    }

    /**
     * If the adapter finds the state, it is selected and its label and value are copied into the
     * address. If it is not found (for example, a name missing from the list gives -1), the
     * spinner falls back to entry 0.
     */
    private void setState(String stateValue) {
        int index = statesAdapter.getIndexForState(stateValue);
        if (index >= 0) {
            statesAdapter.setSelectedIndex(index);
            statesSpinner.setSelection(index, true);

            Country.StateModel state = statesAdapter.getItem(index);
            updateAddressState(address, state);
        }
        else {
            statesSpinner.setSelection(0, true);
        }
    }

    private void updateAddressState(Address address, Country.StateModel state) {
        address.region = state.label;
        address.region_id = state.value;
    }

    /**
     * Writes the field values into the shared model and returns that same object, not a copy.
     * State fields are set only when the selected country has regions; otherwise region and
     * region_id keep whatever values they already had.
     */
    public Address getAddressModel() {
        address.firstname = firstNameEditText.getText().toString();
        address.lastname = lastNameEditText.getText().toString();
        address.street1 = autocompleteAddressView.getText().toString();
        address.street2 = addressLine2EditText.getText().toString();
        address.city = cityEditText.getText().toString();
        address.postcode = postCodeEditText.getText().toString();
        address.telephone = phoneNumberEditText.getText().toString();

        Country selectedCountry = countriesAdapter.getItem(countriesSpinner.getSelectedItemPosition());
        address.country = selectedCountry.label;
        address.country_id = selectedCountry.value;

        if (selectedCountry.regions != null && selectedCountry.regions.size() > 0) {
            Country.StateModel selectedState = statesAdapter.getItem(statesSpinner.getSelectedItemPosition());
            updateAddressState(address, selectedState);
        }

        return address;
    }

    // Scrolls the focused field into view
    @Override public void onFocusChange(View view, boolean focus) {
        // Scrolling happens only when a view gains focus. City and post code go to the bottom;
        // other fields go to their top minus a small margin so they do not sit flush against the
        // edge.
        if (scrollViewParent == null) return;

        if (focus) {
            // scroll to top of the focused view
            int scrollPadding = getResources().getDimensionPixelSize(R.dimen.margin_s);

            if (view.getId() == R.id.edittext_city || view.getId() == R.id.edittext_post_code) {
                scrollViewParent.smoothScrollTo(0, scrollViewParent.getBottom());
            }
            else {
                scrollViewParent.smoothScrollTo(0, (view.getTop() - scrollPadding));
            }
        }
    }

    /** @see AutocompleteAddressTextView.AddressCallback */
    @Override
    public void onAddressSelected(android.location.Address address) {
        // The parameter shadows the address field, but setState still writes the matched state
        // into the field model.
        cityEditText.setText(address.getLocality());
        postCodeEditText.setText(address.getPostalCode());

        // The matched country's regions are loaded before its selection, so setState can match the
        // admin area against the new list right away. If the country code is unknown, the current
        // state list is used.
        int countryIndex = countriesAdapter.getIndexForCountryCode(address.getCountryCode());
        if (countryIndex >= 0) {
            Country country = countriesAdapter.getItem(countryIndex);
            statesAdapter.setStateList(country.regions);
            countriesSpinner.setSelection(countryIndex);
        }

        setState(address.getAdminArea());

        if (TextUtils.isEmpty(addressLine2EditText.getText())) {
            addressLine2EditText.requestFocus();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach keep bus registration paired with the
        // window lifetime.
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BusProvider.getInstance().unregister(this);
    }
}
