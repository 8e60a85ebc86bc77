/*
 * Gives typed access to the views of the widget_product_options_variant layout. inflate adds the
 * layout's views to a caller's parent and passes that parent to bind, so the parent becomes the
 * root. bind finds five views by ID in a fixed order and either builds the binding or throws,
 * naming the first view it could not find.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.product.details.widget.options.ExtraOptionWidget;
import com.evvania.android.ui.product.details.widget.scarcity.LowInStockWidget;

public final class WidgetProductOptionsVariantBinding implements ViewBinding {
  /**
   * On the inflate path this is the parent the layout was added to, not a view from the layout
   * itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ExtraOptionWidget extraOptionView;

  @NonNull
  public final LowInStockWidget lowInStockWidget;

  @NonNull
  public final TextView notAvailableInSizeTextView;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final TextView sizeGuideTextView;

  /**
   * Private, so every instance comes from bind, and only after all five lookups have returned
   * non-null.
   */
  private WidgetProductOptionsVariantBinding(@NonNull View rootView,
      @NonNull ExtraOptionWidget extraOptionView, @NonNull LowInStockWidget lowInStockWidget,
      @NonNull TextView notAvailableInSizeTextView, @NonNull LinearLayout optionsContainer,
      @NonNull TextView sizeGuideTextView) {
    this.rootView = rootView;
    this.extraOptionView = extraOptionView;
    this.lowInStockWidget = lowInStockWidget;
    this.notAvailableInSizeTextView = notAvailableInSizeTextView;
    this.optionsContainer = optionsContainer;
    this.sizeGuideTextView = sizeGuideTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProductOptionsVariantBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before the inflater or bind touch it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent. Its return value is dropped because
    // bind finds each view from parent again.
    inflater.inflate(R.layout.widget_product_options_variant, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetProductOptionsVariantBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was not found, and
    // the code after the block reports that ID.
    missingId: {
      id = R.id.extraOptionView;
      ExtraOptionWidget extraOptionView = ViewBindings.findChildViewById(rootView, id);
      if (extraOptionView == null) {
        break missingId;
      }

      id = R.id.lowInStockWidget;
      LowInStockWidget lowInStockWidget = ViewBindings.findChildViewById(rootView, id);
      if (lowInStockWidget == null) {
        break missingId;
      }

      id = R.id.notAvailableInSizeTextView;
      TextView notAvailableInSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableInSizeTextView == null) {
        break missingId;
      }

      id = R.id.optionsContainer;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.sizeGuideTextView;
      TextView sizeGuideTextView = ViewBindings.findChildViewById(rootView, id);
      if (sizeGuideTextView == null) {
        break missingId;
      }

      return new WidgetProductOptionsVariantBinding(rootView, extraOptionView, lowInStockWidget,
          notAvailableInSizeTextView, optionsContainer, sizeGuideTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
