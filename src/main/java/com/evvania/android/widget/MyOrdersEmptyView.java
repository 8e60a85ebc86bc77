package com.evvania.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.evvania.android.R;

/**
 * The view that tells the user he hasn't any order yet.
 */
public class MyOrdersEmptyView extends RelativeLayout {

    public MyOrdersEmptyView(Context context) {
        this(context, null);
    }

    /**
     * All content comes from the inflated layout. The view keeps no state and has no setters.
     */
    public MyOrdersEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_my_orders_empty, this);
    }
}
