/*
 * Contract for views that report whether they handle the back key and that receive sliding-state
 * changes.
 */
package com.evvania.android.interfaces;

public interface DismissibleView {
    boolean canHandleBackKey();

    void isSliding(boolean isSliding);
}
