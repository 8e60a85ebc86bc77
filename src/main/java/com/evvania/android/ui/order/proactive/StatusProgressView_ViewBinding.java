/*
 * Fills a StatusProgressView's label, marker, progress-bar, icon and bottom-text fields from its
 * child views, and releases them on unbind. Construction needs all ten ids present in the source
 * hierarchy, because each lookup is required. Unbind reverses the constructor once and rejects any
 * later call.
 */
package com.evvania.android.ui.order.proactive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.android.R;

public class StatusProgressView_ViewBinding implements Unbinder {
    private StatusProgressView target;

    public StatusProgressView_ViewBinding(StatusProgressView target, View source) {
        this.target = target;

        // The start, middle and end labels pair with the three marker views found below; each
        // lookup throws, naming the quoted field, when the id is missing or the view type differs.
        target.startTextView = Utils.findRequiredViewAsType(source, R.id.start_text_view, "field 'startTextView'", TextView.class);
        target.middleTextView = Utils.findRequiredViewAsType(source, R.id.middle_text_view, "field 'middleTextView'", TextView.class);
        target.endTextView = Utils.findRequiredViewAsType(source, R.id.end_text_view, "field 'endTextView'", TextView.class);
        target.startMarkerView = Utils.findRequiredView(source, R.id.start_marker_view, "field 'startMarkerView'");
        target.middleMarkerView = Utils.findRequiredView(source, R.id.middle_marker_view, "field 'middleMarkerView'");
        target.endMarkerView = Utils.findRequiredView(source, R.id.end_marker_view, "field 'endMarkerView'");
        // The active and background progress views stay typed as plain View, because no wider type
        // is requested for them.
        target.progressActiveView = Utils.findRequiredView(source, R.id.progress_active_view, "field 'progressActiveView'");
        target.progressBgView = Utils.findRequiredView(source, R.id.progress_bg_view, "field 'progressBgView'");
        target.progressStatusImageView = Utils.findRequiredViewAsType(source, R.id.progress_status_image_view, "field 'progressStatusImageView'", ImageView.class);
        target.bottomTextView = Utils.findRequiredViewAsType(source, R.id.bottom_text_view, "field 'bottomTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        StatusProgressView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeated unbind hits the check above and
        // throws instead of acting on an object whose fields are already null.
        this.target = null;

        target.startTextView = null;
        target.middleTextView = null;
        target.endTextView = null;
        target.startMarkerView = null;
        target.middleMarkerView = null;
        target.endMarkerView = null;
        target.progressActiveView = null;
        target.progressBgView = null;
        target.progressStatusImageView = null;
        target.bottomTextView = null;
    }
}
