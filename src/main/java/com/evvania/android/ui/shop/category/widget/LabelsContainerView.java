/*
 * Shows a vertical pair of title and subtitle text views, inflated from their own layout and bound
 * in the constructor. setLabels writes both texts and hides whichever one is empty, so a missing
 * subtitle takes no space.
 */
package com.evvania.android.ui.shop.category.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.util.StringUtils;

public class LabelsContainerView extends LinearLayout {

    @BindView(R.id.title) TextView titleTextView;
    @BindView(R.id.subtitle) TextView subtitleTextView;

    public LabelsContainerView(Context context) {
        this(context, null);
    }

    public LabelsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_category_labels, this);
        ButterKnife.bind(this);
    }

    public void setLabels(String title, String subtitle) {
        setupTextView(titleTextView, title);
        setupTextView(subtitleTextView, subtitle);
    }

    private void setupTextView(TextView textView, String value) {
        textView.setText(value);
        // GONE rather than INVISIBLE, so an empty or null value collapses its row. The text is set
        // first, so a null value also clears any earlier text.
        textView.setVisibility(StringUtils.isEmpty(value) ? GONE : VISIBLE);
    }
}
