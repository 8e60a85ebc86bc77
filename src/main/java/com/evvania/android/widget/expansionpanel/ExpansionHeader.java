/*
 * Links a header view to an ExpansionLayout and keeps an indicator's rotation in step with it.
 * Both can be given by id in XML and are looked up lazily: the indicator on attach, the layout on
 * attach or on first use. The indicator is searched inside the header first, then under each
 * ancestor in turn. Once linked, the header listens to the layout, so any expand or collapse, from
 * a tap here or elsewhere, animates the indicator to 180 or 0 degrees.
 */
package com.evvania.android.widget.expansionpanel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.evvania.android.R;

/**
 * Header of an ExpansionLayout (app:expansion_layout): a tap toggles it, and its indicator view
 * (app:expansion_headerIndicator) turns upside down while it is expanded.
 */
public class ExpansionHeader extends FrameLayout {

    private static final float INDICATOR_ROTATION_EXPANDED = 180f;

    private int expansionLayoutId;
    private int headerIndicatorId;
    private boolean toggleOnClick;
    private ExpansionLayout expansionLayout;
    private View headerIndicator;

    /**
     * Kept in a field so the same instance can be removed from a previous layout when another is
     * set.
     */
    private final ExpansionLayout.Listener expansionListener =
            (layout, expanded) -> rotateIndicator(expanded, true);

    public ExpansionHeader(Context context) {
        this(context, null);
    }

    public ExpansionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpansionHeader);
        expansionLayoutId = a.getResourceId(R.styleable.ExpansionHeader_expansion_layout, NO_ID);
        headerIndicatorId = a.getResourceId(R.styleable.ExpansionHeader_expansion_headerIndicator, NO_ID);
        toggleOnClick = a.getBoolean(R.styleable.ExpansionHeader_expansion_toggleOnClick, true);
        a.recycle();
        setOnClickListener(view -> {
            // Reads the field, not the constructor value, so setToggleOnClick takes effect;
            // getExpansionLayout may resolve the layout by id here if attach has not yet done so.
            if (this.toggleOnClick && getExpansionLayout() != null) expansionLayout.toggle(true);
        });
    }

    /** Whether the linked ExpansionLayout is expanded; false without one. */
    public boolean isExpanded() {
        ExpansionLayout layout = getExpansionLayout();
        return layout != null && layout.isExpanded();
    }

    public void setExpansionLayout(ExpansionLayout layout) {
        // Unhooks the old layout first, so it no longer turns this indicator.
        if (expansionLayout != null) expansionLayout.removeListener(expansionListener);
        expansionLayout = layout;
        if (layout != null) {
            layout.addListener(expansionListener);
            // Set without animation, to match the layout's state at link time.
            rotateIndicator(layout.isExpanded(), false);
        }
    }

    public void setHeaderIndicator(View indicator) {
        headerIndicator = indicator;
        rotateIndicator(isExpanded(), false);
    }

    public void setToggleOnClick(boolean toggleOnClick) {
        this.toggleOnClick = toggleOnClick;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (headerIndicator == null && headerIndicatorId != NO_ID) {
            View indicator = findViewById(headerIndicatorId);
            setHeaderIndicator(indicator != null ? indicator : findNearby(headerIndicatorId));
        }
        getExpansionLayout();
    }

    private ExpansionLayout getExpansionLayout() {
        if (expansionLayout == null && expansionLayoutId != NO_ID) {
            View found = findNearby(expansionLayoutId);
            if (found instanceof ExpansionLayout) setExpansionLayout((ExpansionLayout) found);
        }
        return expansionLayout;
    }

    /** The view with this id under the nearest ancestor that holds one. */
    private View findNearby(int id) {
        ViewParent parent = getParent();
        while (parent instanceof View) {
            View found = ((View) parent).findViewById(id);
            if (found != null) return found;
            // Walks up one level at a time, so the closest ancestor with a match wins; a layout
            // that is a sibling of the header is found at the first step.
            parent = parent.getParent();
        }
        return null;
    }

    private void rotateIndicator(boolean expanded, boolean animated) {
        if (headerIndicator == null) return;
        float rotation = expanded ? INDICATOR_ROTATION_EXPANDED : 0f;
        if (animated) {
            headerIndicator.animate().rotation(rotation).start();
        } else {
            headerIndicator.setRotation(rotation);
        }
    }
}
