/*
 * Binds a creators section made of a LinearLayout root, exposed again as contentLayout, with a
 * RecyclerView and a SectionHeaderWidget inside it. bind finds the list, then the header, and
 * returns a wrapper holding all of them. If a child is missing, it throws a NullPointerException
 * whose message names the first child it could not find.
 */
package com.evvania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvania.android.R;
import com.evvania.android.widget.base.section.SectionHeaderWidget;

public final class WidgetForYouCreatorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SectionHeaderWidget sectionHeaderWidget;

  private WidgetForYouCreatorsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull SectionHeaderWidget sectionHeaderWidget) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.sectionHeaderWidget = sectionHeaderWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetForYouCreatorsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout contentLayout = (LinearLayout) rootView;

      // id is set just before each search, so a break from either check leaves it pointing at the
      // missing child. For example, a missing header yields R.id.sectionHeaderWidget.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sectionHeaderWidget;
      SectionHeaderWidget sectionHeaderWidget = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderWidget == null) {
        break missingId;
      }

      return new WidgetForYouCreatorsBinding((LinearLayout) rootView, contentLayout, recyclerView,
          sectionHeaderWidget);
    }
    // getResourceName maps the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
