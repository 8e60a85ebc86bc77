/*
 * Binds the single text view of the review insight content layout. inflate attaches the layout to
 * a given parent and binds that parent. bind throws an exception naming the id if the text view is
 * not found beneath that parent.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetReviewInsightContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textView;

  private WidgetReviewInsightContentBinding(@NonNull View rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetReviewInsightContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload adds the views under parent, so parent is the view that bind searches
    // and keeps as the root.
    inflater.inflate(R.layout.widget_review_insight_content, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetReviewInsightContentBinding bind(@NonNull View rootView) {
    // id is set just before the only lookup, so when that lookup fails, the error message below
    // names the text view's id.
    int id;
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new WidgetReviewInsightContentBinding(rootView, textView);
    }
    // Reached only when the text view is absent, and the message then ends with that view's
    // id/textView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
