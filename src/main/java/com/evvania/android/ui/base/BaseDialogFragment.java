/*
 * A dialog fragment base whose subclasses must each supply their own fragment tag string.
 */
package com.evvania.android.ui.base;

import androidx.fragment.app.DialogFragment;

public abstract class BaseDialogFragment extends DialogFragment {
    public abstract String getFragmentTag();
}
