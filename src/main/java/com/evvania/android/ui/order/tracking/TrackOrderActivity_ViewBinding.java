/*
 * Binds the tracking screen's toolbar and recycler view on top of the base activity bindings, and
 * on unbind clears them before handing off to the base class.
 */
package com.evvania.android.ui.order.tracking;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.ui.base.BaseActivity_ViewBinding;

public class TrackOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TrackOrderActivity target;

    public TrackOrderActivity_ViewBinding(TrackOrderActivity target, View source) {
        // The base binding runs first, so its views are bound before this screen's own fields are
        // set.
        super(target, source);

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TrackOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;

        // Runs last, in the reverse order of the constructor; a second unbind throws above before
        // it gets here.
        super.unbind();
    }
}
