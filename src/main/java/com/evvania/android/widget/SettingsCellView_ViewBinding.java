/*
 * Assigns a SettingsCellView's title and summary text views from source by id, type-checking each,
 * and nulls them in unbind(), which throws if called twice.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class SettingsCellView_ViewBinding implements Unbinder {
  private SettingsCellView target;

  public SettingsCellView_ViewBinding(SettingsCellView target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextView'", TextView.class);
    target.summaryTextView = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'summaryTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsCellView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so the guard above catches a repeated call.
    this.target = null;

    target.titleTextView = null;
    target.summaryTextView = null;
  }
}
