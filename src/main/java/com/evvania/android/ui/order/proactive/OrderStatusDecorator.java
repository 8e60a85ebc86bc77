/*
 * Turns an order status code into display settings for an order progress view: a progress value,
 * three legend labels, a highlight colour attribute and three visibility flags. processOrderStatus
 * picks one switch branch by code, writes the chosen values into instance fields, then packs those
 * fields into a new Properties object and hands it to the caller's callback before returning. The
 * fields are shared state that each call overwrites, so one decorator should not be driven from
 * two threads at once. The Context is used only to look up the label strings.
 */
package com.evvania.android.ui.order.proactive;

import android.content.Context;
import android.text.TextUtils;

import com.evvania.android.R;
import com.evvania.android.data.order.OrderStatus;

public class OrderStatusDecorator {

    /**
     * Receives the result of processOrderStatus; it is called synchronously, exactly once per
     * call, on the calling thread.
     */
    public interface DecoratorCallback {
        void decorateWithProperties(Properties statusProperties);
    }

    private Context context;

    /**
     * Working values for the current call; each switch branch overwrites them, and they are then
     * copied into Properties.
     */
    private int progress;
    /**
     * Always three labels, one for each stage of the progress view; an empty string leaves that
     * slot without text.
     */
    private String[] legend;
    /**
     * A theme attribute id such as R.attr.colorSuccess, not a resolved colour, so the receiver
     * must resolve it against a theme.
     */
    private int highlightColorAttribute;
    private boolean displayProgressBar;
    private boolean displayContactButtons;
    private boolean displayAdditionalInfoBlock;

    public OrderStatusDecorator(Context context) {
        this.context = context;
    }

    /**
     * A null status throws NullPointerException when status.code is read. Codes with no case fall
     * to default. Example: code 201 with an empty displayName gives progress 50, colorSuccess and
     * the legend shipped, in transit, delivered; code 202 gives the same legend and progress but
     * colorWarning.
     */
    public void processOrderStatus(OrderStatus status, DecoratorCallback callback) {
        switch (status.code) {
            // The first label comes from status.displayName as is, with no fallback, so it may be
            // null or empty here.
            case -100:
                progress = 0;
                highlightColorAttribute = R.attr.colorControlNormal;
                legend = new String[]{status.displayName, context.getString(R.string.order_status_in_transit), context.getString(R.string.order_status_delivered)};
                displayProgressBar = true;
                displayContactButtons = false;
                displayAdditionalInfoBlock = false;
                break;
            case 100:
                progress = 10;
                highlightColorAttribute = R.attr.colorSuccess;
                legend = new String[]{context.getString(R.string.order_status_processing), context.getString(R.string.order_status_in_transit), context.getString(R.string.order_status_delivered)};
                displayProgressBar = true;
                displayContactButtons = false;
                displayAdditionalInfoBlock = false;
                break;
            case 101:
                progress = 10;
                highlightColorAttribute = R.attr.colorWarning;
                // The middle label is blank, and the first label falls back to the processing
                // string only when displayName is null or empty.
                legend = new String[]{TextUtils.isEmpty(status.displayName) ? context.getString(R.string.order_status_processing) : status.displayName, "", context.getString(R.string.order_status_delivered)};
                displayProgressBar = true;
                displayContactButtons = false;
                displayAdditionalInfoBlock = false;
                break;
            case 200:
                progress = 20;
                highlightColorAttribute = R.attr.colorSuccess;
                legend = new String[]{context.getString(R.string.order_status_shipped), context.getString(R.string.order_status_in_transit), context.getString(R.string.order_status_delivered)};
                displayProgressBar = true;
                displayContactButtons = false;
                displayAdditionalInfoBlock = false;
                break;
            case 201:
                progress = 50;
                highlightColorAttribute = R.attr.colorSuccess;
                // displayName, when present, replaces the middle "in transit" label; otherwise the
                // default string is used.
                legend = new String[]{context.getString(R.string.order_status_shipped), TextUtils.isEmpty(status.displayName) ? context.getString(R.string.order_status_in_transit) : status.displayName, context.getString(R.string.order_status_delivered)};
                displayProgressBar = true;
                displayContactButtons = false;
                displayAdditionalInfoBlock = false;
                break;
            case 202:
                progress = 50;
                highlightColorAttribute = R.attr.colorWarning;
                legend = new String[]{context.getString(R.string.order_status_shipped), TextUtils.isEmpty(status.displayName) ? context.getString(R.string.order_status_in_transit) : status.displayName, context.getString(R.string.order_status_delivered)};
                displayProgressBar = true;
                displayContactButtons = false;
                displayAdditionalInfoBlock = false;
                break;
            // Progress 100 with the standard labels, and the last branch that shows the progress
            // bar.
            case 300:
                progress = 100;
                highlightColorAttribute = R.attr.colorSuccess;
                legend = new String[]{context.getString(R.string.order_status_shipped), context.getString(R.string.order_status_in_transit), context.getString(R.string.order_status_delivered)};
                displayProgressBar = true;
                displayContactButtons = false;
                displayAdditionalInfoBlock = false;
                break;
            // No progress bar and blank labels; 400 is the only code that shows the contact
            // buttons, while 401 differs only in keeping them hidden.
            case 400:
                progress = 0;
                highlightColorAttribute = R.attr.colorWarning;
                legend = new String[]{"", "", ""};
                displayProgressBar = false;
                displayContactButtons = true;
                displayAdditionalInfoBlock = true;
                break;
            case 401:
                progress = 0;
                highlightColorAttribute = R.attr.colorWarning;
                legend = new String[]{"", "", ""};
                displayProgressBar = false;
                displayContactButtons = false;
                displayAdditionalInfoBlock = true;
                break;
            default:
                highlightColorAttribute = R.attr.colorControlNormal;
                legend = new String[]{"", "", ""};
                displayProgressBar = false;
                displayContactButtons = false;
                displayAdditionalInfoBlock = true;
        }

        // A fresh Properties is built on every call, so the receiver may keep it; it shares the
        // legend array with this decorator, but the next call assigns a new array.
        callback.decorateWithProperties(new Properties(
                displayProgressBar,
                progress,
                legend,
                highlightColorAttribute,
                displayContactButtons,
                displayAdditionalInfoBlock
        ));
    }

    /**
     * Plain public mutable holder for one result. The constructor takes displayProgressBar first,
     * ahead of progress, which is not the order the fields are declared in, so match arguments
     * carefully.
     */
    public static class Properties {
        public int progress;
        public String[] legend;
        public int highlightColorAttribute;
        public boolean displayProgressBar;
        public boolean displayContactButtons;
        public boolean displayAdditionalInfoBlock;

        public Properties(boolean displayProgressBar, int progress, String[] legend, int highlightColorAttribute, boolean displayContactButtons, boolean displayAdditionalInfoBlock) {
            this.displayProgressBar = displayProgressBar;
            this.progress = progress;
            this.legend = legend;
            this.highlightColorAttribute = highlightColorAttribute;
            this.displayContactButtons = displayContactButtons;
            this.displayAdditionalInfoBlock = displayAdditionalInfoBlock;
        }
    }
}
