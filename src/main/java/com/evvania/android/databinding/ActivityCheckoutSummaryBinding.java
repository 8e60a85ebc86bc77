/*
 * Wraps the inflated checkout summary layout in an object with typed references to the expandable
 * page, the inbox list and the sticky submit section. Both inflate overloads end in bind, which
 * checks each required child in a fixed order. It then either builds the binding through the
 * private constructor or throws, naming the first absent id. The root RelativeLayout is held
 * twice, as the private root and as the public contentLayout, and both refer to the same object.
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
import com.evvania.android.widget.BottomStickyContainerView;
import com.evvania.android.widget.inboxrecyclerview.InboxRecyclerView;
import com.evvania.android.widget.inboxrecyclerview.page.ExpandablePageLayout;

/**
 * Binding for activity_checkout_summary, whose root is also exposed as contentLayout. The app bar
 * is an include without an id, so it has no field here.
 */
public final class ActivityCheckoutSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ExpandablePageLayout expandablePageLayout;

  @NonNull
  public final InboxRecyclerView inboxRecyclerView;

  @NonNull
  public final BottomStickyContainerView submitSection;

  /**
   * Private, so bind is the only way to build one, and every argument has already passed its null
   * check there.
   */
  private ActivityCheckoutSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ExpandablePageLayout expandablePageLayout,
      @NonNull InboxRecyclerView inboxRecyclerView,
      @NonNull BottomStickyContainerView submitSection) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.expandablePageLayout = expandablePageLayout;
    this.inboxRecyclerView = inboxRecyclerView;
    this.submitSection = submitSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params for that container, while false keeps the
    // inflater from attaching it. With attachToParent true and a null parent, the call fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_checkout_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself, cast rather than looked up.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // Lookups run in this order, so if expandablePageLayout and submitSection were both absent,
      // the error would name expandablePageLayout and the later lookups would never run.
      id = R.id.expandablePageLayout;
      ExpandablePageLayout expandablePageLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandablePageLayout == null) {
        break missingId;
      }

      id = R.id.inboxRecyclerView;
      InboxRecyclerView inboxRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (inboxRecyclerView == null) {
        break missingId;
      }

      id = R.id.submitSection;
      BottomStickyContainerView submitSection = ViewBindings.findChildViewById(rootView, id);
      if (submitSection == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so contentLayout and getRoot()
      // return one view.
      return new ActivityCheckoutSummaryBinding((RelativeLayout) rootView, contentLayout,
          expandablePageLayout, inboxRecyclerView, submitSection);
    }
    // id still holds the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the resource name from getResourceName, for example one ending in
    // id/submitSection, rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
