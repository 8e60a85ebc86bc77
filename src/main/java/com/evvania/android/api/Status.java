/*
 * Two outcomes for an API call: success or error.
 */
package com.evvania.android.api;

public enum Status {
    SUCCESS, ERROR
}
