/*
 * Cookies live in memory as host to a map keyed by name, domain and path, and every change
 * rewrites that host's stored entry together with the list of hosts. The constructor loads that
 * stored state, while get prunes expired cookies and writes back only the hosts it changed. All
 * public methods lock on the store, so the map and the preference writes never interleave between
 * threads.
 */
package com.evvania.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A CookieStore that keeps the server's cookies (the customer's session among them) across app
 * restarts. Cookies are held per host in memory and written to their own SharedPreferences file as
 * serialized SerializableCookie values. Expired cookies are dropped when read.
 */
public class PersistentCookieStore implements CookieStore {

    /**
     * Layout: the hosts key holds host names joined by commas, and each host's cookies sit under
     * cookie_ plus the host as Base64 strings joined by commas. Base64 uses no commas, so
     * splitting on commas recovers each cookie.
     */
    private static final String PREFERENCES_NAME = "cookies";
    private static final String HOSTS_KEY = "hosts";
    private static final String COOKIE_PREFIX = "cookie_";

    private final SharedPreferences preferences;
    // host -> (name|domain|path -> cookie)
    private final Map<String, Map<String, HttpCookie>> cookies = new HashMap<>();

    public PersistentCookieStore(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Reads the preferences on the constructing thread before the store is used.
        load();
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        String host = hostOf(uri, cookie);
        Map<String, HttpCookie> hostCookies = cookies.get(host);
        if (hostCookies == null) {
            // Insertion order is kept, so stored order follows first-add order; replacing a key
            // keeps its original slot.
            hostCookies = new LinkedHashMap<>();
            cookies.put(host, hostCookies);
        }
        // A cookie that arrives already expired (Max-Age of 0) deletes the stored cookie with the
        // same name, domain and path instead of being kept.
        if (cookie.hasExpired()) {
            hostCookies.remove(keyOf(cookie));
        } else {
            hostCookies.put(keyOf(cookie), cookie);
        }
        // Written even when nothing was stored, so a host whose only cookie arrived expired still
        // enters the host list with an empty entry.
        save(host);
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        List<HttpCookie> result = new ArrayList<>();
        String requestHost = uri.getHost();
        for (Map.Entry<String, Map<String, HttpCookie>> entry : cookies.entrySet()) {
            boolean changed = false;
            Iterator<HttpCookie> iterator = entry.getValue().values().iterator();
            while (iterator.hasNext()) {
                HttpCookie cookie = iterator.next();
                if (cookie.hasExpired()) {
                    iterator.remove();
                    changed = true;
                } else if (requestHost != null && (requestHost.equals(entry.getKey())
                        || (cookie.getDomain() != null && HttpCookie.domainMatches(cookie.getDomain(), requestHost)))) {
                    result.add(cookie);
                }
            }
            // Only hosts that lost expired cookies are rewritten.
            if (changed) save(entry.getKey());
        }
        return result;
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        List<HttpCookie> result = new ArrayList<>();
        for (Map<String, HttpCookie> hostCookies : cookies.values()) {
            for (HttpCookie cookie : hostCookies.values()) {
                // Expired cookies are skipped here but not removed; only get prunes.
                if (!cookie.hasExpired()) result.add(cookie);
            }
        }
        return result;
    }

    @Override
    public synchronized List<URI> getURIs() {
        List<URI> result = new ArrayList<>();
        for (String host : cookies.keySet()) {
            result.add(URI.create("http://" + host));
        }
        return result;
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        String host = hostOf(uri, cookie);
        Map<String, HttpCookie> hostCookies = cookies.get(host);
        if (hostCookies != null && hostCookies.remove(keyOf(cookie)) != null) {
            save(host);
            return true;
        }
        // Otherwise every host is searched, and all entries with the same name, domain and path
        // are removed.
        if (cookie.getDomain() == null) return false;
        boolean removed = false;
        for (Map.Entry<String, Map<String, HttpCookie>> entry : cookies.entrySet()) {
            if (entry.getValue().remove(keyOf(cookie)) != null) {
                save(entry.getKey());
                removed = true;
            }
        }
        return removed;
    }

    @Override
    public synchronized boolean removeAll() {
        // True when any host was known, even if its map was empty.
        boolean hadCookies = !cookies.isEmpty();
        cookies.clear();
        // Clears the whole cookies file, host list included.
        preferences.edit().clear().apply();
        return hadCookies;
    }

    private static String hostOf(URI uri, HttpCookie cookie) {
        if (uri != null && uri.getHost() != null) return uri.getHost();
        String domain = cookie.getDomain();
        // Without a URI, the cookie is filed under its domain with the leading dot stripped, so
        // .example.com becomes example.com; with no domain either, it is filed under the empty
        // host.
        return domain == null ? "" : (domain.startsWith(".") ? domain.substring(1) : domain);
    }

    private static String keyOf(HttpCookie cookie) {
        // A cookie sid with domain .example.com and path / gets the key sid|.example.com|/; a null
        // domain appears as the text null.
        return cookie.getName() + "|" + cookie.getDomain() + "|" + cookie.getPath();
    }

    private void load() {
        String hosts = preferences.getString(HOSTS_KEY, "");
        for (String host : hosts.split(",")) {
            // An empty hosts value splits into one empty string, which is skipped here.
            if (host.isEmpty()) continue;
            Map<String, HttpCookie> hostCookies = new LinkedHashMap<>();
            for (String encoded : preferences.getString(COOKIE_PREFIX + host, "").split(",")) {
                HttpCookie cookie = decode(encoded);
                // Entries that fail to decode or have expired are skipped, and they disappear from
                // storage the next time that host is saved.
                if (cookie != null && !cookie.hasExpired()) hostCookies.put(keyOf(cookie), cookie);
            }
            cookies.put(host, hostCookies);
        }
    }

    private void save(String host) {
        StringBuilder encodedCookies = new StringBuilder();
        Map<String, HttpCookie> hostCookies = cookies.get(host);
        if (hostCookies != null) {
            for (HttpCookie cookie : hostCookies.values()) {
                String encoded = encode(cookie);
                // A cookie that fails to serialize stays in memory but is not written.
                if (encoded == null) continue;
                if (encodedCookies.length() > 0) encodedCookies.append(',');
                encodedCookies.append(encoded);
            }
        }
        // apply writes asynchronously; the host list is rebuilt from memory, so it always matches
        // the map at the time of saving.
        preferences.edit()
                .putString(HOSTS_KEY, android.text.TextUtils.join(",", cookies.keySet()))
                .putString(COOKIE_PREFIX + host, encodedCookies.toString())
                .apply();
    }

    private static String encode(HttpCookie cookie) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // HttpCookie itself is not Serializable, so it is wrapped in SerializableCookie.
            out.writeObject(new SerializableCookie(cookie));
            out.close();
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }

    private static HttpCookie decode(String encoded) {
        // Splitting an empty host entry yields one empty string.
        if (encoded.isEmpty()) return null;
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(encoded, Base64.NO_WRAP)));
            return ((SerializableCookie) in.readObject()).getCookie();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
