/*
 * Builds a constraint-layout widget that inflates its own title and subtitle layout and hands both
 * text views to callers through getters, so they can fill in the text. The one-argument
 * constructor delegates to the two-argument one, which inflates the layout before binding.
 */
package com.evvania.android.ui.product.details.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;

public class LowInStockWidget extends ConstraintLayout
{
    @BindView(R.id.product_low_in_stock_title) TextView titleTextView;
    @BindView(R.id.product_low_in_stock_subtitle) TextView subtitleTextView;

    public LowInStockWidget(Context context)
    {
        this(context, null);
    }

    public LowInStockWidget(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);

        // The inflated layout is attached to this view itself, so its children exist before the
        // bind below looks them up.
        LayoutInflater.from(context).inflate(R.layout.widget_low_in_stock, this);

        ButterKnife.bind(this);
    }

    public TextView getTitleTextView()
    {
        return titleTextView;
    }

    public TextView getSubtitleTextView()
    {
        return subtitleTextView;
    }
}
