/*
 * Collects attribution entries into one map and forwards them. Each result given to ˋ is merged
 * into that map, and the whole map is then sent as JSON under the key "deeplinkAttribution" to
 * AppsFlyerLib.access$8200 and passed to AppsFlyerLib.access$8600. On ˊ, the map is sent the same
 * way before the string is handed to onAttributionFailure.
 */
package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

final class DeepLinkCallback implements t.d {

    private void sendDeepLinkAttribution(Map<String, String> map) {
        // The context is held weakly, so once it has been collected the JSON send is skipped
        // without error.
        if (contextRef.get() != null) {
            AppsFlyerLib.access$8200((Context)contextRef.get(), "deeplinkAttribution", new JSONObject(map).toString());
        }
    }

    @Override
    public final void ˊ(String s)
    {
        if (AppsFlyerLib.ˏॱ != null)
        {
            sendDeepLinkAttribution(attributionData);
            AppsFlyerLib.ˏॱ.onAttributionFailure(s);
        }
    }

    @Override
    public final void ˋ(Map map)
    {
        java.util.Iterator iterator = map.keySet().iterator();
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            String s = (String)iterator.next();
            // Incoming entries overwrite same-keyed ones in the map that the constructor received.
            attributionData.put(s, map.get(s));
        } while (true);
        sendDeepLinkAttribution(attributionData);
        AppsFlyerLib.access$8600(attributionData);
    }

    private Map attributionData;
    private WeakReference contextRef;

    DeepLinkCallback(AppsFlyerLib appsflyerlib, Map map, WeakReference weakreference)
    {
        attributionData = map;
        contextRef = weakreference;
    }
}
