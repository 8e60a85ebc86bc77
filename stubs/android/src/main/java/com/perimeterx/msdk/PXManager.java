// Stand-in for PerimeterX's com.perimeterx.msdk.PXManager (bot-protection SDK, not served by any
// registry). A plain stand-in: there is no PerimeterX service here, so it adds no headers, no
// error body is one of its blocks, and a challenge can't be solved.
package com.perimeterx.msdk;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class PXManager {
    private static final PXManager INSTANCE = new PXManager();

    public interface NewHeadersCallback {
        void onNewHeaders(HashMap<String, String> headers);
    }

    public interface ManagerReadyCallback {
        void onManagerReady(HashMap<String, String> headers);
    }

    private ManagerReadyCallback managerReadyCallback;

    private PXManager() {
    }

    public static PXManager getInstance() {
        return INSTANCE;
    }

    public PXManager setCustomParameters(Map<String, String> customParameters) {
        return this;
    }

    public PXManager setNewHeadersCallback(NewHeadersCallback callback) {
        return this;
    }

    public PXManager setManagerReadyCallback(ManagerReadyCallback callback) {
        managerReadyCallback = callback;
        return this;
    }

    /** Ready at once, with no headers of its own. */
    public void start(Context context, String appId) {
        if (managerReadyCallback != null) {
            managerReadyCallback.onManagerReady(new HashMap<>());
        }
    }

    public static Map<String, String> httpHeaders() {
        return Collections.emptyMap();
    }

    public static PXResponse checkError(String errorBody) {
        return new PXResponse(PXResponse.Enforcement.NOT_PX_BLOCK);
    }

    public static void handleResponse(PXResponse response, CaptchaResultCallback callback) {
        callback.onResult(CaptchaResultCallback.Result.FAILED, "No PerimeterX service");
    }
}
