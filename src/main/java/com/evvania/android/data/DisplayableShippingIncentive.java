/*
 * Works out the label and progress values for a free-shipping incentive widget from an order total
 * and the free-shipping threshold. It reads its strings from the given Context and formats prices
 * through PriceFormatUtils.
 */
package com.evvania.android.data;

import android.content.Context;

import com.evvania.android.R;
import com.evvania.android.util.PriceFormatUtils;

public class DisplayableShippingIncentive {

  private Context context;

  private boolean displayWidget;

  private float orderTotalWithoutDiscounts;
  private float shippingMethodFreeThreshold;

  public DisplayableShippingIncentive(Context context, boolean displayWidget, float orderTotalWithoutDiscounts,
                                      float shippingMethodFreeThreshold) {
    this.context = context;
    this.displayWidget = displayWidget;
    this.orderTotalWithoutDiscounts = orderTotalWithoutDiscounts;
    this.shippingMethodFreeThreshold = shippingMethodFreeThreshold;
  }

  public boolean canDisplayWidget() {
    return this.displayWidget;
  }

  /**
   * Both progress values are rounded to the nearest int. A total of 37.6 against a threshold of 50
   * gives 38 of 50.
   */
  public int getProgress() {
    return Math.round(this.orderTotalWithoutDiscounts);
  }

  public int getMaxProgres() {
    return Math.round(this.shippingMethodFreeThreshold);
  }

  /**
   * The threshold counts as reached when the total equals it exactly.
   */
  private boolean thresholdIsReached() {
    return this.orderTotalWithoutDiscounts >= this.shippingMethodFreeThreshold;
  }

  public String getTitleLabel() {
    return this.thresholdIsReached() ? this.context.getString(R.string.free_shipping_incentive_title_complete) :
        this.context.getString(R.string.free_shipping_incentive_title_progress);
  }

  public String getSubtitle() {
    if (this.thresholdIsReached()) {
      return this.context.getString(R.string.free_shipping_incentive_subtitle_complete);
    }

    // Shows the amount still missing. For example, 50 - 37.6 = 12.4 is formatted with the
    // currency.
    return this.context.getString(R.string.free_shipping_incentive_subtitle_progress,
        PriceFormatUtils.getPriceWithCurrency(this.shippingMethodFreeThreshold - this.orderTotalWithoutDiscounts));
  }

  public String getLeftLabel() {
    return PriceFormatUtils.getPriceWithCurrencyAndWithoutDecimals(0f);
  }

  public String getRightLabel() {
    return PriceFormatUtils.getPriceWithCurrencyAndWithoutDecimals(this.shippingMethodFreeThreshold);
  }
}
