package com.evvania.android.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter whose last item is a hint: it is not offered in the drop-down, and selecting
 * position getCount() shows it in the closed spinner.
 */
public class HintAdapter extends ArrayAdapter<String> {

    public HintAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        return count > 0 ? count - 1 : 0;
    }
}
