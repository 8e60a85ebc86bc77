/*
 * Callbacks for a sliding view's expand and collapse events and for its slide offset factor.
 */
package com.evvania.android.interfaces;

public interface SlidingInterface {

    void onExpand();

    void onCollapse();

    void onSlideOffset(double factor);
}
