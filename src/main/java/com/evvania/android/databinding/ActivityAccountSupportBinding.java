/*
 * Binds the account support layout to typed fields. inflate() builds the tree from
 * R.layout.activity_account_support and passes it to bind(), which looks up the badge card, the
 * email and phone buttons and the image view by id. A missing view aborts with a
 * NullPointerException naming its resource; otherwise every view is stored in a final field for
 * the caller.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityAccountSupportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView badgeWidget;

  /**
   * Same object as the root view: bind() assigns it from the cast root instead of searching, so
   * this field and getRoot() always refer to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final MaterialButton emailButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton phoneButton;

  private ActivityAccountSupportBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView badgeWidget, @NonNull RelativeLayout contentLayout,
      @NonNull MaterialButton emailButton, @NonNull ImageView imageView,
      @NonNull MaterialButton phoneButton) {
    this.rootView = rootView;
    this.badgeWidget = badgeWidget;
    this.contentLayout = contentLayout;
    this.emailButton = emailButton;
    this.imageView = imageView;
    this.phoneButton = phoneButton;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation rather than by the inflater; attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static ActivityAccountSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSupportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order badgeWidget, emailButton, imageView, phoneButton; the first null
    // breaks out with id still holding that view's id.
    missingId: {
      id = R.id.badgeWidget;
      MaterialCardView badgeWidget = ViewBindings.findChildViewById(rootView, id);
      if (badgeWidget == null) {
        break missingId;
      }

      // No search or null check is needed because the root is already in hand; a root that is not
      // a RelativeLayout throws ClassCastException here, before emailButton is looked up.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.emailButton;
      MaterialButton emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.phoneButton;
      MaterialButton phoneButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneButton == null) {
        break missingId;
      }

      // Both buttons share the MaterialButton type, so swapping emailButton and phoneButton in
      // this argument list would still compile.
      return new ActivityAccountSupportBinding((RelativeLayout) rootView, badgeWidget, contentLayout,
          emailButton, imageView, phoneButton);
    }
    // For example, with emailButton absent, id equals R.id.emailButton, and getResourceName turns
    // it into the full resource name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
