/*
 * Supplies a country spinner with labels and also acts as a field validator, drawing its error
 * state on the collapsed view. One error flag is shared by every row. Setting it redraws the list,
 * and both isValid and reset go through it. getIndexForCountryCode maps a stored code back to a
 * spinner position.
 */
package com.evvania.android.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvania.android.R;
import com.evvania.android.data.checkout.Country;
import com.evvania.android.interfaces.ValidateFieldInterface;
import com.evvania.android.managers.AppManager;
import com.evvania.android.widget.SimpleSpinnerCell;

import java.util.ArrayList;

public class CountriesAdapter extends BaseAdapter implements ValidateFieldInterface
{
    private ArrayList<Country> countriesList;
    private boolean hasErrors;

    public CountriesAdapter(ArrayList<Country> countriesList) {
        this.countriesList = countriesList;
    }

    /**
     * Linear search on each country's value. It returns -1 when the code is null, empty or not
     * found, so callers must check the result before selecting.
     */
    public int getIndexForCountryCode(@Nullable String code) {
        if (!TextUtils.isEmpty(code)) {
            for (int index = 0; index < getCount(); index++) {
                if (getItem(index).getValue().equals(code)) {
                    return index;
                }
            }
        }
        return -1;
    }

    public void setHasErrors(boolean hasErrors) {
        this.hasErrors = hasErrors;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        Country country = countriesList.get(position);
        SimpleSpinnerCell view;

        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            view = (SimpleSpinnerCell) layoutInflater.inflate(R.layout.simple_spinner_item, parent, false);
        } else {
            view = (SimpleSpinnerCell) convertView;
        }

        view.setText(country.getLabel());
        // Only the collapsed view shows the error state. Dropdown rows stay plain.
        view.setHasErrors(hasErrors);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        Country country = getItem(position);
        TextView view;

        if (convertView == null) {
            // The dropdown inflates with the app-wide context, while the collapsed view uses the
            // parent's context.
            LayoutInflater layoutInflater = LayoutInflater.from(AppManager.getContext());
            view = (TextView) layoutInflater.inflate(R.layout.simple_spinner_dropdown_item, parent, false);
        } else {
            view = (TextView) convertView;
        }

        view.setText(country.getLabel());
        return view;
    }

    @Override
    public int getCount() {
        return countriesList.size();
    }

    @Override
    public Country getItem(int position) {
        return countriesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell countries apart.
        return 0;
    }

    @Override
    public boolean isValid() {
        // The only failure case is an empty list. Which country is chosen is not checked here.
        if (getCount() == 0) {
            setHasErrors(true);
            return false;
        }

        setHasErrors(false);
        return true;
    }

    @Override
    public void reset() {
        setHasErrors(false);
    }
}
