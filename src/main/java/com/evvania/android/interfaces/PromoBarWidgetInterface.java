/*
 * Contract for a promo bar view: it shows or hides a countdown, sets a title and adds a call to
 * action with a click callback. It can also cap its height and report the available height and
 * whether long text fits.
 */
package com.evvania.android.interfaces;

import com.evvania.android.widget.promobar.PromoBarWidget;

public interface PromoBarWidgetInterface {
    void displayCountDownTimer(long timeRemaining);

    void hideCountDownTimer();

    void addCallToActionWithInfo(String title, String subtitle, PromoBarWidget.PromoBarClickInterface clickInterface);

    void displayTitle(String title);

    void displayWithMaxHeightOf(int maxHeight);

    int getMaxAvailableHeight();

    boolean canDisplayLongText();
}
