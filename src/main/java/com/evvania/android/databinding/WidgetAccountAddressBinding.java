/*
 * Holds typed references to the children of the account address widget layout, so callers skip
 * repeated id lookups. A caller can inflate the layout into an existing parent, which then becomes
 * the binding root, or can bind a view tree it already has. Both routes end in bind, which
 * resolves all seven children before it builds the holder. A missing child aborts with a
 * NullPointerException that names the resource, so a partly filled binding is never returned.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.AMTextView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class WidgetAccountAddressBinding implements ViewBinding {
  /**
   * Root of the bound tree. After inflate this is the parent the caller passed in, not a newly
   * created view, so getRoot hands back the caller's own container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout addressContainer;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView editTextView;

  @NonNull
  public final LinearLayout emptyContentLayout;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final AMTextView sectionNameTextView;

  @NonNull
  public final TextView titleTextView;

  private WidgetAccountAddressBinding(@NonNull View rootView,
      @NonNull RelativeLayout addressContainer, @NonNull TextView descriptionTextView,
      @NonNull TextView editTextView, @NonNull LinearLayout emptyContentLayout,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull AMTextView sectionNameTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.descriptionTextView = descriptionTextView;
    this.editTextView = editTextView;
    this.emptyContentLayout = emptyContentLayout;
    this.progressIndicator = progressIndicator;
    this.sectionNameTextView = sectionNameTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument LayoutInflater.inflate attaches the new views to a non-null parent, and
   * binding then runs against that parent. Calling this twice on the same parent adds the children
   * a second time.
   */
  @NonNull
  public static WidgetAccountAddressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here at once with a short message, because the NonNull annotation alone
    // does not stop null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_account_address, parent);
    return bind(parent);
  }

  /**
   * Binds any view tree whose descendants carry the seven required ids. Each found view is
   * assigned to its declared type, so a view of another class under the same id fails with a
   * ClassCastException rather than a NullPointerException.
   */
  @NonNull
  public static WidgetAccountAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.addressContainer;
      RelativeLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.editTextView;
      TextView editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.emptyContentLayout;
      LinearLayout emptyContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentLayout == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.sectionNameTextView;
      AMTextView sectionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionNameTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new WidgetAccountAddressBinding(rootView, addressContainer, descriptionTextView,
          editTextView, emptyContentLayout, progressIndicator, sectionNameTextView, titleTextView);
    }
    // Reached only through a break, with id holding the first id that was not found.
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
