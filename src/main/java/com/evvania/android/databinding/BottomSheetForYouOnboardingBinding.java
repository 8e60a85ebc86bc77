/*
 * Binds the for-you onboarding bottom sheet layout to typed fields: a LinearLayout root, which
 * also serves as dialogContent, holding a drawer handle image, a page indicator, a start button, a
 * title and a ViewPager2. inflate, offered only in the three-argument form, builds the tree and
 * calls bind, which checks the five children in order. Any missing child makes bind throw rather
 * than return a binding with a null field.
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

public final class BottomSheetForYouOnboardingBinding implements ViewBinding {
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

  private BottomSheetForYouOnboardingBinding(@NonNull LinearLayout rootView,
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

  /**
   * Callers must pass a parent argument, though it may be null when attachToParent is false; with
   * attachToParent true a null parent fails at addView.
   */
  @NonNull
  public static BottomSheetForYouOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_for_you_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetForYouOnboardingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root doubles as dialogContent, so both fields refer to one LinearLayout; the cast
      // throws ClassCastException for any other root type.
      LinearLayout dialogContent = (LinearLayout) rootView;

      // id is written before each lookup so the break leaves it naming the missing view; the order
      // here sets which id is reported when several are absent, e.g. with both the page indicator
      // and the title missing, the page indicator's id is reported.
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

      return new BottomSheetForYouOnboardingBinding((LinearLayout) rootView, dialogContent,
          drawerHandleImageView, pageIndicator, startExploringButton, titleTextView, viewPager);
    }
    // Converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
