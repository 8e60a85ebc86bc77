/*
 * Card that carries a label and a progress bar; both fields are filled in by
 * ExtendedFab_ViewBinding, and setLabel accepts either plain text or a string resource id.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.evvania.android.R;

public class ExtendedFab extends CardView {
    @BindView(R.id.label_text_view) TextView labelTextView;

    @BindView(R.id.fab_progress_bar) ProgressBar progressBar;

    /**
     * Requires the binding to have run first; labelTextView is null until then.
     */
    public void setLabel(String text) {
        labelTextView.setText(text);
    }

    public void setLabel(int stringResId) {
        labelTextView.setText(stringResId);
    }

    protected ExtendedFab() {
        super(null);
    }

    public ExtendedFab(Context context) {
        super(context);
    }

    public ExtendedFab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
