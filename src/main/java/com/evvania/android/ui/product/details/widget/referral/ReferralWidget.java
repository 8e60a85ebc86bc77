/*
 * A RelativeLayout that inflates widget_referral into itself when constructed, so it works both
 * from code and from XML.
 */
package com.evvania.android.ui.product.details.widget.referral;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.evvania.android.R;

public class ReferralWidget extends RelativeLayout {
    public ReferralWidget(Context context) {
        // Passes null attributes through to the two-argument constructor, so both paths inflate
        // the same layout.
        this(context, null);
    }

    public ReferralWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.widget_referral, this);
    }
}
