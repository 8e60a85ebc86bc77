/*
 * A MaterialButton that switches between an extended form, which shows the filters label at its
 * natural width, and a collapsed form with no text at a fixed width, and animates the change
 * within its parent.
 */
package com.evvania.android.ui.shop.category.filters;

import android.content.Context;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.evvania.android.R;
import com.google.android.material.button.MaterialButton;

public class FilterButton extends MaterialButton
{
    private boolean displayExtended = false;

    public FilterButton(Context context)
    {
        this(context, null);
    }

    public FilterButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void displayExtended(boolean extended)
    {
        // Repeating the current state returns early, so no transition restarts. The flag starts
        // false, so a first call with false changes nothing.
        if (displayExtended == extended) return;
        displayExtended = extended;

        setText(displayExtended ? getContext().getString(R.string.filters) : "");
        getLayoutParams().width = displayExtended ?
                ViewGroup.LayoutParams.WRAP_CONTENT :
                getResources().getDimensionPixelSize(R.dimen.fab_collapsed_width);

        // The width change takes effect on the next layout pass, which the parent's transition
        // animates; the parent must be a ViewGroup for the cast.
        TransitionManager.beginDelayedTransition((ViewGroup) getParent());
    }
}
