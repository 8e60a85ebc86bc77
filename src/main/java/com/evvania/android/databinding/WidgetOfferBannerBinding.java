/*
 * Connects the offer banner layout to code. After inflate attaches the banner's views to a parent,
 * bind fetches the content layout, the progress container, the promo bar and both text views from
 * under that parent. All five must be present; the first missing one, in the order the lookups
 * run, is reported by name in a NullPointerException. The root kept by the binding is the
 * container passed to bind, typed only as View.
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
import com.evvania.android.widget.promobar.PromoBarWidget;

import java.util.Objects;

/** The view binding for {@code widget_offer_banner.xml} */
public final class WidgetOfferBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout offerContentLayout;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final PromoBarWidget promoBarWidget;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private WidgetOfferBannerBinding(@NonNull View rootView,
      @NonNull LinearLayout offerContentLayout, @NonNull LinearLayout progressContainer,
      @NonNull PromoBarWidget promoBarWidget, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.offerContentLayout = offerContentLayout;
    this.progressContainer = progressContainer;
    this.promoBarWidget = promoBarWidget;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOfferBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_offer_banner, parent);
    // Binding against parent means getRoot() returns the caller's own container, not a view this
    // method created.
    return bind(parent);
  }

  @NonNull
  public static WidgetOfferBannerBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the first missing view.
    int id;
    missingId: {
      // Lookups go offerContentLayout, progressContainer, promoBarWidget, subtitleTextView,
      // titleTextView; a layout missing both text views fails on subtitleTextView.
      id = R.id.offerContentLayout;
      LinearLayout offerContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerContentLayout == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.promoBarWidget;
      // The result is assigned straight to a PromoBarWidget variable, so a view of another class
      // with this ID fails with ClassCastException rather than with the missing-view error.
      PromoBarWidget promoBarWidget = ViewBindings.findChildViewById(rootView, id);
      if (promoBarWidget == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is why the constructor can take
      // all five views as non-null.
      return new WidgetOfferBannerBinding((View) rootView, offerContentLayout, progressContainer,
          promoBarWidget, subtitleTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
