/*
 * Sends https requests for hosts ending in stripe.com to the URL of the local servers, by
 * installing a URL stream handler factory for the whole JVM. Other https URLs keep the default
 * handler, which is taken from a URL built before the factory is set. Redirected wraps the
 * resulting plain HttpURLConnection in an HttpsURLConnection, so code that expects the https type
 * still works.
 */
package com.evvania.android.ui.checkout.summary;

import com.evvania.android.AppHost;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * The host's setting for Stripe: its SDK names only its own hosts (*.stripe.com), so the host sends
 * their requests to the Stripe stand-in beside the shop server (other https hosts are untouched).
 */
final class StripeAtStandIn {
    private StripeAtStandIn() { }

    /**
     * Synchronized and guarded by a system property, because URL.setURLStreamHandlerFactory may be
     * called only once per JVM and throws an Error on a second call. The server URL is stored on
     * every call before the guard, and each connection reads it when it opens.
     */
    static synchronized void install() throws IOException {
        System.setProperty("evvania.stripe.url", AppHost.servers().url());
        if (System.getProperty("evvania.stripe.installed") != null) return;
        System.setProperty("evvania.stripe.installed", "true");
        // Built before the factory exists, so it holds the default https handler; new
        // URL(plainHttps, spec) reuses that handler for any https spec.
        URL plainHttps = new URL("https://localhost/");
        // Returning null for any other protocol leaves that protocol's default handler in place.
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override protected URLConnection openConnection(URL u) throws IOException {
                if (!u.getHost().endsWith("stripe.com")) return new URL(plainHttps, u.toString()).openConnection();
                return new Redirected(u, (HttpURLConnection) new URL(System.getProperty("evvania.stripe.url") + u.getFile().substring(1)).openConnection());
            }
        });
    }

    /**
     * Forwards only the overridden calls to the wrapped connection; the TLS queries return a fixed
     * cipher suite and empty certificate arrays.
     */
    private static final class Redirected extends HttpsURLConnection {
        private final HttpURLConnection to;

        Redirected(URL url, HttpURLConnection to) { super(url); this.to = to; }
        @Override public void connect() throws IOException { to.connect(); }
        @Override public void disconnect() { to.disconnect(); }
        @Override public boolean usingProxy() { return false; }
        @Override public String getCipherSuite() { return "TLS_AES_128_GCM_SHA256"; }
        @Override public Certificate[] getLocalCertificates() { return new Certificate[0]; }
        @Override public Certificate[] getServerCertificates() { return new Certificate[0]; }
        @Override public void setRequestMethod(String method) throws java.net.ProtocolException { to.setRequestMethod(method); }
        @Override public void setRequestProperty(String key, String value) { to.setRequestProperty(key, value); }
        @Override public void setDoOutput(boolean on) { to.setDoOutput(on); }
        @Override public void setConnectTimeout(int ms) { to.setConnectTimeout(ms); }
        @Override public void setReadTimeout(int ms) { to.setReadTimeout(ms); }
        @Override public void setUseCaches(boolean on) { to.setUseCaches(on); }
        @Override public OutputStream getOutputStream() throws IOException { return to.getOutputStream(); }
        @Override public int getResponseCode() throws IOException { return to.getResponseCode(); }
        @Override public InputStream getInputStream() throws IOException { return to.getInputStream(); }
        @Override public InputStream getErrorStream() { return to.getErrorStream(); }
        @Override public Map<String, List<String>> getHeaderFields() { return to.getHeaderFields(); }
    }
}
