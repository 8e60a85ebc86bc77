/*
 * Single-method callback for a popup click, passing the clicked action string.
 */
package com.evvania.android.interfaces;

public interface OnPopupClickListener {
    void onPopupClicked(String actionString);
}
