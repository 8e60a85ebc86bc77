/*
 * Holds the pause-length choice cards, marks the tapped one as the selected card and reports its
 * month count to a listener. PauseMembershipOptionsView_ViewBinding binds the layout's cards into
 * choiceWidgets and routes their clicks here. XML attributes decide whether the "Most Popular"
 * label and the second choice are shown.
 */
package com.evvania.android.ui.account.dashboard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.evvania.android.R;

import java.util.List;

public class PauseMembershipOptionsView extends ConstraintLayout {

    TextView mostPopularTextView;
    List<PauseMembershipChoiceView> choiceWidgets;

    private PauseMembershipOptionsListener listener;

    public PauseMembershipOptionsView(Context context) {
        super(context);
    }

    public PauseMembershipOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_dashboard_pause_membership_options, this);
        ButterKnife.bind(this);
        setup(attrs);
    }

    private void setup(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PauseMembershipOptionsView);

        // Show "Most Popular" label?
        boolean isMostPopularVisible = typedArray.getBoolean(0, false);
        mostPopularTextView.setVisibility(isMostPopularVisible ? VISIBLE : GONE);

        // Show second choice?
        boolean showSecondChoice = typedArray.getBoolean(1, false);
        // A hidden second choice stays in choiceWidgets and is still unchecked on every selection.
        findViewById(R.id.choice_2).setVisibility(showSecondChoice ? VISIBLE : GONE);

        typedArray.recycle();
    }

    public void setPauseMembershipListener(PauseMembershipOptionsListener listener) {
        this.listener = listener;
    }

    /**
     * Example: if choice_1 holds 3 months, tapping it unchecks both cards, checks choice_1 and
     * passes 3 to the listener. The tapped card is set to false and then to true.
     */
    public void onPauseMembershipChoiceClicked(PauseMembershipChoiceView selectedChoice) {
        clearChoices();
        selectedChoice.setChecked(true);
        if (listener != null) listener.onPauseMembershipOptionSelected(selectedChoice.getNumberOfMonths());
    }

    private void clearChoices() {
        // Clearing every card before checking one means only the tapped card is left checked.
        for (PauseMembershipChoiceView choiceWidget : choiceWidgets) {
            choiceWidget.setChecked(false);
        }
    }

    public interface PauseMembershipOptionsListener {
        void onPauseMembershipOptionSelected(int numberOfMonths);
    }
}
