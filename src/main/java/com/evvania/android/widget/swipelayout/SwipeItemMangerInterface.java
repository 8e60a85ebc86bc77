/*
 * Declares an interface with no methods, usable only as a type.
 */
package com.evvania.android.widget.swipelayout;

public interface SwipeItemMangerInterface { }
