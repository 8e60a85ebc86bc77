package com.evvania.android.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Ant-style path patterns, compared segment by segment ("/" separates segments; empty segments, as
 * from a trailing "/", are ignored):
 * <ul>
 * <li>"**" matches zero or more whole segments,</li>
 * <li>"*" matches any characters within a segment, "?" exactly one,</li>
 * <li>"{name}" matches one or more characters within a segment and captures them as a variable.</li>
 * </ul>
 * For example "/sales/order/view/order_id/{param1}/**" matches "/sales/order/view/order_id/42"
 * with param1 = "42".
 */
public class AntPathMatcher implements PathMatcher {

    private static final Pattern VARIABLE = Pattern.compile("\\{([^}/]+)\\}");

    @Override
    public boolean match(String pattern, String path) {
        return matchSegments(segments(pattern), 0, segments(path), 0, null);
    }

    @Override
    public Map<String, String> extractUriTemplateVariables(String pattern, String path) {
        Map<String, String> variables = new LinkedHashMap<>();
        if (!matchSegments(segments(pattern), 0, segments(path), 0, variables)) {
            throw new IllegalStateException("Pattern \"" + pattern + "\" does not match path \"" + path + "\"");
        }
        return variables;
    }

    private static List<String> segments(String value) {
        List<String> segments = new ArrayList<>();
        for (String segment : value.split("/")) {
            if (!segment.isEmpty()) segments.add(segment);
        }
        return segments;
    }

    /**
     * Variables found on a successful branch are put in variables (when given); a failed branch
     * leaves them untouched.
     */
    private static boolean matchSegments(List<String> pattern, int p, List<String> path, int s, Map<String, String> variables) {
        if (p == pattern.size()) return s == path.size();

        String patternSegment = pattern.get(p);
        if (patternSegment.equals("**")) {
            for (int next = s; next <= path.size(); next++) {
                Map<String, String> found = variables == null ? null : new LinkedHashMap<>();
                if (matchSegments(pattern, p + 1, path, next, found)) {
                    if (variables != null) variables.putAll(found);
                    return true;
                }
            }
            return false;
        }

        if (s == path.size()) return false;
        Map<String, String> found = variables == null ? null : new LinkedHashMap<>();
        if (!matchSegment(patternSegment, path.get(s), found)) return false;
        Map<String, String> rest = variables == null ? null : new LinkedHashMap<>();
        if (!matchSegments(pattern, p + 1, path, s + 1, rest)) return false;
        if (variables != null) {
            variables.putAll(found);
            variables.putAll(rest);
        }
        return true;
    }

    private static boolean matchSegment(String patternSegment, String pathSegment, Map<String, String> variables) {
        List<String> names = new ArrayList<>();
        StringBuilder regex = new StringBuilder();
        Matcher variable = VARIABLE.matcher(patternSegment);
        int end = 0;
        while (variable.find()) {
            appendLiteral(regex, patternSegment.substring(end, variable.start()));
            regex.append("(.+)");
            names.add(variable.group(1));
            end = variable.end();
        }
        appendLiteral(regex, patternSegment.substring(end));

        Matcher matcher = Pattern.compile(regex.toString()).matcher(pathSegment);
        if (!matcher.matches()) return false;
        if (variables != null) {
            for (int i = 0; i < names.size(); i++) variables.put(names.get(i), matcher.group(i + 1));
        }
        return true;
    }

    /**
     * Adds a piece of a pattern segment to the regex, with "*" and "?" as wildcards.
     */
    private static void appendLiteral(StringBuilder regex, String literal) {
        StringBuilder plain = new StringBuilder();
        for (char c : literal.toCharArray()) {
            if (c == '*' || c == '?') {
                if (plain.length() > 0) regex.append(Pattern.quote(plain.toString()));
                plain.setLength(0);
                regex.append(c == '*' ? ".*" : ".");
            } else {
                plain.append(c);
            }
        }
        if (plain.length() > 0) regex.append(Pattern.quote(plain.toString()));
    }
}
