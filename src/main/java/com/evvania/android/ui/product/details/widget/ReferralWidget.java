/*
 * Provides a relative-layout widget whose whole content comes from inflating the referral layout
 * into itself; it binds no views and has no members beyond its constructors.
 */
package com.evvania.android.ui.product.details.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.evvania.android.R;

public class ReferralWidget extends RelativeLayout
{
    public ReferralWidget(Context context)
    {
        this(context, null);
    }

    public ReferralWidget(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.widget_referral, this);
    }
}
