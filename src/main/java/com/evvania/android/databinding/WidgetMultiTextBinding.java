/*
 * Binds the label/value text layout. inflate attaches the layout's views directly into a caller's
 * parent and binds against that parent, while bind can also be called on any view that already
 * contains both text views. Both paths end in the same null checks, so a returned binding always
 * holds two non-null text views.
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

/** The view binding for {@code widget_multi_text.xml} */
public final class WidgetMultiTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final TextView valueTextView;

  private WidgetMultiTextBinding(@NonNull View rootView, @NonNull TextView labelTextView,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.labelTextView = labelTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMultiTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches to parent, so no separate addView call is needed; calling inflate twice on one
    // parent adds a second label/value pair, but bind still returns the first pair it finds.
    inflater.inflate(R.layout.widget_multi_text, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetMultiTextBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed, which lets the constructor take its arguments as
      // non-null.
      return new WidgetMultiTextBinding((View) rootView, labelTextView, valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
