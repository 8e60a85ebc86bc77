/*
 * Binds activity_showroom to typed fields for its app bar, promo bar and list. inflate builds the
 * tree, attaching it only when asked, and then calls bind. bind finds appBar, promoBarWidget and
 * recyclerView in that order, and the app bar is bound through its own binding before the later
 * lookups run. The first null lookup becomes a NullPointerException naming that id. Otherwise the
 * final fields are set once by the private constructor.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.promobar.PromoBarWidget;

/**
 * Binding for activity_showroom. appBar is the included app bar, exposed as its own binding.
 */
public final class ActivityShowroomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding rather than a raw View, so the app bar's children are reached through
   * it.
   */
  @NonNull
  public final ViewAppbarLayoutBinding appBar;

  @NonNull
  public final PromoBarWidget promoBarWidget;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityShowroomBinding(@NonNull LinearLayout rootView,
      @NonNull ViewAppbarLayoutBinding appBar, @NonNull PromoBarWidget promoBarWidget,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.promoBarWidget = promoBarWidget;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back directly. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_showroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowroomBinding bind(@NonNull View rootView) {
    int id;
    // If appBar is found but its own bind throws, the promo bar and the list are never looked up.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The included app bar is bound by its own binding, which throws for a view missing inside
      // it.
      ViewAppbarLayoutBinding binding_appBar = ViewAppbarLayoutBinding.bind(appBar);

      id = R.id.promoBarWidget;
      // findChildViewById is generic, so the cast to PromoBarWidget is implicit. A view of another
      // class under this id throws ClassCastException instead of breaking out.
      PromoBarWidget promoBarWidget = ViewBindings.findChildViewById(rootView, id);
      if (promoBarWidget == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast runs only once every child has been found.
      return new ActivityShowroomBinding((LinearLayout) rootView, binding_appBar, promoBarWidget,
          recyclerView);
    }
    // For example, if the promo bar is missing, id holds R.id.promoBarWidget and the message ends
    // in id/promoBarWidget.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
