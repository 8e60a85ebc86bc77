/*
 * Holds typed references to the views of the bottom_sheet_web_page layout, so callers get them
 * without repeated lookups. inflate builds the view tree, optionally adds it to a parent, then
 * passes it to bind. bind resolves each required child by ID and builds the instance only when all
 * of them are found. Every field is final and set once in the private constructor, so a binding
 * always points at the tree it was bound to.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class BottomSheetWebPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView drawerHandleImageView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final WebView webView;

  private BottomSheetWebPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView drawerHandleImageView,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView titleTextView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.drawerHandleImageView = drawerHandleImageView;
    this.nestedScrollView = nestedScrollView;
    this.progressIndicator = progressIndicator;
    this.titleTextView = titleTextView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving the parent lets the inflater use the parent's layout
    // parameters without attaching. Attaching then happens only on request; with attachToParent
    // false, the caller must add getRoot() itself.
    View root = inflater.inflate(R.layout.bottom_sheet_web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWebPageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried.
    // The exception below therefore names the first missing view in lookup order.
    missingId: {
      // contentLayout is the root itself cast, not a child lookup, so it and getRoot() are the
      // same object. A root that is not a RelativeLayout fails here with ClassCastException before
      // any ID is checked.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.drawerHandleImageView;
      ImageView drawerHandleImageView = ViewBindings.findChildViewById(rootView, id);
      if (drawerHandleImageView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new BottomSheetWebPageBinding((RelativeLayout) rootView, contentLayout,
          drawerHandleImageView, nestedScrollView, progressIndicator, titleTextView, webView);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message points at
    // the layout entry that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
