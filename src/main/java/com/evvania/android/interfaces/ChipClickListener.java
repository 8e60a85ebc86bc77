/*
 * Single-method callback for the close click of a chip.
 */
package com.evvania.android.interfaces;

public interface ChipClickListener {
    void onCloseClick();
}
