package com.evvania.android.util;

import com.squareup.otto.Bus;

/**
 * The one Otto event bus of the app. Subscribers register and post on the main thread.
 */
public final class BusProvider {

    private static final Bus BUS = new Bus();

    private BusProvider() {}

    public static Bus getInstance() {
        return BUS;
    }
}
