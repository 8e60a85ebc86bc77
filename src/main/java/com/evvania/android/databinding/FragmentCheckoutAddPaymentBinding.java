/*
 * Binds fragment_checkout_add_payment, whose ScrollView root wraps a FrameLayout container. bind
 * finds the container by ID and reuses the root itself as scrollView, so scrollView and getRoot()
 * are the same object.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class FragmentCheckoutAddPaymentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ScrollView scrollView;

  private FragmentCheckoutAddPaymentBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout contentLayout, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutAddPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_checkout_add_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutAddPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentLayout is the only lookup, so it is the only ID the error below can report.
      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // No ID lookup is made for scrollView; the root is cast directly. This step cannot take the
      // missing-view path and instead throws ClassCastException if the root is not a ScrollView.
      ScrollView scrollView = (ScrollView) rootView;

      return new FragmentCheckoutAddPaymentBinding((ScrollView) rootView, contentLayout, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
