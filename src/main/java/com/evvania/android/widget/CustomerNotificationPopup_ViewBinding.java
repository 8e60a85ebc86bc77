/*
 * Assigns the popup's close button, action button, title and subtitle from the inflated layout by
 * id, and clears them in unbind(). ButterKnife.bind in the popup's constructor is what runs this
 * lookup.
 */
package com.evvania.android.widget;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class CustomerNotificationPopup_ViewBinding implements Unbinder {
  private CustomerNotificationPopup target;

  public CustomerNotificationPopup_ViewBinding(CustomerNotificationPopup target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class, and it names the
    // field in the message. positiveButton must be an ActionButton.
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", ImageButton.class);
    target.positiveButton = Utils.findRequiredViewAsType(source, R.id.positive_button, "field 'positiveButton'", ActionButton.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_text_view, "field 'subtitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerNotificationPopup target = this.target;
    // A second call throws. The target is cleared first, so this binding keeps no reference to the
    // popup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButton = null;
    target.positiveButton = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
  }
}
