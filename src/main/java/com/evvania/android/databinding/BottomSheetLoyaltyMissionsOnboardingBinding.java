/*
 * Binds the views of the multi-page missions onboarding bottom sheet, including its pager and page
 * indicator, to typed fields. inflate builds the tree and forwards it to bind. bind checks the
 * required children in order and builds the binding only when none is missing; otherwise it
 * throws, naming the first absent id.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;
import com.evvania.android.widget.gallery.PageIndicator;

public final class BottomSheetLoyaltyMissionsOnboardingBinding implements ViewBinding {
  /**
   * Private root, shared with dialogContent as one and the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final ImageView drawerHandleImageView;

  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final MaterialButton startExploringButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reachable only from bind, so the arguments arrive already checked for null.
   */
  private BottomSheetLoyaltyMissionsOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogContent, @NonNull ImageView drawerHandleImageView,
      @NonNull PageIndicator pageIndicator, @NonNull MaterialButton startExploringButton,
      @NonNull TextView titleTextView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.drawerHandleImageView = drawerHandleImageView;
    this.pageIndicator = pageIndicator;
    this.startExploringButton = startExploringButton;
    this.titleTextView = titleTextView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLoyaltyMissionsOnboardingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; if attachToParent is true the root is added to parent right after, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_loyalty_missions_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLoyaltyMissionsOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Exit label for the lookups: a break skips the return and lands on the throw, with id set to
    // the last id tried.
    missingId: {
      // The root doubles as dialogContent; it is not searched for because the child lookup looks
      // only below the root, and a root that is not a LinearLayout fails this cast.
      LinearLayout dialogContent = (LinearLayout) rootView;

      id = R.id.drawerHandleImageView;
      ImageView drawerHandleImageView = ViewBindings.findChildViewById(rootView, id);
      if (drawerHandleImageView == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.startExploringButton;
      MaterialButton startExploringButton = ViewBindings.findChildViewById(rootView, id);
      if (startExploringButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new BottomSheetLoyaltyMissionsOnboardingBinding((LinearLayout) rootView, dialogContent,
          drawerHandleImageView, pageIndicator, startExploringButton, titleTextView, viewPager);
    }
    // Converts the failing id into its resource name; for a tree without viewPager but with all
    // other views, the message ends in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
