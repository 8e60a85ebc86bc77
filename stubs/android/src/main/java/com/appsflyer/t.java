// Stand-in for the AppsFlyer SDK's com.appsflyer.t (af-android-sdk; the served 4.8.13 does not fit
// the in-tree DeepLinkCallback): holds t.d, the callback of a deep-link lookup, with the member
// names DeepLinkCallback implements (ˋ: data found, ˊ: lookup failed).
package com.appsflyer;

import java.util.Map;

public class t {
    public interface d {
        void ˋ(Map map);

        void ˊ(String error);
    }
}
