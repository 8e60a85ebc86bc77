package com.evvania.android.util;

import java.util.Map;

/**
 * Matches URL paths against patterns and reads the template variables ({name}) of a pattern.
 */
public interface PathMatcher {

    boolean match(String pattern, String path);

    /**
     * Values of the pattern's {name} variables in the given path, by name. The path must match the
     * pattern.
     */
    Map<String, String> extractUriTemplateVariables(String pattern, String path);
}
