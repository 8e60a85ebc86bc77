/*
 * A vertical section that shows a title, an optional badge and a promo-code button, all set from
 * XML attributes, and passes button taps to a registered listener. The constructor inflates the
 * layout into itself. ButterKnife.bind then fills the view fields and hooks up the button click
 * through KeepPerksView_ViewBinding. The bind must come before any attribute is applied, because
 * the setters write to those fields.
 */
package com.evvania.android.ui.account.dashboard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.widget.ActionButton;

public class KeepPerksView extends LinearLayout {

    ActionButton promoCodeButton;
    TextView keepPerksLabel;
    View badgeContainer;

    private KeepPerksViewListener listener;

    public KeepPerksView(Context context) {
        this(context, null);
    }

    public KeepPerksView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_keep_perks, this);
        setOrientation(VERTICAL);
        ButterKnife.bind(this);

        // Attribute indices within R.styleable.KeepPerksView
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeepPerksView);
        // Index 2 is the title, 1 is the button label and 0 is the badge flag. getString returns
        // null for an attribute not set in XML, which leaves that text empty.
        String titleLabel = typedArray.getString(2);
        String buttonLabel = typedArray.getString(1);
        boolean badgeVisibility = typedArray.getBoolean(0, false);

        setButtonLabel(buttonLabel);
        setTitleLabel(titleLabel);
        setBadgeVisibility(badgeVisibility);

        // Recycling returns the array to the shared pool, so it must not be read after this line.
        typedArray.recycle();
    }

    /**
     * Sets the listener for this view
     * @param listener the listener
     */
    public void setListener(KeepPerksViewListener listener) {
        this.listener = listener;
    }

    private void setTitleLabel(String titleLabel) {
        keepPerksLabel.setText(titleLabel);
    }

    private void setBadgeVisibility(boolean isBadgeVisible) {
        // GONE rather than INVISIBLE, so a hidden badge takes no space in the layout.
        badgeContainer.setVisibility(isBadgeVisible ? VISIBLE : GONE);
    }

    public void setButtonLabel(String buttonLabel) {
        promoCodeButton.setText(buttonLabel);
    }

    /**
     * The binding calls this when the button is clicked; if no listener is set, the tap is
     * dropped.
     */
    public void onPromoCodeButtonClicked() {
        if (listener != null) listener.onCopyPromoCodeButtonClicked();
    }

    public interface KeepPerksViewListener {
        void onCopyPromoCodeButtonClicked();
    }
}
