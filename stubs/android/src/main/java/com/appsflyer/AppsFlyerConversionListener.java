// Stand-in for the AppsFlyer SDK's com.appsflyer.AppsFlyerConversionListener: told when a
// deep-link attribution fails (see AppsFlyerLib).
package com.appsflyer;

public interface AppsFlyerConversionListener {
    void onAttributionFailure(String error);
}
