/*
 * Wraps the size guide editor layout, whose four required children are all plain TextViews, in a
 * binding with one final field per view. inflate adds the layout to a non-null parent and binds
 * with that parent as root; bind on its own accepts any view that contains the four ids. A missing
 * view ends in a NullPointerException rather than a binding with null fields.
 */
package com.evvania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;

public final class WidgetSizeGuideEditorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView braSizesLabel;

  @NonNull
  public final TextView dressSizesLabel;

  @NonNull
  public final TextView infoLabel;

  @NonNull
  public final TextView selectSizesLabel;

  private WidgetSizeGuideEditorBinding(@NonNull View rootView, @NonNull TextView braSizesLabel,
      @NonNull TextView dressSizesLabel, @NonNull TextView infoLabel,
      @NonNull TextView selectSizesLabel) {
    this.rootView = rootView;
    this.braSizesLabel = braSizesLabel;
    this.dressSizesLabel = dressSizesLabel;
    this.infoLabel = infoLabel;
    this.selectSizesLabel = selectSizesLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSizeGuideEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so its return value is not needed
    // and the lookups below run on parent.
    inflater.inflate(R.layout.widget_size_guide_editor, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetSizeGuideEditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below rootView; if any of the four ids is absent the labeled
      // block is left and no binding is built.
      id = R.id.braSizesLabel;
      TextView braSizesLabel = ViewBindings.findChildViewById(rootView, id);
      if (braSizesLabel == null) {
        break missingId;
      }

      id = R.id.dressSizesLabel;
      TextView dressSizesLabel = ViewBindings.findChildViewById(rootView, id);
      if (dressSizesLabel == null) {
        break missingId;
      }

      id = R.id.infoLabel;
      TextView infoLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }

      id = R.id.selectSizesLabel;
      TextView selectSizesLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectSizesLabel == null) {
        break missingId;
      }

      return new WidgetSizeGuideEditorBinding(rootView, braSizesLabel, dressSizesLabel, infoLabel,
          selectSizesLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
