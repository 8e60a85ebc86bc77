/*
 * A text field that suggests addresses from Google Places as the user types and turns a chosen
 * suggestion into an Android Address. Debounced text goes to getPredictions, the adapter shows up
 * to three results, and a click calls getPlaceDetails for coordinates. Those coordinates are then
 * reverse-geocoded on a background thread, and the locality is filled in before the listener
 * receives the address. One session token per widget is shared by all prediction and detail
 * requests, and failed or empty responses are dropped silently.
 */
package com.evvania.android.widget

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.ParcelUuid
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.evvania.android.R
import com.evvania.android.api.GooglePlacesService
import com.evvania.android.data.places.GooglePlacePrediction
import com.evvania.android.databinding.WidgetAutocompleteAddressBinding
import com.evvania.android.util.debouncer.DebouncingTextWatcher
import com.google.android.material.textfield.TextInputLayout
import java.util.UUID
import needle.Needle
import needle.UiRelatedTask
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AutocompleteAddressWidget(
    context: Context,
    attributeSet: AttributeSet?
) : TextInputLayout(context, attributeSet) {

    var listener: AutocompleteAddressCallback? = null
    private var binding: WidgetAutocompleteAddressBinding
    /**
     * Created once per widget instance, so every request made through this widget carries the same
     * token.
     */
    private val sessionToken = ParcelUuid(UUID.randomUUID()).toString()
    private val adapter: AutocompleteAdapter
    private val googlePlacesService: GooglePlacesService
    private val autocompleteClickListener: AdapterView.OnItemClickListener
    /**
     * Read each time a debounced query fires, so changing preferredCountryCode only affects later
     * queries.
     */
    private var countryCode: String = "US"


    init {
        binding = WidgetAutocompleteAddressBinding.inflate(LayoutInflater.from(context), this)
        adapter = AutocompleteAdapter(context)
        googlePlacesService = GooglePlacesService()
        // The clicked position indexes straight into the adapter's results, and a prediction
        // without a place_id does nothing.
        autocompleteClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->
            val item = adapter.getItem(i)
            item?.place_id?.let {
                getPlaceDetails(it)
            }
        }
        binding.autoCompleteTextView.setAdapter(adapter)
        binding.autoCompleteTextView.onItemClickListener = autocompleteClickListener
        binding.autoCompleteTextView.addTextChangedListener(DebouncingTextWatcher { query ->
            getPredictions(query, countryCode)
        })
    }

    /**
     * Country code sent along with autocomplete prediction requests.
     * Default value is US
     */
    var preferredCountryCode: String
        get() = countryCode
        set(value) {
            countryCode = value
        }


    private fun extractLocalityFromAddress(address: Address): String? {
        var result: String? = null
        // The locality is taken from the second address line (index 1), and null comes back when
        // that line is null or empty.
        val addressLine = address.getAddressLine(1)

        if (addressLine == null || addressLine.isEmpty()) {
            return result
        }

        if (addressLine.contains(",")) {
            // The text before the first comma is kept, so "Springfield, IL 62704" gives
            // "Springfield", and a line with no comma gives null.
            result = addressLine.split(",".toRegex(), limit = 0).toTypedArray()[0]
        }

        return result
    }


    private fun getPredictions(query: String?, countryCode: String) {
        // Null or empty queries send no request, so the dropdown keeps whatever results it had.
        if (query != null && query.isNotEmpty()) {
            googlePlacesService.getPredictions(query, countryCode, sessionToken)
                .enqueue(object : Callback<GooglePlacesService.GooglePlacePredictionCallback> {
                    override fun onResponse(
                        call: Call<GooglePlacesService.GooglePlacePredictionCallback>,
                        response: Response<GooglePlacesService.GooglePlacePredictionCallback>,
                    ) {
                        val placesResponse = response.body()
                        // A response with no body, such as an HTTP error, clears the suggestions.
                        adapter.setResults(placesResponse?.predictions ?: emptyList())
                    }

                    override fun onFailure(call: Call<GooglePlacesService.GooglePlacePredictionCallback>, t: Throwable) {

                    }
                })
        }
    }

    private fun getPlaceDetails(placeId: String) {
        googlePlacesService.getPlaceDetails(placeId, sessionToken)
            .enqueue(object : Callback<GooglePlacesService.GooglePlaceDetailsCallback> {
                override fun onResponse(
                    call: Call<GooglePlacesService.GooglePlaceDetailsCallback>,
                    response: Response<GooglePlacesService.GooglePlaceDetailsCallback>,
                ) {
                    val details = response.body()
                    // Without a body no geocoding happens, and the listener is not called.
                    if (details != null) getAddress(details.latitude, details.longitude)
                }

                override fun onFailure(call: Call<GooglePlacesService.GooglePlaceDetailsCallback>, t: Throwable) {

                }
            })
    }

    private fun getAddress(latitude: Double, longitude: Double) {
        Needle.onBackgroundThread().execute(object : UiRelatedTask<List<Address>>() {
            // This runs on a Needle background thread, and any Geocoder exception becomes an empty
            // list. The call asks for at most one address.
            override fun doWork(): List<Address>? {
                return try {
                    val geocoder = Geocoder(context)
                    geocoder.getFromLocation(latitude, longitude, 1)
                } catch (e: Exception) {
                    emptyList()
                }
            }

            // This runs on the UI thread, uses only the first address, and does nothing when no
            // listener is set.
            override fun thenDoUiRelatedWork(addresses: List<Address>?) {
                if (addresses != null && !addresses.isEmpty()) {
                    val address = getAddressWithLocality(addresses[0])
                    listener?.onAddressSelected(address)
                }
            }
        })
    }

    private fun getAddressWithLocality(address: Address): Address {
        val locality = address.locality
        // when the locality is missing, derive it from the second address line
        if (locality == null || locality.isEmpty()) {
            val builtLocality = extractLocalityFromAddress(address)
            // The geocoder's Address is changed in place, and its locality may still end up null
            // when the second line gives nothing.
            address.locality = builtLocality
        }
        return address
    }

    /**
     * Declared as a fun interface so callers can assign the listener as a lambda.
     */
    fun interface AutocompleteAddressCallback {
        fun onAddressSelected(address: Address)
    }

    private class AutocompleteAdapter internal constructor(context: Context) :
        ArrayAdapter<GooglePlacePrediction?>(context, R.layout.view_autocomplete_row, android.R.id.text1), Filterable {
        /**
         * Each setResults call replaces the whole list, and getCount caps what the dropdown shows
         * at three even when more predictions arrive.
         */
        private var results: List<GooglePlacePrediction> = emptyList()
        override fun getCount(): Int {
            return results.size.coerceAtMost(3)
        }

        fun setResults(results: List<GooglePlacePrediction>) {
            this.results = results
            notifyDataSetChanged()
        }

        override fun getItem(position: Int): GooglePlacePrediction? {
            // Positions come from the dropdown, which asks for no more than getCount items, so
            // they stay within the list.
            return results[position]
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // The parent inflates view_autocomplete_row and fills text1 from getItem; both text
            // views are then overwritten with the prediction's own texts.
            val view = super.getView(position, convertView, parent)
            val mainText = view.findViewById<TextView>(android.R.id.text1)
            val secondaryText = view.findViewById<TextView>(android.R.id.text2)
            mainText.text = getItem(position)?.mainText
            secondaryText.text = getItem(position)?.secondaryText
            return view
        }

        override fun getFilter(): Filter {
            return object : Filter() {
                /**
                 * No narrowing is done: any non-null query passes the server's current predictions
                 * straight through, since matching already happened in the Places request.
                 */
                override fun performFiltering(charSequence: CharSequence?): FilterResults {
                    val results = FilterResults()
                    if (charSequence != null && this@AutocompleteAdapter.results.isNotEmpty()) {
                        results.values = this@AutocompleteAdapter.results
                        results.count = this@AutocompleteAdapter.results.size
                    }
                    return results
                }

                override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                    if (filterResults != null && filterResults.count > 0) {
                        notifyDataSetChanged()
                    } else {
                        // An empty result invalidates the data set, so the dropdown closes.
                        notifyDataSetInvalidated()
                    }
                }

                override fun convertResultToString(resultValue: Any): CharSequence {
                    return when (resultValue) {
                        is GooglePlacePrediction -> {
                            // The chosen suggestion's mainText replaces the field's text, and that
                            // edit fires the debounced watcher again, which sends a new prediction
                            // request for the text.
                            resultValue.mainText
                        }
                        else -> {
                            super.convertResultToString(resultValue)
                        }
                    }
                }
            }
        }
    }
}
