/*
 * Points the edit-address activity's container, progress bar and toolbar fields at views in the
 * given root, and clears them on unbind. The base activity binding handles the base class's
 * fields.
 */
package com.evvania.android.ui.account.address;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.ui.base.BaseActivity_ViewBinding;

public class EditAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditAddressActivity target;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    // The container is looked up as a plain View, while the progress bar and toolbar are also
    // checked against their types. A missing id throws with the field's name in the message.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    // A second unbind fails, because the first one clears the target before it nulls the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.progressBar = null;
    target.toolbar = null;

    super.unbind();
  }
}
