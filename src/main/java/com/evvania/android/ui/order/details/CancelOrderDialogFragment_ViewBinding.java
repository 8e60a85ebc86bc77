/*
 * Binds CancelOrderDialogFragment's views and buttons to a given root view and clears them again.
 * The constructor looks up each required view by id and assigns the spinner, text field and survey
 * container to the fragment's fields. It then attaches debounced click listeners that forward to
 * the fragment's negative and positive handlers. unbind reverses this once; a second call throws
 * because target is already null.
 */
package com.evvania.android.ui.order.details;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.AMSpinner;

public class CancelOrderDialogFragment_ViewBinding implements Unbinder {
    private CancelOrderDialogFragment target;

    /**
     * Kept so unbind can detach the listener from the negative button.
     */
    private View view7f0a024b;

    /**
     * Kept so unbind can detach the listener from the positive button.
     */
    private View view7f0a02b2;

    @UiThread
    public CancelOrderDialogFragment_ViewBinding(final CancelOrderDialogFragment target, View source) {
        this.target = target;

        View view;
        target.spinner = Utils.findRequiredViewAsType(source, R.id.cancel_order_reason_spinner, "field 'spinner'", AMSpinner.class);
        target.otherReasonEditText = Utils.findRequiredViewAsType(source, R.id.cancel_order_reason_edit_text, "field 'otherReasonEditText'", EditText.class);
        target.surveyContainer = Utils.findRequiredView(source, R.id.cancel_order_survey_container, "field 'surveyContainer'");
        view = Utils.findRequiredView(source, R.id.dialog_button_negative, "method 'onNegativeButtonClicked'");
        view7f0a024b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNegativeButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_button_positive, "method 'onPositiveButtonClicked'");
        view7f0a02b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPositiveButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CancelOrderDialogFragment target = this.target;
        // Target is cleared before the fields are reset, so this check catches any repeated
        // unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinner = null;
        target.otherReasonEditText = null;
        target.surveyContainer = null;

        view7f0a024b.setOnClickListener(null);
        view7f0a024b = null;
        view7f0a02b2.setOnClickListener(null);
        view7f0a02b2 = null;
    }
}
