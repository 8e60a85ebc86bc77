/*
 * Contract for a form field that can report its validity and reset itself.
 */
package com.evvania.android.interfaces;

public interface ValidateFieldInterface {
    boolean isValid();

    void reset();
}
