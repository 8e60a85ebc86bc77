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
import com.evvania.android.widget.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding class for the views in layout file 'widget_elite_dashboard_returns_and_exchanges.xml'.
 */
public final class WidgetEliteDashboardReturnsAndExchangesBinding implements ViewBinding {
  /**
   * After inflate() this is the caller's parent, so getRoot() returns a view the caller already
   * owns.
   */
  @NonNull
  private final View rootView;

  /**
   * The view 'boxItemsRecyclerView'.
   */
  @NonNull
  public final RecyclerView boxItemsRecyclerView;

  /**
   * The view 'infoCardView'.
   */
  @NonNull
  public final MaterialCardView infoCardView;

  /**
   * The view 'learnMoreButton'.
   */
  @NonNull
  public final MaterialButton learnMoreButton;

  /**
   * The view 'shipBackTextView'.
   */
  @NonNull
  public final TextView shipBackTextView;

  /**
   * The view 'titleTextView'.
   */
  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind() calls this, and only after all five lookups returned a view, so every field is
   * non-null for the life of the binding.
   */
  private WidgetEliteDashboardReturnsAndExchangesBinding(@NonNull View rootView,
      @NonNull RecyclerView boxItemsRecyclerView, @NonNull MaterialCardView infoCardView,
      @NonNull MaterialButton learnMoreButton, @NonNull TextView shipBackTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.boxItemsRecyclerView = boxItemsRecyclerView;
    this.infoCardView = infoCardView;
    this.learnMoreButton = learnMoreButton;
    this.shipBackTextView = shipBackTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link WidgetEliteDashboardReturnsAndExchangesBinding} by inflating R.layout.widget_elite_dashboard_returns_and_exchanges, attaching it to the given {@code parent}.
   *
   * @param inflater The inflater used to inflate the layout.
   * @param parent The view parent.
   * @return The new {@link WidgetEliteDashboardReturnsAndExchangesBinding} instance.
   */
  @NonNull
  public static WidgetEliteDashboardReturnsAndExchangesBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull does not check anything at runtime, so this explicit test turns a null parent into
    // a NullPointerException with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so parent becomes the root that
    // bind() searches.
    inflater.inflate(R.layout.widget_elite_dashboard_returns_and_exchanges, parent);
    return bind(parent);
  }

  /**
   * Binds the given {@link View} to a new instance of {@link WidgetEliteDashboardReturnsAndExchangesBinding}.
   *
   * @param rootView The root view of the inflated binding layout.
   * @return The new {@link WidgetEliteDashboardReturnsAndExchangesBinding} instance.
   */
  @NonNull
  public static WidgetEliteDashboardReturnsAndExchangesBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being looked up, so when the block is left by break it names the
    // first view that was not found.
    missingId: {
      id = R.id.boxItemsRecyclerView;
      // The found view must be a RecyclerView or a subclass, otherwise the cast throws
      // ClassCastException rather than reaching the missing-view path.
      RecyclerView boxItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (boxItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.infoCardView;
      MaterialCardView infoCardView = ViewBindings.findChildViewById(rootView, id);
      if (infoCardView == null) {
        break missingId;
      }

      id = R.id.learnMoreButton;
      MaterialButton learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.shipBackTextView;
      TextView shipBackTextView = ViewBindings.findChildViewById(rootView, id);
      if (shipBackTextView == null) {
        break missingId;
      }

      // titleTextView is checked last here, so a missing title is reported only when the four
      // views before it exist.
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new WidgetEliteDashboardReturnsAndExchangesBinding(rootView, boxItemsRecyclerView,
          infoCardView, learnMoreButton, shipBackTextView, titleTextView);
    }
    // Example message: "Missing required view with ID: com.evvania.android:id/learnMoreButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
