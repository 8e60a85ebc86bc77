/*
 * Sets up a promo bar widget from a PromoBarModel through PromoBarWidgetInterface. A null model
 * collapses the bar to height 0. Otherwise it sets the countdown, the title, the full available
 * height and an optional call to action, in that order. The registration date given at
 * construction is passed to the rule to work out the remaining time, so one decorator is tied to
 * one customer's date.
 */
package com.evvania.android.widget.promobar;

import com.evvania.android.data.promobar.PBCallToActionModel;
import com.evvania.android.data.promobar.PBDisplayInfoModel;
import com.evvania.android.data.promobar.PBRuleModel;
import com.evvania.android.data.promobar.PBTextModel;
import com.evvania.android.data.promobar.PromoBarModel;
import com.evvania.android.interfaces.PromoBarWidgetInterface;
import com.evvania.android.util.StringUtils;

public class PromoBarWidgetDecorator {

    private String customerRegistrationDate;

    public PromoBarWidgetDecorator(String customerRegistrationDate) {
        this.customerRegistrationDate = customerRegistrationDate;
    }

    public void decorate(PromoBarWidgetInterface widget, PromoBarModel promo, PromoBarWidget.PromoBarClickInterface clickInterface) {
        // With a null promo only the height is set to 0; a timer, title or action from an earlier
        // decorate is left as it was.
        if (promo == null) {
            setupHeight(widget, 0);
            return;
        }

        setupTimer(widget, promo.getDisplayInfo(), promo.getRule());
        setupTitle(widget, promo.getDisplayInfo());
        setupHeight(widget, widget.getMaxAvailableHeight());
        setupCallToAction(widget, promo.getDisplayInfo(), promo.getCallToAction(), clickInterface);
    }

    private void setupCallToAction(PromoBarWidgetInterface widget,
                                   PBDisplayInfoModel displayInfo,
                                   PBCallToActionModel callToAction,
                                   PromoBarWidget.PromoBarClickInterface clickInterface) {
        // Only the "info_html" type adds a call to action; any other type adds nothing and removes
        // nothing.
        if (callToAction != null && !StringUtils.isEmpty(callToAction.getType())
                && "info_html".equals(callToAction.getType())) {
            // The title is worked out again with the same long-or-short choice that setupTitle
            // used.
            widget.addCallToActionWithInfo(getTitle(displayInfo, widget.canDisplayLongText()), callToAction.getValue(), clickInterface);
        }

    }

    private void setupTimer(PromoBarWidgetInterface widget,
                            PBDisplayInfoModel displayInfo,
                            PBRuleModel rule) {
        if (displayInfo == null || rule == null) {
            widget.hideCountDownTimer();
            return;
        }

        // The remaining time depends on the stored registration date; a result of 0 or less hides
        // the timer even when the display info allows a countdown.
        long timeToShowInMillis = rule.getTimeLeftInMillis(customerRegistrationDate);

        if (displayInfo.canDisplayCountDown() && timeToShowInMillis > 0) {
            widget.displayCountDownTimer(timeToShowInMillis);
        } else {
            widget.hideCountDownTimer();
        }
    }

    private void setupTitle(PromoBarWidgetInterface widget,
                            PBDisplayInfoModel displayInfo) {
        widget.displayTitle(getTitle(displayInfo, widget.canDisplayLongText()));
    }

    private String getTitle(PBDisplayInfoModel displayInfo, boolean canDisplayLongText) {
        // Missing display info or missing text gives an empty title rather than null.
        if (displayInfo == null || displayInfo.getText() == null) {
            return "";
        }

        PBTextModel pbTextModel = displayInfo.getText();

        // For example, if long text is allowed but longText is empty, shortText is returned, and
        // it is returned as is even if it is null.
        if (canDisplayLongText && !StringUtils.isEmpty(pbTextModel.longText)) {
            return pbTextModel.longText;
        }

        //long text not available or not allowed
        return pbTextModel.shortText;
    }


    private void setupHeight(PromoBarWidgetInterface widget,
                             int maxAvailableHeight) {
        widget.displayWithMaxHeightOf(maxAvailableHeight);
    }
}
