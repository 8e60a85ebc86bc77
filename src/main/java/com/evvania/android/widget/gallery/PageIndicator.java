/*
 * Shows one marker view per page in a centred horizontal row and gives the marker at activeMarker
 * its active look. initWith rebuilds the row with default drawables. addMarkers appends markers
 * and styles each one by whether its index equals activeMarker. setActiveMarker moves the active
 * look from the old index to the new one. The markers list mirrors the added child views in order.
 */
package com.evvania.android.widget.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

import com.evvania.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of page markers, one a page, with the current page's marker active.
 */
public class PageIndicator extends LinearLayout {

    /** The active and inactive drawables of one marker. */
    public static class PageMarkerResources {
        @DrawableRes final int activeRes;
        @DrawableRes final int inactiveRes;

        public PageMarkerResources() {
            this(R.drawable.ic_pageindicator_selected, R.drawable.ic_pageindicator_unselected);
        }

        public PageMarkerResources(@DrawableRes int activeRes, @DrawableRes int inactiveRes) {
            this.activeRes = activeRes;
            this.inactiveRes = inactiveRes;
        }
    }

    /**
     * Markers in the order they were added, so a list index is also a page index.
     */
    private final List<PageIndicatorMarker> markers = new ArrayList<>();
    /**
     * Index of the active marker; it can point past the list while the row is empty.
     */
    private int activeMarker = 0;

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Replaces the markers with count default ones, the first active. */
    public void initWith(int count) {
        List<PageMarkerResources> resources = new ArrayList<>(count);
        for (int i = 0; i < count; i++) resources.add(new PageMarkerResources());
        removeAllMarkers(false);
        addMarkers(resources, false);
        // removeAllMarkers has already reset the index to 0, so the first marker came out active;
        // this call marks it again and returns early when count is 0.
        setActiveMarker(0);
    }

    public void addMarkers(List<PageMarkerResources> resources, boolean allowAnimations) {
        // The same margin goes on both sides of each marker, so neighbouring markers sit two
        // margins apart.
        int spacing = getResources().getDimensionPixelSize(R.dimen.spacing_2xs);
        for (PageMarkerResources resource : resources) {
            PageIndicatorMarker marker = new PageIndicatorMarker(getContext());
            marker.setMarkerDrawables(resource.activeRes, resource.inactiveRes);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(spacing, 0, spacing, 0);
            addView(marker, params);
            markers.add(marker);
            // The new marker's index is markers.size() - 1, so only the one matching activeMarker
            // starts active; after a reset, that is the first marker.
            if (markers.size() - 1 == activeMarker) marker.activate(!allowAnimations);
            else marker.inactivate(!allowAnimations);
        }
    }

    public void removeAllMarkers(boolean allowAnimations) {
        removeAllViews();
        markers.clear();
        // With no markers, 0 is the only sensible index, and the next addMarkers activates it.
        activeMarker = 0;
    }

    public int getMarkerCount() {
        return markers.size();
    }

    public int getActiveMarker() {
        return activeMarker;
    }

    /** Activates the marker at index; an index with no marker changes nothing. */
    public void setActiveMarker(int index) {
        // Example: with 3 markers, an index of 3 or -1 returns here and leaves the active marker
        // as it was.
        if (index < 0 || index >= markers.size()) return;
        // The size check skips the old marker when the index was past the list; a repeated index
        // is simply activated again.
        if (activeMarker < markers.size() && activeMarker != index) {
            markers.get(activeMarker).inactivate(false);
        }
        activeMarker = index;
        markers.get(index).activate(false);
    }
}
