/*
 * Marker interface that declares no methods, so implementing it adds no obligations.
 */
package com.evvania.android.widget.swipelayout;

public interface SwipeAdapterInterface {
}
