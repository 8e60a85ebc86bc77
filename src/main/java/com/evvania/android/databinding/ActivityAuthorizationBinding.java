/*
 * Binds the authorization layout to typed fields for its logo app bar, its scroll view, a
 * container of forms and four form widgets for login, registration, password recovery and email
 * verification. inflate() builds the tree from R.layout.activity_authorization and calls bind().
 * bind() searches for each child by id in a fixed order and stops at the first one not found with
 * a NullPointerException carrying that id's resource name. All four form widgets are required
 * together, so a layout lacking any one of them fails to bind.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.account.auth.widget.AuthForgotPasswordFormWidget;
import com.evvania.android.ui.account.auth.widget.AuthLoginFormWidget;
import com.evvania.android.ui.account.auth.widget.AuthRegisterFormWidget;
import com.evvania.android.ui.account.auth.widget.AuthVerifyEmailFormWidget;
import com.evvania.android.widget.appbar.LogoAppBarWidget;

public final class ActivityAuthorizationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LogoAppBarWidget appBarWidget;

  @NonNull
  public final AuthForgotPasswordFormWidget authForgotPasswordFormWidget;

  @NonNull
  public final AuthLoginFormWidget authLoginFormWidget;

  @NonNull
  public final AuthRegisterFormWidget authRegisterFormWidget;

  @NonNull
  public final AuthVerifyEmailFormWidget authVerifyEmailFormWidget;

  /**
   * Same object as the root: bind() fills it from the cast root view, so getRoot() and this field
   * return one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout formsContainer;

  @NonNull
  public final ScrollView scrollView;

  private ActivityAuthorizationBinding(@NonNull RelativeLayout rootView,
      @NonNull LogoAppBarWidget appBarWidget,
      @NonNull AuthForgotPasswordFormWidget authForgotPasswordFormWidget,
      @NonNull AuthLoginFormWidget authLoginFormWidget,
      @NonNull AuthRegisterFormWidget authRegisterFormWidget,
      @NonNull AuthVerifyEmailFormWidget authVerifyEmailFormWidget,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout formsContainer,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.appBarWidget = appBarWidget;
    this.authForgotPasswordFormWidget = authForgotPasswordFormWidget;
    this.authLoginFormWidget = authLoginFormWidget;
    this.authRegisterFormWidget = authRegisterFormWidget;
    this.authVerifyEmailFormWidget = authVerifyEmailFormWidget;
    this.contentLayout = contentLayout;
    this.formsContainer = formsContainer;
    this.scrollView = scrollView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout parameters here; attachment happens through addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizationBinding bind(@NonNull View rootView) {
    int id;
    // Search order follows field declaration: appBarWidget, the four form widgets in alphabetical
    // order, then formsContainer and scrollView. The first null exits the block with id still set
    // to that step's id.
    missingId: {
      id = R.id.appBarWidget;
      LogoAppBarWidget appBarWidget = ViewBindings.findChildViewById(rootView, id);
      if (appBarWidget == null) {
        break missingId;
      }

      id = R.id.authForgotPasswordFormWidget;
      // The child search reaches below the root at any depth, so a form widget nested inside
      // formsContainer or scrollView is still found.
      AuthForgotPasswordFormWidget authForgotPasswordFormWidget = ViewBindings.findChildViewById(rootView, id);
      if (authForgotPasswordFormWidget == null) {
        break missingId;
      }

      id = R.id.authLoginFormWidget;
      AuthLoginFormWidget authLoginFormWidget = ViewBindings.findChildViewById(rootView, id);
      if (authLoginFormWidget == null) {
        break missingId;
      }

      id = R.id.authRegisterFormWidget;
      AuthRegisterFormWidget authRegisterFormWidget = ViewBindings.findChildViewById(rootView, id);
      if (authRegisterFormWidget == null) {
        break missingId;
      }

      id = R.id.authVerifyEmailFormWidget;
      AuthVerifyEmailFormWidget authVerifyEmailFormWidget = ViewBindings.findChildViewById(rootView, id);
      if (authVerifyEmailFormWidget == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after the first five lookups have passed.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.formsContainer;
      LinearLayout formsContainer = ViewBindings.findChildViewById(rootView, id);
      if (formsContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Every lookup succeeded when this runs, so no field of the new instance is null.
      return new ActivityAuthorizationBinding((RelativeLayout) rootView, appBarWidget,
          authForgotPasswordFormWidget, authLoginFormWidget, authRegisterFormWidget,
          authVerifyEmailFormWidget, contentLayout, formsContainer, scrollView);
    }
    // For example, if every view except scrollView is present, the last check breaks with id equal
    // to R.id.scrollView and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
