package com.evvania.android.interfaces;

import android.view.View;

/**
 * Receives taps on a list cell. The int tells the caller which element of the cell was tapped
 * (or its position, depending on the list).
 */
public interface RecyclerClickListener {

    void onItemClicked(View view, int type);
}
