/*
 * A RelativeLayout that inflates a label and a progress bar, binds them by view id and configures
 * them from styled attributes. These cover an optional icon left of the label, a progress tint
 * that defaults to white, the text, a text color that falls back to a color state list, a
 * background that defaults to the button_contained drawable, and the enabled state. setLoading
 * shows the progress bar and blocks clicks while active, and setEnabled keeps clickability in step
 * with the enabled state.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;

/**
 * Button with a label, an optional icon and a loading indicator.
 */

public class ActionButton extends RelativeLayout {

    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.text_view) TextView textView;

    public ActionButton(Context context) {
        this(context, null);
    }

    public ActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_action_button, this);
        // Binding has to follow the inflation so the fields find their views, and
        // handleDefaultAttributes already uses those fields.
        ButterKnife.bind(this);
        handleDefaultAttributes(attrs);
    }

    private void handleDefaultAttributes(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.ActionButton);

        // Icon
        int iconRes = attributes.getResourceId(5, 0);
        // A resource id of 0 means no icon was given, so the label keeps no drawable.
        if (iconRes > 0) {
            setCenterIcon(iconRes);
        }

        // Progress bar color
        int defaultProgressBarColor = getResources().getColor(android.R.color.white);
        int progressBarColor = attributes.getColor(6, defaultProgressBarColor);
        // SRC_IN keeps the drawable's shape and paints it entirely in the chosen color.
        progressBar.getIndeterminateDrawable().setColorFilter(progressBarColor, PorterDuff.Mode.SRC_IN);

        // Text
        setText(attributes.getText(3));

        // Text color
        ColorStateList textColor = attributes.getColorStateList(1);
        if (textColor == null) {
            textColor = ContextCompat.getColorStateList(getContext(), R.color.button_contained_text_color);
        }
        textView.setTextColor(textColor);

        // Background drawable
        int bgRes = attributes.getResourceId(2, R.drawable.button_contained);
        // With no background attribute, the button_contained drawable is used.
        setBackgroundResource(bgRes);

        // Disabled state
        boolean enabled = attributes.getBoolean(0, true);
        setEnabled(enabled);

        attributes.recycle();
    }

    public void setLoading(boolean active) {
        // Clickability follows the loading flag, so taps are ignored while the progress bar is
        // visible.
        setClickable(!active);
        if (active) {
            progressBar.setVisibility(VISIBLE);
        } else {
            progressBar.setVisibility(GONE);
        }
    }

    public void setCenterIcon(@DrawableRes int resourceId) {
        // The icon is put at the left of the label at its intrinsic size, with a margin_s gap to
        // the text.
        textView.setCompoundDrawablesWithIntrinsicBounds(resourceId, 0, 0, 0);
        textView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.margin_s));
    }

    public void setText(@StringRes int labelRes) {
        textView.setText(getContext().getString(labelRes));
    }

    public void setText(CharSequence label) {
        textView.setText(label);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A disabled button is also made non-clickable, so it takes no clicks.
        setClickable(enabled);
    }
}
