/*
 * Binds the cancel-membership layout to typed fields: a progress bar with its container frame, a
 * confirmation widget and a view pager. inflate() builds the tree from
 * R.layout.activity_cancel_membership and calls bind(). bind() finds the four children by id in
 * turn and throws a NullPointerException naming the first one missing. A returned instance always
 * has all four fields set, along with the RelativeLayout root.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.ui.account.membership.unsubscription.widget.UnsubscriptionConfirmationWidget;
import com.evvania.android.widget.NonSwipeableViewPager;
import com.evvania.android.widget.SimpleProgressBar;

public final class ActivityCancelMembershipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleProgressBar progressBar;

  /**
   * Looked up by its own id, separately from progressBar, so the layout must give both the bar and
   * this frame an id.
   */
  @NonNull
  public final FrameLayout progressBarContainer;

  @NonNull
  public final UnsubscriptionConfirmationWidget unsubscriptionConfirmationWidget;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  private ActivityCancelMembershipBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleProgressBar progressBar, @NonNull FrameLayout progressBarContainer,
      @NonNull UnsubscriptionConfirmationWidget unsubscriptionConfirmationWidget,
      @NonNull NonSwipeableViewPager viewPager) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.unsubscriptionConfirmationWidget = unsubscriptionConfirmationWidget;
    this.viewPager = viewPager;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so parent only shapes layout parameters; the
    // addView call below attaches instead and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cancel_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelMembershipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go progressBar, progressBarContainer, unsubscriptionConfirmationWidget, viewPager; a
    // break leaves id at the failing step.
    missingId: {
      id = R.id.progressBar;
      SimpleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarContainer;
      FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      // The child search reaches below the root at any depth, so the widget need not be a direct
      // child, but the root's own id is never matched.
      id = R.id.unsubscriptionConfirmationWidget;
      UnsubscriptionConfirmationWidget unsubscriptionConfirmationWidget = ViewBindings.findChildViewById(rootView, id);
      if (unsubscriptionConfirmationWidget == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NonSwipeableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens only here, after all four lookups, so a missing view is reported
      // before a wrong root type.
      return new ActivityCancelMembershipBinding((RelativeLayout) rootView, progressBar,
          progressBarContainer, unsubscriptionConfirmationWidget, viewPager);
    }
    // For example, with only viewPager missing, three lookups pass, id becomes R.id.viewPager, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
