/*
 * Single-method callback for advancing to the next field of a card form.
 */
package com.evvania.android.interfaces;

public interface CardFormInterface {
    void moveToNextField();
}
