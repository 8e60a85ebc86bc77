/*
 * A ConstraintLayout that only inflates its fixed perks layout into itself; it holds no state and
 * binds no data, so both constructors produce the same static content.
 */
package com.evvania.android.ui.account.dashboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvania.android.R;

public class VIPPerksView extends ConstraintLayout {
    public VIPPerksView(Context context) {
        this(context, null);
    }

    public VIPPerksView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_vip_perks, this);
    }
}
