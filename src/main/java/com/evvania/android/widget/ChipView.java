/*
 * A chip with a text label and a close control. setLabel fills the label, and a tap on the close
 * view, wired by the binding, reaches the optional ChipClickListener. The constructor inflates and
 * binds the layout, then applies horizontal padding and the chip background.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.interfaces.ChipClickListener;

public class ChipView extends FrameLayout {
    TextView labelTextView;

    private ChipClickListener listener;

    public ChipView(Context context) {
        this(context, null);
    }

    public ChipView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_chip, this);
        // Binds labelTextView and the close click, so setLabel works only after this point.
        ButterKnife.bind(this);

        int padding = getResources().getDimensionPixelSize(R.dimen.margin_s);
        setPadding(padding, 0, padding, 0);
        setBackgroundResource(R.drawable.chipview_bg);
    }

    public void setListener(ChipClickListener listener) {
        this.listener = listener;
    }

    public void setLabel(String label) {
        labelTextView.setText(label);
    }

    public void onCloseClicked() {
        // Does nothing while no listener is set; passing null to setListener detaches it.
        if (listener != null) listener.onCloseClick();
    }
}
