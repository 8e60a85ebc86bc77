/*
 * Carries a single boolean answer, false by default until assigned.
 */
package com.evvania.android.data.remote;

public class EmailIsRegisteredAPIResponse {

    public boolean result;

}
