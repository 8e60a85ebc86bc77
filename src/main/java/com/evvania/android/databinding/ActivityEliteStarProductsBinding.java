/*
 * Builds the binding for the elite star products screen, keeping the RelativeLayout root together
 * with the logo app bar, the continue button and the star products widget. inflate creates
 * R.layout.activity_elite_star_products and hands the root to bind, which resolves the three views
 * by id in that order. bind returns only when every view was found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.elite.starproducts.widget.EliteStarProductsWidget;
import com.evvania.android.widget.MaterialButton;
import com.evvania.android.widget.appbar.LogoAppBarWidget;

public final class ActivityEliteStarProductsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LogoAppBarWidget appBarWidget;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final EliteStarProductsWidget starProductsWidget;

  /**
   * Private: bind is the only way to get an instance, and it passes views already checked for
   * null.
   */
  private ActivityEliteStarProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull LogoAppBarWidget appBarWidget, @NonNull MaterialButton continueButton,
      @NonNull EliteStarProductsWidget starProductsWidget) {
    this.rootView = rootView;
    this.appBarWidget = appBarWidget;
    this.continueButton = continueButton;
    this.starProductsWidget = starProductsWidget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEliteStarProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and does not attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEliteStarProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params. The addView below does the attaching when
    // asked, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_elite_star_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEliteStarProductsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // id records the lookup in progress, so breaking out leaves it on the missing view. For
    // example, it holds R.id.continueButton if the app bar is present but the button is not.
    missingId: {
      id = R.id.appBarWidget;
      LogoAppBarWidget appBarWidget = ViewBindings.findChildViewById(rootView, id);
      if (appBarWidget == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.starProductsWidget;
      EliteStarProductsWidget starProductsWidget = ViewBindings.findChildViewById(rootView, id);
      if (starProductsWidget == null) {
        break missingId;
      }

      return new ActivityEliteStarProductsBinding((RelativeLayout) rootView, appBarWidget,
          continueButton, starProductsWidget);
    }
    // getResourceName turns the integer id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
