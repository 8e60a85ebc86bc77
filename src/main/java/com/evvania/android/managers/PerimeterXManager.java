package com.evvania.android.managers;

import android.app.Application;

import com.evvania.android.managers.customer.CustomerManager;
import com.perimeterx.msdk.PXManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts the PXManager SDK for the application, passing the logged-in customer's id as
 * custom_param1; for a guest the custom parameter map is empty. CustomerManager must be ready
 * before this runs, since its login state is read here.
 */
public class PerimeterXManager {

    public static void initialize(Application application) {
        Map<String, String> customParams = new HashMap<>();
        if (CustomerManager.getInstance().isLoggedIn()) {
            customParams.put("custom_param1", CustomerManager.getInstance().getId());
        }

        PXManager.getInstance()
                .setCustomParameters(customParams)
                .setNewHeadersCallback(newHeadersMap -> {
                })
                .setManagerReadyCallback(pxManager -> {
                })
                .start(application, "YOUR_PERIMETERX_APP_ID");
    }
}
