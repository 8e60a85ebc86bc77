/*
 * A horizontal row with a promotion icon and a text view, inflated from its own layout. Both views
 * are exposed so that callers fill in the image and text.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvania.android.R;

public class ProductPromotionWidget extends LinearLayout {

  ImageView promoIcon;
  TextView promoTextView;

  public ProductPromotionWidget(Context context) {
    this(context, null);
  }

  public ProductPromotionWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    // Inflation into this row comes before bind so that bind can find both ids.
    LayoutInflater.from(context).inflate(R.layout.widget_product_promotion, this);
    ButterKnife.bind(this);
  }

  /**
   * Returns the bound view itself; changes made by callers show up directly in the widget.
   */
  public ImageView getIcon() {
    return promoIcon;
  }

  public TextView getLabel() {
    return promoTextView;
  }
}
