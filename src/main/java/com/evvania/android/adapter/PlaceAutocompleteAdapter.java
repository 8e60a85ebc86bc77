/*
 * Shows place predictions under an autocomplete text field, capped at four rows. The last row
 * shown becomes a non-clickable attribution row instead of a prediction. Results arrive through
 * setResults, not through filtering: the filter only republishes the current list and ignores the
 * typed text apart from a null check. Rows are recycled between the attribution and prediction
 * layouts, so getView resets every child's visibility and the row height in both branches.
 */
package com.evvania.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvania.android.R;
import com.evvania.android.data.places.GooglePlacePrediction;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class PlaceAutocompleteAdapter extends ArrayAdapter<GooglePlacePrediction> implements Filterable
{
    /**
     * Replaced wholesale by setResults, which keeps the list it is handed by reference.
     */
    private List<GooglePlacePrediction> resultList;

    /*  CONSTRUCTORS
    /* ------------------------------------------------------------ */
    public PlaceAutocompleteAdapter(Context context) {
        super(context, R.layout.view_autocomplete_row, android.R.id.text1);

        this.resultList = new ArrayList<>();
    }

    /*  PUBLIC METHODS
    /* ------------------------------------------------------------ */
    @Override
    public int getCount() {
        // Example: ten or seven results give four rows, while two results give two.
        if (resultList.size() <= 4) {
            return resultList.size();
        }

        return 4;
    }

    public void setResults(List<GooglePlacePrediction> results) {
        // A null or empty result set is ignored, so the previous predictions stay on screen.
        if (!CollectionUtils.isEmpty(results)) {
            resultList = results;
            notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public GooglePlacePrediction getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base ArrayAdapter inflates or recycles the row and fills text1 through the
        // overridden getItem. That text is then overwritten below.
        View row = super.getView(position, convertView, parent);
        GooglePlacePrediction item = getItem(position);

        TextView mainText = row.findViewById(android.R.id.text1);
        TextView secondaryText = row.findViewById(android.R.id.text2);
        ImageView locationView = row.findViewById(R.id.locationImageView);
        ImageView poweredByGoogle = row.findViewById(R.id.poweredByGoogle);
        View divider = row.findViewById(R.id.divider);

        if (position == getCount() - 1) { // Si estamos al final de la lista
            mainText.setVisibility(View.GONE);
            secondaryText.setVisibility(View.GONE);
            locationView.setVisibility(View.INVISIBLE);
            poweredByGoogle.setVisibility(View.VISIBLE);
            divider.setVisibility(View.GONE);

            // Example: with four rows, positions 0 to 2 show predictions and position 3 shows only
            // the attribution, so the fourth prediction is never displayed. With a single result,
            // the only row is the attribution.
            row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, getContext().getResources().getDimensionPixelSize(R.dimen.attribution_row_height)));
        } else {
            mainText.setVisibility(View.VISIBLE);
            secondaryText.setVisibility(View.VISIBLE);

            mainText.setText(item.getMainText());
            secondaryText.setText(item.getSecondaryText());
            locationView.setVisibility(View.VISIBLE);
            poweredByGoogle.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);

            row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, getContext().getResources().getDimensionPixelSize(R.dimen.autocomplete_row_height)));
        }

        return row;
    }

    @Override
    public boolean isEnabled(int position) {
        // Matches the attribution branch in getView, so the last row can never be picked.
        return (position < getCount() - 1);
    }

    @NonNull
    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();

                // The constraint text does not narrow the results. Any non-null constraint returns
                // the whole current list.
                if (constraint != null && resultList != null) {
                    filterResults.values = resultList;
                    filterResults.count = resultList.size();
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // With no results the data is marked invalidated instead of changed.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Picking a prediction puts its main text into the field instead of the object's
                // toString.
                if (resultValue instanceof GooglePlacePrediction) {
                    return ((GooglePlacePrediction) resultValue).getMainText();
                }

                return super.convertResultToString(resultValue);
            }
        };

        return filter;
    }
}
