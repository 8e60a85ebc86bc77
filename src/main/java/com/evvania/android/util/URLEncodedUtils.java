package com.evvania.android.util;

import java.net.URLDecoder;

/**
 * Utilities that let's you play with values from an url query string
 * (eg. http://host.example/?a=b&c=d)
 */
public class URLEncodedUtils {

    public static String decode(final String s, String charset) {
        // A null charset falls back to ISO-8859-1, not UTF-8.
        if (charset == null) {
            charset = "ISO-8859-1";
        }
        String result;
        // Any failure, such as a bad charset or malformed % escapes, returns the input unchanged.
        try {
            result = URLDecoder.decode(s, charset);
        } catch (Exception e) {
            result = s;
        }
        return result;
    }
}
