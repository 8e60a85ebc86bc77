/*
 * Carries one informational message string, set at construction and returned unchanged by its
 * getter.
 */
package com.evvania.android.event;

public class AppInfoEvent {
    private String infoMessage;

    public AppInfoEvent(String infoMessage) {
        this.infoMessage = infoMessage;
    }

    public String getInfoMessage() {
        return infoMessage;
    }
}
