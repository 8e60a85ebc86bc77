/*
 * Classifies a deeplink URL and extracts its path variables in the constructor, so every getter
 * only reads stored results. The Ant-style matcher first picks the Deeplink type, then the same
 * matcher extracts variables from that type's pattern. Unhandled links get an empty map.
 */
package com.evvania.android.deeplink;

import com.evvania.android.util.AntPathMatcher;
import com.evvania.android.util.PathMatcher;

import java.util.HashMap;
import java.util.Map;

public class DeeplinkProcessor {
    private PathMatcher pathMatcher;

    private Deeplink deeplinkType;

    private Map<String, String> paramsMap;

    public DeeplinkProcessor(String url) {
        pathMatcher = new AntPathMatcher();
        // Must run before getParamsFromPath, which reads deeplinkType to decide whether to
        // extract.
        this.deeplinkType = Deeplink.getDeeplinkType(pathMatcher, url);
        this.paramsMap = getParamsFromPath(deeplinkType.getPattern(), url);
    }

    public Deeplink getDeeplinkType() {
        return deeplinkType;
    }

    public boolean hasSecondParam() {
        // Counts every extracted variable, so a pattern with two variables gives true and one with
        // a single variable gives false.
        return paramsMap.size() > 1;
    }

    public String getFirstParam() {
        // Null when the map has no param1 entry, including for unhandled links.
        return paramsMap.get("param1");
    }

    public String getSecondParam() {
        return paramsMap.get("param2");
    }

    private Map<String, String> getParamsFromPath(String pattern, String url) {
        // Unhandled links skip matching against their pattern entirely.
        if (deeplinkType == Deeplink.UNHANDLED) {
            return new HashMap<>();
        }
        return pathMatcher.extractUriTemplateVariables(pattern, url);
    }
}
