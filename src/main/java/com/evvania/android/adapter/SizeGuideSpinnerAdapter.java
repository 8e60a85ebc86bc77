/*
 * Backs a spinner of size strings. The closed spinner shows a SimpleSpinnerCell that draws a
 * shared error flag, and the drop-down rows are plain TextViews. Both kinds of view reuse
 * convertView when one is given. setHasErrors notifies, so the error state shows on all views at
 * once.
 */
package com.evvania.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvania.android.R;
import com.evvania.android.managers.AppManager;
import com.evvania.android.widget.SimpleSpinnerCell;

import java.util.ArrayList;

public class SizeGuideSpinnerAdapter extends BaseAdapter {

    /**
     * The caller's list is kept by reference, so changes made to it appear after a notify.
     */
    private ArrayList<String> sizes;
    private boolean hasErrors;

    public SizeGuideSpinnerAdapter(ArrayList<String> sizes) {
        this.sizes = sizes;
    }

    public void setHasErrors(boolean hasErrors) {
        this.hasErrors = hasErrors;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.sizes.size();
    }

    @Override
    public String getItem(int i) {
        return sizes.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SimpleSpinnerCell cell;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The root of simple_spinner_item must be a SimpleSpinnerCell for this cast to
            // succeed.
            cell = (SimpleSpinnerCell) inflater.inflate(R.layout.simple_spinner_item, parent, false);
            convertView = cell;
        } else {
            cell = (SimpleSpinnerCell) convertView;
        }

        cell.setText(getItem(position));
        cell.setHasErrors(hasErrors);
        return convertView;
    }

    @Override
    public boolean isEnabled(int i) {
        return super.isEnabled(i);
    }

    @Override
    public View getDropDownView(int i, View convertView, ViewGroup parent) {
        TextView simpleView;
        if (convertView == null) {
            // Drop-down rows are inflated with the context from AppManager rather than the
            // parent's.
            LayoutInflater inflater = LayoutInflater.from(AppManager.getContext());
            simpleView = (TextView) inflater.inflate(R.layout.simple_spinner_dropdown_item, parent, false);
            convertView = simpleView;
        } else {
            simpleView = (TextView) convertView;
        }

        simpleView.setText(getItem(i));
        return convertView;
    }

}
