/*
 * Binds the account birthday bottom sheet inside a LinearLayout root. Its views are a birthday
 * widget, title, subtitle, disclaimer, drag handle image and save button. The only entry points
 * are the three-argument inflate, where the caller names a parent and an attach choice, and bind.
 * bind locates each child in turn and throws a NullPointerException naming the first id not found.
 * The root itself serves as the content layout, so contentLayout and getRoot return the same view.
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

import com.evvania.android.R;
import com.evvania.android.widget.MaterialButton;
import com.evvania.android.widget.base.birthday.BirthdayWidget;

public final class BottomSheetAccountBirthdayBinding implements ViewBinding {
  /**
   * The root passed to bind must be a LinearLayout, since bind casts it for both this field and
   * contentLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BirthdayWidget birthdayWidget;

  /**
   * Same instance as rootView; bind reads it from the root rather than searching.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView disclaimerTextView;

  @NonNull
  public final ImageView drawerHandleImageView;

  @NonNull
  public final MaterialButton saveBirthdayButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private BottomSheetAccountBirthdayBinding(@NonNull LinearLayout rootView,
      @NonNull BirthdayWidget birthdayWidget, @NonNull LinearLayout contentLayout,
      @NonNull TextView disclaimerTextView, @NonNull ImageView drawerHandleImageView,
      @NonNull MaterialButton saveBirthdayButton, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.birthdayWidget = birthdayWidget;
    this.contentLayout = contentLayout;
    this.disclaimerTextView = disclaimerTextView;
    this.drawerHandleImageView = drawerHandleImageView;
    this.saveBirthdayButton = saveBirthdayButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAccountBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added manually, so the layout itself is returned.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_account_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAccountBirthdayBinding bind(@NonNull View rootView) {
    int id;
    // If saveBirthdayButton is absent, the three earlier lookups succeed and id is left as
    // R.id.saveBirthdayButton. Control then jumps straight to the exception, skipping the subtitle
    // and title lookups.
    missingId: {
      id = R.id.birthdayWidget;
      BirthdayWidget birthdayWidget = ViewBindings.findChildViewById(rootView, id);
      if (birthdayWidget == null) {
        break missingId;
      }

      // Assigned without changing id, so a failure in the next lookups still reports the id of the
      // view actually missing.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.disclaimerTextView;
      TextView disclaimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextView == null) {
        break missingId;
      }

      id = R.id.drawerHandleImageView;
      ImageView drawerHandleImageView = ViewBindings.findChildViewById(rootView, id);
      if (drawerHandleImageView == null) {
        break missingId;
      }

      id = R.id.saveBirthdayButton;
      MaterialButton saveBirthdayButton = ViewBindings.findChildViewById(rootView, id);
      if (saveBirthdayButton == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new BottomSheetAccountBirthdayBinding((LinearLayout) rootView, birthdayWidget,
          contentLayout, disclaimerTextView, drawerHandleImageView, saveBirthdayButton,
          subtitleTextView, titleTextView);
    }
    // Turns the numeric id into its package:type/entry name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
