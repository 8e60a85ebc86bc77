/*
 * Binds the color label, the color-count label and the product list of the related products
 * section. inflate puts the layout's views into a parent supplied by the caller and binds that
 * parent, so the binding's root is that parent. bind looks up the three children in a fixed order
 * and throws on the first one not found, so a returned binding never has a null field.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetRelatedProductsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView colorTextView;

  @NonNull
  public final TextView numberOfColorsTextView;

  /**
   * Only the reference is stored here. This binding sets no adapter or layout manager on the list,
   * so the caller has to attach them.
   */
  @NonNull
  public final RecyclerView relatedProductsRecyclerView;

  private WidgetRelatedProductsBinding(@NonNull View rootView, @NonNull TextView colorTextView,
      @NonNull TextView numberOfColorsTextView, @NonNull RecyclerView relatedProductsRecyclerView) {
    this.rootView = rootView;
    this.colorTextView = colorTextView;
    this.numberOfColorsTextView = numberOfColorsTextView;
    this.relatedProductsRecyclerView = relatedProductsRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRelatedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the parameter name, because the layout is attached to parent and parent
    // becomes the bound root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent means the children become parent's children, which is why bind
    // searches parent next.
    inflater.inflate(R.layout.widget_related_products, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetRelatedProductsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The first lookup that returns null breaks out with id naming that view. For example, if only
    // numberOfColorsTextView is absent, colorTextView is found first and the error names
    // numberOfColorsTextView.
    missingId: {
      id = R.id.colorTextView;
      TextView colorTextView = ViewBindings.findChildViewById(rootView, id);
      if (colorTextView == null) {
        break missingId;
      }

      id = R.id.numberOfColorsTextView;
      TextView numberOfColorsTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberOfColorsTextView == null) {
        break missingId;
      }

      id = R.id.relatedProductsRecyclerView;
      RecyclerView relatedProductsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (relatedProductsRecyclerView == null) {
        break missingId;
      }

      return new WidgetRelatedProductsBinding(rootView, colorTextView, numberOfColorsTextView,
          relatedProductsRecyclerView);
    }
    // Only the id of the first missing view appears in the message, even if later ones are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
