package com.evvania.android.data.pactsafe;

/**
 * The PactSafe event sent with PactSafeParams.
 */
public enum EventType {
    AGREED("agreed");

    private final String eventType;

    EventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventType() {
        return eventType;
    }
}
