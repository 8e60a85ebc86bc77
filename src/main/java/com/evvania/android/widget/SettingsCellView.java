/*
 * Settings row with a title and an optional summary line, inflated from a layout and bound by
 * ButterKnife. The constructor reads the title, the summary and a show-summary flag from styled
 * attributes; the public setters let code change them later.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.evvania.android.R;

public class SettingsCellView extends ConstraintLayout {
    TextView titleTextView;
    TextView summaryTextView;

    public SettingsCellView(Context context) {
        this(context, null);
    }

    public SettingsCellView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_settings_cell, this);
        ButterKnife.bind(this);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingsCellView);
        // Index 2 is read as the title, 1 as the summary and 0 as the flag, which defaults to
        // true; a missing string comes back null and leaves its view empty.
        String titleText = a.getString(2);
        String summaryText = a.getString(1);
        setTitleLabel(titleText);
        setSummaryLabel(summaryText);
        displaySummary(a.getBoolean(0, true));
        a.recycle();
    }

    public void setTitleLabel(String titleText) {
        titleTextView.setText(titleText);
    }

    public void setSummaryLabel(String summaryText) {
        summaryTextView.setText(summaryText);
    }

    public void displaySummary(boolean display) {
        // GONE rather than INVISIBLE, so the row drops the summary's space entirely.
        summaryTextView.setVisibility(display ? VISIBLE : GONE);
    }
}
