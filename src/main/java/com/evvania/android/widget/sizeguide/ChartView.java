/*
 * Inflates a chart layout inside a scroll view and fills its grid from a raw size-chart resource
 * read by SizeChartParser. It also turns part of two footer labels into bold, tappable links. The
 * first link asks a RadioSelectorInterface to switch to the bra fit guide; the second opens the
 * phone dialer with the contact number. The constructor installs the first link, but the selector
 * is only stored later by setup. So setup must be called before that link is tapped.
 */
package com.evvania.android.widget.sizeguide;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.data.sizechart.SizeChartParser;
import com.evvania.android.util.ActivityUtils;
import com.evvania.android.util.TextDecorator;

public class ChartView extends NestedScrollView {

    @BindView(R.id.chart_grid_view) ChartGridView chartGridView;
    @BindView(R.id.footer_info_1) TextView footerInfo1;
    @BindView(R.id.footer_info_2) TextView footerInfo2;

    private RadioSelectorInterface radioSelector;

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Do layout inflation.
        LayoutInflater.from(context).inflate(R.layout.view_chart, this);
        ButterKnife.bind(this);

        // The chart is read in the constructor from one fixed raw resource, so every instance
        // shows the same table.
        SizeChartParser sizeChartParser = new SizeChartParser(context, R.raw.bra_fit_guide_xs_4x);
        chartGridView.setup(sizeChartParser.getTableRows());

        decorateChartInfoLabel(context, footerInfo1);
        decorateChatLabel(context, footerInfo2);
    }

    public void setup(RadioSelectorInterface radioSelector) {
        this.radioSelector = radioSelector;
    }

    private void decorateChartInfoLabel(Context context, TextView textView) {
        String textString = context.getString(R.string.chart_info_4);
        String bodyTextString = context.getString(R.string.chart_info_4_link);
        // The same substring, the link text inside the full label, gets both the bold style and
        // the click handler. build applies them to the label.
        TextDecorator decorator = TextDecorator.decorate(textView, textString);
        decorator.setTextStyle(Typeface.BOLD, bodyTextString);
        decorator.makeTextClickable((view, text) -> selectBraFitGuide(), true, bodyTextString);
        decorator.build();
    }

    private void decorateChatLabel(Context context, TextView textView) {
        String textString = context.getString(R.string.chart_info_5);
        String bodyTextString = context.getString(R.string.chart_info_5_link);
        TextDecorator decorator = TextDecorator.decorate(textView, textString);
        decorator.setTextStyle(Typeface.BOLD, bodyTextString);
        decorator.makeTextClickable((view, text) -> dialContactPhoneNumber(view.getContext()), true, bodyTextString);
        decorator.build();
    }

    private void selectBraFitGuide() {
        radioSelector.selectBraFitGuide();
    }

    private void dialContactPhoneNumber(Context context) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        // NEW_TASK lets startActivity work even when this context is not an Activity.
        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        callIntent.setData(Uri.parse("tel:" + context.getString(R.string.contact_phone_number)));
        // The dialer opens only if some activity can handle ACTION_DIAL; otherwise the tap does
        // nothing.
        if (ActivityUtils.canResolveIntent(context, callIntent)) {
            context.startActivity(callIntent);
        }
    }

}
