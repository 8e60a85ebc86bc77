package com.evvania.android.data.places;

import androidx.annotation.Nullable;

/**
 * One autocomplete suggestion. place_id may be null, and the text getters need
 * structured_formatting to be present.
 */
public class GooglePlacePrediction {

    @Nullable
    public String place_id;

    private GooglePlacePredictionAddress structured_formatting;

    /**
     * Retrieves the main line of the Google Place address prediction.
     *
     * <p>
     * e.g.: whether the address prediction is "Times Square, New York, NY, USA"
     * then the main text would be 'Times Square'.
     * </p>
     *
     * @return the main portion of the human-readable address prediction (street address).
     */
    public String getMainText() {
        // Throws NullPointerException when structured_formatting was not set.
        return structured_formatting.main_text;
    }

    /**
     * Retrieves the secondary line of the Google Place address prediction.
     *
     * <p>
     * e.g.: whether the address prediction is "Times Square, New York, NY, USA"
     * then the secondary text would be 'New York, NY, USA'.
     * </p>
     *
     * @return the secondary portion of the human-readable address prediction (city, state, country).
     */
    public String getSecondaryText() {
        return structured_formatting.secondary_text;
    }

    /**
     * Holds the two display lines of a prediction. Either line may be null.
     */
    private static class GooglePlacePredictionAddress {
        String main_text;
        String secondary_text;
    }
}
