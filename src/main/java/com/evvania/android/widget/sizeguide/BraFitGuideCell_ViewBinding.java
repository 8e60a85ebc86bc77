/*
 * Binds the four views of a BraFitGuideCell by ID onto its package-visible fields, and sets them
 * back to null on unbind. findRequiredViewAsType fails during construction if a view is missing or
 * has the wrong type, and its message names the field.
 */
package com.evvania.android.widget.sizeguide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class BraFitGuideCell_ViewBinding implements Unbinder {
    private BraFitGuideCell target;

    @UiThread
    public BraFitGuideCell_ViewBinding(BraFitGuideCell target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
        target.hintTextView = Utils.findRequiredViewAsType(source, R.id.hint_text_view, "field 'hintTextView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BraFitGuideCell target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second call to unbind fails the check
        // above instead of nulling the fields again.
        this.target = null;

        target.imageView = null;
        target.titleTextView = null;
        target.descriptionTextView = null;
        target.hintTextView = null;
    }
}
