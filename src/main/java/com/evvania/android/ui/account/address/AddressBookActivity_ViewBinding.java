/*
 * Points the activity's toolbar field at its view in the given root and clears it on unbind. The
 * base activity binding handles the base class's fields.
 */
package com.evvania.android.ui.account.address;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.ui.base.BaseActivity_ViewBinding;

public class AddressBookActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddressBookActivity target;

  @UiThread
  public AddressBookActivity_ViewBinding(AddressBookActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the root has no view with this id or the view is not a Toolbar, naming the field
    // in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AddressBookActivity target = this.target;
    // A second unbind fails here, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    super.unbind();
  }
}
