/*
 * Shows one filter value row with its label and a pluralised style count. The background marks
 * whether the value is active. The row and both texts are disabled when the count is zero.
 */
package com.evvania.android.ui.shop.category.filters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.data.FilterModel;

public class FilterItemView extends FrameLayout {
    @BindView(R.id.contentLayout) View containerLayout;
    @BindView(R.id.titleTextView) TextView titleTextView;
    @BindView(R.id.numberOfStylesTextView) TextView numberOfStylesTextView;


    public FilterItemView(Context context) {
        this(context, null);
    }

    public FilterItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // The layout is inflated into this FrameLayout before binding, because ButterKnife looks
        // the child views up in it.
        inflate(context, R.layout.view_filter_item, this);
        ButterKnife.bind(this);
    }

    public void setDetails(FilterModel.FilterValue filterValue) {
        titleTextView.setText(filterValue.label);
        // Any count of zero or below disables the title, the count text and the whole row; a count
        // of 0 disables them, a count of 3 enables them.
        titleTextView.setEnabled(filterValue.count > 0);

        // The count chooses the plural form and also fills its format argument, so a count of 3
        // gives the plural form formatted with 3.
        numberOfStylesTextView.setText(getResources().getQuantityString(R.plurals.styles_plurals, filterValue.count, filterValue.count));
        numberOfStylesTextView.setEnabled(filterValue.count > 0);

        containerLayout.setBackgroundResource(filterValue.active ? R.color.window_background : android.R.color.white);
        setEnabled(filterValue.count > 0);
    }
}
