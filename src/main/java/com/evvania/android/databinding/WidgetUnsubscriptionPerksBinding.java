/*
 * Binds the unsubscription perks layout by inflating it directly into a caller-supplied parent, so
 * that parent becomes the binding's root. inflate attaches the layout's views to the parent and
 * then passes that parent to bind. bind looks up the button and the title by ID and throws, naming
 * the view, as soon as either is absent.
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
import com.evvania.android.widget.MaterialButton;

public final class WidgetUnsubscriptionPerksBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView titleTextView;

  private WidgetUnsubscriptionPerksBinding(@NonNull View rootView, @NonNull MaterialButton button,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.button = button;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetUnsubscriptionPerksBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because this parent is both the attach target and the root that is
    // returned.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind has to search parent
    // rather than a separately inflated view.
    inflater.inflate(R.layout.widget_unsubscription_perks, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetUnsubscriptionPerksBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found; the
    // button is checked before the title.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new WidgetUnsubscriptionPerksBinding(rootView, button, titleTextView);
    }
    // Reached only through break, and turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
