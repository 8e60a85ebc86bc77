/*
 * A vertical dashboard section that inflates its own layout, binds its child views and fills the
 * description with HTML-styled text from a string resource. setDetails chooses one of three states
 * from a SkipMessage: an enabled button, a text label shown in place of the button, or a visible
 * but disabled button. A click on the button reaches the listener set through setListener; until
 * one is set, clicks do nothing.
 */
package com.evvania.android.ui.account.dashboard.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvania.android.R;
import com.evvania.android.data.UserModel;
import com.evvania.android.widget.ActionButton;

public class SkipTheMonthSectionView extends LinearLayout {
    @BindView(R.id.skipTheMonthButton) ActionButton skipTheMonthButton;
    @BindView(R.id.skipTheMonthDescriptionTextView) TextView skipTheMonthDescriptionTextView;
    @BindView(R.id.skipTheMonthLabel) TextView skipTheMonthLabel;

    private SkipTheMonthSectionViewListener listener;

    public SkipTheMonthSectionView(Context context) {
        this(context, null);
    }

    public SkipTheMonthSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_skip_the_month_section, this);
        // Binding has to come after inflation, because the bound fields are looked up among the
        // children just inflated into this view; it also wires the button's click handler.
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        // Html.fromHtml makes markup inside the string resource render as styled text instead of
        // appearing literally.
        skipTheMonthDescriptionTextView.setText(Html.fromHtml(getContext().getString(R.string.skip_the_month_info_label)));
    }

    public void setListener(SkipTheMonthSectionViewListener listener) {
        this.listener = listener;
    }

    /**
     * show_button takes precedence over message. For example, show_button true with message "x"
     * gives the enabled button and hides the label, while show_button false with "x" hides the
     * button and shows "x". When both are false or empty, the button stays visible but disabled.
     * The label text is only hidden, never cleared, in the other branches.
     */
    public void setDetails(UserModel.SkipMessage skipMessage) {
        if (skipMessage.show_button) {
            skipTheMonthButton.setEnabled(true);
            skipTheMonthButton.setVisibility(View.VISIBLE);
            skipTheMonthLabel.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(skipMessage.message)) {
            skipTheMonthButton.setVisibility(View.GONE);
            skipTheMonthLabel.setVisibility(View.VISIBLE);
            skipTheMonthLabel.setText(skipMessage.message);
        } else {
            skipTheMonthButton.setVisibility(View.VISIBLE);
            skipTheMonthButton.setEnabled(false);
            skipTheMonthLabel.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.skipTheMonthButton)
    void skipTheMonthButtonClick() {
        // With no listener set, the click is dropped without effect.
        if (listener != null) listener.onSkipTheMonthButtonClicked();
    }

    public interface SkipTheMonthSectionViewListener {
        void onSkipTheMonthButtonClicked();
    }
}
