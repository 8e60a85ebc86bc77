package com.evvania.android.util;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

/**
 * Holds a spinner found in a layout and hands its adapter, listener and selection through.
 */
public class SpinnerHelper {
    private final Spinner spinner;

    public SpinnerHelper(View spinner) {
        this.spinner = (Spinner) spinner;
    }

    public Spinner getSpinner() {
        return spinner;
    }

    public void setAdapter(SpinnerAdapter adapter) {
        spinner.setAdapter(adapter);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        spinner.setOnItemSelectedListener(listener);
    }

    public int getSelectedItemPosition() {
        return spinner.getSelectedItemPosition();
    }
}
