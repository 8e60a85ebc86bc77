/*
 * Binds the cart's promo footer: an item count, a divider, and paired labels with amounts for what
 * the shopper pays and saves. inflate adds the layout under the caller's parent and binds that
 * parent. bind resolves six ids in order and throws on the first one missing, so a returned
 * binding always carries all six views.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

import java.util.Objects;

public final class ViewCartPromoFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView itemsNumberTextView;

  /**
   * Kept as a plain View, so only View methods apply to the divider.
   */
  @NonNull
  public final View verticalDivider;

  /**
   * Each amount text view has its own label field, so a label and its amount can be updated
   * separately.
   */
  @NonNull
  public final TextView youPayAmountTextView;

  @NonNull
  public final TextView youPayLabel;

  @NonNull
  public final TextView youSaveAmountTextView;

  @NonNull
  public final TextView youSaveLabel;

  /**
   * Private constructor; instances come only from bind, after every lookup has succeeded.
   */
  private ViewCartPromoFooterBinding(@NonNull View rootView,
      @NonNull TextView itemsNumberTextView, @NonNull View verticalDivider,
      @NonNull TextView youPayAmountTextView, @NonNull TextView youPayLabel,
      @NonNull TextView youSaveAmountTextView, @NonNull TextView youSaveLabel) {
    this.rootView = rootView;
    this.itemsNumberTextView = itemsNumberTextView;
    this.verticalDivider = verticalDivider;
    this.youPayAmountTextView = youPayAmountTextView;
    this.youPayLabel = youPayLabel;
    this.youSaveAmountTextView = youSaveAmountTextView;
    this.youSaveLabel = youSaveLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCartPromoFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with the message parent, before inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_cart_promo_footer, parent);
    // The inflated views now sit under parent, which becomes the binding's root.
    return bind(parent);
  }

  @NonNull
  public static ViewCartPromoFooterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.itemsNumberTextView;
      TextView itemsNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemsNumberTextView == null) {
        break missingId;
      }

      // The cart cell binding also uses the verticalDivider id, but lookups here only search this
      // root's children, so the two do not clash.
      id = R.id.verticalDivider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      id = R.id.youPayAmountTextView;
      TextView youPayAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (youPayAmountTextView == null) {
        break missingId;
      }

      id = R.id.youPayLabel;
      TextView youPayLabel = ViewBindings.findChildViewById(rootView, id);
      if (youPayLabel == null) {
        break missingId;
      }

      id = R.id.youSaveAmountTextView;
      TextView youSaveAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (youSaveAmountTextView == null) {
        break missingId;
      }

      id = R.id.youSaveLabel;
      TextView youSaveLabel = ViewBindings.findChildViewById(rootView, id);
      if (youSaveLabel == null) {
        break missingId;
      }

      return new ViewCartPromoFooterBinding(rootView, itemsNumberTextView, verticalDivider,
          youPayAmountTextView, youPayLabel, youSaveAmountTextView, youSaveLabel);
    }
    // id names the failing lookup. If both youPayLabel and youSaveLabel are missing, only
    // youPayLabel, which is checked first, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
