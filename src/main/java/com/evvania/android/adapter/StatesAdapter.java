/*
 * Backs the state or region spinner of a form and validates the choice. setStateList replaces the
 * regions and clears the error flag. The caller reports the chosen position through
 * setSelectedIndex, and isValid checks it and sets the error flag that every closed-spinner cell
 * draws. getIndexForState maps a label back to its position, and reset clears both the flag and
 * the selection.
 */
package com.evvania.android.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvania.android.R;
import com.evvania.android.data.checkout.Country;
import com.evvania.android.interfaces.ValidateFieldInterface;
import com.evvania.android.managers.AppManager;
import com.evvania.android.widget.SimpleSpinnerCell;

import java.util.ArrayList;

public class StatesAdapter extends BaseAdapter implements ValidateFieldInterface {

    private boolean hasErrors;
    /**
     * -1 means nothing is selected. Only setSelectedIndex and reset change it; list changes leave
     * it alone.
     */
    private int selectedIndex = -1;
    private ArrayList<Country.Region> statesList = new ArrayList<>();

    public void setHasErrors(boolean hasErrors) {
        this.hasErrors = hasErrors;
        notifyDataSetChanged();
    }

    public void setStateList(ArrayList<Country.Region> states) {
        // A new list clears the error flag but keeps the selected index.
        this.hasErrors = false;
        this.statesList.clear();
        this.statesList.addAll(states);
        notifyDataSetChanged();
    }

    /**
     * Unlike setStateList, this leaves the error flag and the selection unchanged.
     */
    public void clear() {
        this.statesList.clear();
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int selectedState) {
        this.selectedIndex = selectedState;
    }

    @Override
    public int getCount() {
        return statesList.size();
    }

    @Override
    public Country.Region getItem(int i) {
        return statesList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Country.Region state = statesList.get(position);
        SimpleSpinnerCell cell;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            cell = (SimpleSpinnerCell) inflater.inflate(R.layout.simple_spinner_item, parent, false);
            convertView = cell;
        } else {
            cell = (SimpleSpinnerCell) convertView;
        }

        cell.setText(state.getLabel());
        cell.setHasErrors(hasErrors);
        return convertView;
    }

    /**
     * Exact, case-sensitive match on the label. Returns the first match, or -1 for a null, empty
     * or unknown state.
     */
    public int getIndexForState(String state) {
        if (!TextUtils.isEmpty(state)) {
            for (int index = 0; index < getCount(); index++) {
                if (state.equals(getItem(index).getLabel())) {
                    return index;
                }
            }
        }
        return -1;
    }

    @Override
    public View getDropDownView(int i, View convertView, ViewGroup parent) {
        TextView simpleView;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(AppManager.getContext());
            simpleView = (TextView) inflater.inflate(R.layout.simple_spinner_dropdown_item, parent, false);
            convertView = simpleView;
        } else {
            simpleView = (TextView) convertView;
        }

        simpleView.setText(getItem(i).getLabel());
        return convertView;
    }

    @Override
    public void reset() {
        setHasErrors(false);
        selectedIndex = -1;
    }

    @Override
    public boolean isValid() {
        // An empty list counts as valid, so no region is needed when none are loaded.
        if (getCount() == 0) {
            return true;
        }
        // A region whose value is "0" counts as no choice. For example, an index whose region
        // value is "CA" passes and clears the flag; each setHasErrors call also redraws the views.
        if (selectedIndex == -1 || getItem(selectedIndex).getValue().equals("0")) {
            setHasErrors(true);
            return false;
        }
        setHasErrors(false);
        return true;
    }



}
