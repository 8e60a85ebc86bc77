/*
 * Binds SizeGuideEditorView's four labels by ID and type, and sets them back to null on unbind. A
 * lookup fails during construction if a view is missing or is not a TextView, and the message
 * names the field.
 */
package com.evvania.android.widget.sizeguide;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class SizeGuideEditorView_ViewBinding implements Unbinder {
    private SizeGuideEditorView target;

    @UiThread
    public SizeGuideEditorView_ViewBinding(SizeGuideEditorView target, View source) {
        this.target = target;

        target.infoLabel = Utils.findRequiredViewAsType(source, R.id.info_label, "field 'infoLabel'", TextView.class);
        target.selectSizesLabel = Utils.findRequiredViewAsType(source, R.id.select_sizes_label, "field 'selectSizesLabel'", TextView.class);
        target.braSizeLabel = Utils.findRequiredViewAsType(source, R.id.bra_size_label, "field 'braSizeLabel'", TextView.class);
        target.dressSizeLabel = Utils.findRequiredViewAsType(source, R.id.dress_size_label, "field 'dressSizeLabel'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SizeGuideEditorView target = this.target;
        // The target is cleared right after this check, so a second unbind throws instead of
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.infoLabel = null;
        target.selectSizesLabel = null;
        target.braSizeLabel = null;
        target.dressSizeLabel = null;
    }
}
