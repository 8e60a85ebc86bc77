// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config, not served
// by any registry). There is no Remote Config server here: a fetch fails, nothing is ever
// activated, and every getter answers from the defaults given to setDefaultsAsync (an XML
// resource of <entry><key/><value/></entry> elements), else the type's empty value.
package com.google.firebase.remoteconfig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * The settings are ignored in this stub, unlike Firebase, which applies them to its later
     * fetches.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        try {
            Map<String, String> values = new HashMap<>();
            XmlResourceParser parser = applicationContext().getResources().getXml(resourceId);
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        values.put(key, value != null ? value : "");
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
            parser.close();
            synchronized (defaults) {
                defaults.clear();
                defaults.putAll(values);
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public Task<Boolean> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forException(new Exception("No Remote Config server"));
    }

    /** Nothing was ever fetched, so nothing is activated. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public Set<String> getKeysByPrefix(String prefix) {
        Set<String> keys = new TreeSet<>();
        synchronized (defaults) {
            for (String key : defaults.keySet()) {
                if (key.startsWith(prefix)) {
                    keys.add(key);
                }
            }
        }
        return keys;
    }

    public String getString(String key) {
        synchronized (defaults) {
            String value = defaults.get(key);
            return value != null ? value : "";
        }
    }

    public boolean getBoolean(String key) {
        // Only "true" in any case and "1" read as true in this stub; Firebase also takes "t",
        // "yes", "y" and "on", in any case.
        String value = getString(key).trim();
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    // getInstance() takes no context, so the defaults are read through the running application.
    @SuppressLint("PrivateApi")
    private static Context applicationContext() throws Exception {
        return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    }
}
