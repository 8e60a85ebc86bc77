/*
 * Holds a phash and URL-decoded notification text. If decoding throws an encoding or
 * illegal-argument error, the text stays the empty string and the error is logged. The type
 * argument is not kept.
 */
package com.pribelix.android.sdk;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SplitTestReturnObject {
    private String notificationText = "";
    private String phash;

    public SplitTestReturnObject(String phash, String notificationText, String type) {
        this.phash = phash;
        try {
            this.notificationText = URLDecoder.decode(notificationText, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException ex) {
            Logger.getLogger(SplitTestReturnObject.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public String getPhash() {
        return this.phash;
    }

    public String getNotificationText() {
        return this.notificationText;
    }
}
