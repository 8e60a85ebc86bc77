/*
 * Enum with exactly two constants, Single and Multiple, declared in that ordinal order.
 */
package com.evvania.android.widget.swipelayout;

public enum Attributes$Mode {
    Single, Multiple;
}
