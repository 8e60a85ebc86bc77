package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

/**
 * A view binding class for the views in layout file 'widget_elite_dashboard_footer.xml'.
 */
public final class WidgetEliteDashboardFooterBinding implements ViewBinding {
  /**
   * After inflate() this holds the parent that was passed in, not a view declared in the layout,
   * because the layout is attached to that parent and the parent itself is then bound.
   */
  @NonNull
  private final View rootView;

  /**
   * The view 'debugSettingsTextView'.
   */
  @NonNull
  public final TextView debugSettingsTextView;

  /**
   * The view 'manageMyEliteBoxTextView'.
   */
  @NonNull
  public final TextView manageMyEliteBoxTextView;

  /**
   * The view 'skipBoxTextView'.
   */
  @NonNull
  public final TextView skipBoxTextView;

  /**
   * The view 'titleTextView'.
   */
  @NonNull
  public final TextView titleTextView;

  /**
   * The view 'updateStyleProfileTextView'.
   */
  @NonNull
  public final TextView updateStyleProfileTextView;

  /**
   * The view 'viewBoxHistoryTextView'.
   */
  @NonNull
  public final TextView viewBoxHistoryTextView;

  private WidgetEliteDashboardFooterBinding(@NonNull View rootView,
      @NonNull TextView debugSettingsTextView, @NonNull TextView manageMyEliteBoxTextView,
      @NonNull TextView skipBoxTextView, @NonNull TextView titleTextView,
      @NonNull TextView updateStyleProfileTextView, @NonNull TextView viewBoxHistoryTextView) {
    this.rootView = rootView;
    this.debugSettingsTextView = debugSettingsTextView;
    this.manageMyEliteBoxTextView = manageMyEliteBoxTextView;
    this.skipBoxTextView = skipBoxTextView;
    this.titleTextView = titleTextView;
    this.updateStyleProfileTextView = updateStyleProfileTextView;
    this.viewBoxHistoryTextView = viewBoxHistoryTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link WidgetEliteDashboardFooterBinding} by inflating R.layout.widget_elite_dashboard_footer, attaching it to the given {@code parent}.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The view parent.
   * @return The new {@link WidgetEliteDashboardFooterBinding} instance.
   */
  @NonNull
  public static WidgetEliteDashboardFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent fails here with the message "parent"
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches the layout's views to parent,
    // which is why bind() can search parent for them next.
    inflater.inflate(R.layout.widget_elite_dashboard_footer, parent);
    return bind(parent);
  }

  /**
   * Binds the given {@link View} to a new instance of {@link WidgetEliteDashboardFooterBinding}.
   *
   * @param rootView The root view of the inflated binding layout.
   * @return The new {@link WidgetEliteDashboardFooterBinding} instance.
   */
  @NonNull
  public static WidgetEliteDashboardFooterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the first view that was not
    // found, and later views go unchecked.
    missingId: {
      id = R.id.debugSettingsTextView;
      // The result is cast to the declared type, so a view with this id but of another class
      // throws ClassCastException instead of being reported as missing.
      TextView debugSettingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (debugSettingsTextView == null) {
        break missingId;
      }

      id = R.id.manageMyEliteBoxTextView;
      TextView manageMyEliteBoxTextView = ViewBindings.findChildViewById(rootView, id);
      if (manageMyEliteBoxTextView == null) {
        break missingId;
      }

      id = R.id.skipBoxTextView;
      TextView skipBoxTextView = ViewBindings.findChildViewById(rootView, id);
      if (skipBoxTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.updateStyleProfileTextView;
      TextView updateStyleProfileTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateStyleProfileTextView == null) {
        break missingId;
      }

      id = R.id.viewBoxHistoryTextView;
      TextView viewBoxHistoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewBoxHistoryTextView == null) {
        break missingId;
      }

      return new WidgetEliteDashboardFooterBinding(rootView, debugSettingsTextView,
          manageMyEliteBoxTextView, skipBoxTextView, titleTextView, updateStyleProfileTextView,
          viewBoxHistoryTextView);
    }
    // The resource name, such as "com.evvania.android:id/titleTextView", makes the message
    // readable where the raw integer id would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
