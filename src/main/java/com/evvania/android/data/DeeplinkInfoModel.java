/*
 * Records a deep link's URL, the app it came from and its creation time in epoch seconds, renaming
 * two tracking parameters when it is built.
 */
package com.evvania.android.data;

import android.text.TextUtils;

import com.evvania.android.util.StringUtils;

import java.net.URLDecoder;
import java.util.Date;

public class DeeplinkInfoModel {

    private String source_app;
    private String url;
    private String timestamp;

    public DeeplinkInfoModel(String url, String sourceApp) {
        this.url = sanitizeURL(url);
        this.source_app = sourceApp;
        // Milliseconds divided by 1000 truncate, e.g. 1234567 becomes "1234".
        this.timestamp = String.valueOf(new Date().getTime() / 1000);
    }

    private String sanitizeURL(String url) {

        if (TextUtils.isEmpty(url)) return url;

        // E.g. "?media_source=a&campaign=b" becomes "?utm_source=a&utm_campaign=b"; "campaign=" as
        // the first parameter is left as is.
        url = url.replace("media_source=", "utm_source=");
        url = url.replace("&campaign=", "&utm_campaign=");

        return url;

    }

    public String getUrl() {
        return url;
    }

    public String getDecodedUrl() {
        return StringUtils.isEmpty(url) ? "" : decode(url);
    }

    private String decode(String url) {
        try {
            return URLDecoder.decode(url, "UTF-8");
        } catch (Exception e) {
        }
        return url;
    }

}
