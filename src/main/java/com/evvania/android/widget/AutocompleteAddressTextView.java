/*
 * An AutoCompleteTextView that suggests addresses from Google Places and reports the chosen one as
 * an android.location.Address. Text changes go through a debouncing watcher into getPredictions,
 * whose results fill the adapter. Tapping a suggestion requests that place's details, and the
 * returned coordinates are turned into an Address on a background task and handed to the callback
 * set with setListener. The field also counts as valid only when its text is not blank, and it
 * marks a failure with the state_invalid drawable state.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.location.Address;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.evvania.android.R;
import com.evvania.android.adapter.PlaceAutocompleteAdapter;
import com.evvania.android.api.GooglePlacesService;
import com.evvania.android.api.GooglePlacesService.GooglePlaceDetailsCallback;
import com.evvania.android.api.GooglePlacesService.GooglePlacePredictionCallback;
import com.evvania.android.data.places.GooglePlacePrediction;
import com.evvania.android.interfaces.ValidateFieldInterface;
import com.evvania.android.util.DebouncingTextWatcher;
import com.evvania.android.util.GetAddressTask;
import com.github.rongi.async.Tasks;

import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AutocompleteAddressTextView extends AppCompatAutoCompleteTextView implements ValidateFieldInterface {

    private static final int[] STATE_INVALID_FIELD = {R.attr.state_invalid};
    private boolean isInvalid;

    private AddressCallback listener;
    private GooglePlacesService googlePlacesService;
    private PlaceAutocompleteAdapter adapter;

    // session token shared by the prediction and place details requests
    private String sessionToken = new ParcelUuid(UUID.randomUUID()).toString();

    private AdapterView.OnItemClickListener autocompleteClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tapped position indexes the adapter's current prediction results.
            final GooglePlacePrediction item = adapter.getItem(position);
            getPlaceDetails(item.place_id);
        }
    };

    public AutocompleteAddressTextView(Context context) {
        this(context, null);
    }

    public AutocompleteAddressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        googlePlacesService = new GooglePlacesService();
        adapter = new PlaceAutocompleteAdapter(getContext());
        setAdapter(adapter);
        setOnItemClickListener(autocompleteClickListener);
        // Text changes reach getPredictions through this watcher, as a String query.
        addTextChangedListener(new DebouncingTextWatcher(this::getPredictions));
    }

    private void getPredictions(String query) {
        // An empty query sends no request, and the suggestions already shown stay in the adapter.
        if (TextUtils.isEmpty(query)) {
            return;
        }

        // No country code: the predictions are not limited by country.
        googlePlacesService.getPredictions(query, null, sessionToken).enqueue(new Callback<GooglePlacePredictionCallback>() {
            @Override
            public void onResponse(Call<GooglePlacePredictionCallback> call, Response<GooglePlacePredictionCallback> response) {
                // An unsuccessful response leaves the current suggestions unchanged.
                if (response.isSuccessful()) {
                    adapter.setResults(response.body().predictions);
                }
            }

            @Override
            public void onFailure(Call<GooglePlacePredictionCallback> call, Throwable t) {}
        });
    }

    public void setListener(AddressCallback callback) {
        this.listener = callback;
    }

    private void getPlaceDetails(String placeId) {
        // The same session token as the predictions ties this details lookup to them.
        googlePlacesService.getPlaceDetails(placeId, sessionToken).enqueue(new Callback<GooglePlaceDetailsCallback>() {
            @Override
            public void onResponse(Call<GooglePlaceDetailsCallback> call, Response<GooglePlaceDetailsCallback> response) {
                if (response.isSuccessful()) {
                    // get address from lat and lng
                    Tasks.execute(new GetAddressTask(getContext(), response.body().getLatitude(), response.body().getLongitude()), (address, task, error) -> {
                        // The address reaches the listener only when the task gave no error and a
                        // non-null result, and only when a listener has been set; otherwise it is
                        // dropped without notice.
                        if (error == null && address != null && listener != null)
                            listener.onAddressSelected(address);
                    });
                }
            }

            @Override
            public void onFailure(Call<GooglePlaceDetailsCallback> call, Throwable t) {}
        });
    }

    public void setInvalidField(boolean invalidField) {
        isInvalid = invalidField;
        refreshDrawableState();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Extra slots are reserved so the invalid state can be merged into the array that super
        // returns.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 5);
        if (isInvalid) {
            mergeDrawableStates(drawableState, STATE_INVALID_FIELD);
        }
        return drawableState;
    }

    @Override
    public boolean isValid() {
        // Any non-blank text counts as valid, even typed text for which no suggestion was picked.
        boolean valid = !TextUtils.isEmpty(getText().toString().trim());
        setInvalidField(!valid);
        return valid;
    }

    @Override
    public void reset() {
        // Clearing the text gives an empty query, which getPredictions skips.
        setText("");
        setInvalidField(false);
    }

    /**
     * Receives the address resolved from the coordinates of the chosen place.
     */
    public interface AddressCallback {
        void onAddressSelected(@NonNull final Address address);
    }
}
