/*
 * Reports a chosen product option value and a stock-notify tap.
 */
package com.evvania.android.interfaces;

public interface ProductOptionListener {

    void onOptionValueSelected(boolean isYourPick, String optionName, String optionValue);

    void tapNotifyStock();
}
