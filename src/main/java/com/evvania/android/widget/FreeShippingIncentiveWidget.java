/*
 * A ConstraintLayout that inflates its own layout into itself and binds five child views with
 * ButterKnife. setDetails copies a DisplayableShippingIncentive into these views and decides
 * whether the widget shows at all.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.data.DisplayableShippingIncentive;

public class FreeShippingIncentiveWidget extends ConstraintLayout {
    @BindView(R.id.title) TextView titleTextView;
    @BindView(R.id.sub_title) TextView subtitleTextView;
    @BindView(R.id.left_label) TextView leftTextView;
    @BindView(R.id.right_label) TextView rightTextView;
    @BindView(R.id.progress_bar) SimpleProgressBar progressBar;

    public FreeShippingIncentiveWidget(Context context) {
        this(context, null);
    }

    public FreeShippingIncentiveWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_free_shipping_incentive, this);
        ButterKnife.bind(this);
    }

    public void setDetails(DisplayableShippingIncentive incentive) {
        titleTextView.setText(incentive.getTitleLabel());
        // The subtitle is parsed as HTML, so markup in it is rendered instead of shown as text.
        subtitleTextView.setText(Html.fromHtml(incentive.getSubtitle()));
        leftTextView.setText(incentive.getLeftLabel());
        rightTextView.setText(incentive.getRightLabel());
        // The maximum is set before the animation starts, so the progress is measured against the
        // new maximum.
        progressBar.setMax(incentive.getMaxProgres());
        progressBar.animateProgressTo(incentive.getProgress());
        // When the incentive cannot be displayed, the widget is set to GONE and takes up no space.
        setVisibility(incentive.canDisplayWidget() ? View.VISIBLE : View.GONE);
    }
}
