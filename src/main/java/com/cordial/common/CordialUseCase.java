/*
 * Use cases extend this base and read the login flag, the JWT and connectivity through it. Each
 * check reads preferences or the system on every call, with no caching, so a chain of checks sees
 * the current state. All three collaborators come from the shared injection.
 */
package com.cordial.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cordial.dependency.injection.CordialInjection;
import com.cordial.feature.sdksecurity.SDKSecurityUseCase;
import com.cordial.storage.db.CacheManager;
import com.cordial.storage.preferences.PreferenceKeys;
import com.cordial.storage.preferences.Preferences;

/**
 * What every use case's checks ask: is the contact registered, is a JWT present, is there a
 * network. Written in Java so Kotlin callers may read these as properties or call them.
 */
public abstract class CordialUseCase {
    protected final CordialInjection injection;
    /**
     * The flag is stored per instance and starts false. Since the API builds a new use case for
     * each call, it begins false on every call.
     */
    private boolean checked;

    protected CordialUseCase(CordialInjection injection) {
        this.injection = injection;
    }

    public boolean isLoggedIn() {
        // A missing flag counts as logged out.
        return getPreferences().getBoolean(PreferenceKeys.IS_LOGGED_IN, false);
    }

    public boolean isJwtTokenNotEmpty() {
        String jwt = getPreferences().getString(PreferenceKeys.JWT);
        // Both a missing JWT and an empty string count as absent.
        return jwt != null && !jwt.isEmpty();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager =
            (ConnectivityManager) injection.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null connectivity service is treated as no network, just like a missing or unconnected
        // active network.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public String getJwt() {
        return getPreferences().getString(PreferenceKeys.JWT);
    }

    /** The contact's key, null while none is set. */
    public String getPrimaryKey() {
        return getPreferences().getString(PreferenceKeys.PRIMARY_KEY);
    }

    /** This install's id, made once. */
    public String getDeviceId() {
        // The first call generates a random UUID and stores it. Later calls read that stored
        // value, so the id stays fixed until preferences are cleared.
        String deviceId = getPreferences().getString(PreferenceKeys.DEVICE_ID);
        if (deviceId == null) {
            deviceId = java.util.UUID.randomUUID().toString();
            getPreferences().put(PreferenceKeys.DEVICE_ID, deviceId);
        }
        return deviceId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Preferences getPreferences() {
        return injection.getPreferences();
    }

    public SDKSecurityUseCase getSdkSecurityUseCase() {
        return injection.getSdkSecurityUseCase();
    }

    public CacheManager getCacheManager() {
        return injection.getCacheManager();
    }
}
