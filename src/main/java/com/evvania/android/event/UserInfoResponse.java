/*
 * Reports a user-info result: success starts true, and errorMessage stays null until a caller sets
 * it.
 */
package com.evvania.android.event;

public class UserInfoResponse {
    public boolean success;
    public String errorMessage;

    public UserInfoResponse() {
        success = true;
    }
}
