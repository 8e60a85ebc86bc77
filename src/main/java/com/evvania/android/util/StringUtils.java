/*
 * Static string helpers with no shared state: tokenizing, filename extension handling, reading
 * class-path resources into text, Gson parsing with custom deserializers, wrapping HTML for web
 * views, URL normalizing and joining. Resource parsing is a chain: fromJson opens the resource as
 * an InputStream, convertStreamToString reads it into one String, and fromStringAsJson parses
 * that. isEmpty is the null-or-empty check that several other helpers here rely on.
 */
package com.evvania.android.util;

import android.content.Context;

import com.evvania.android.R;
import com.evvania.android.data.catalog.product.ProductReviews;
import com.evvania.android.data.catalog.product.ReviewSummaryDeserializer;
import com.evvania.android.data.cms.ElementItem;
import com.evvania.android.data.cms.ElementItemDeserializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;
import java.util.StringTokenizer;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

public class StringUtils {
    /**
     * Splits on any single character in delimiters; StringTokenizer skips runs of delimiters, so
     * empty tokens arise only when trimming leaves nothing. For example "a, ,b" split on "," gives
     * "a", " ", "b", and with trimTokens and ignoreEmptyTokens it gives "a", "b". A null str gives
     * an empty array.
     */
    public static String[] tokenizeToStringArray(String str, String delimiters, boolean trimTokens, boolean ignoreEmptyTokens) {
        if (str == null) {
            return new String[0];
        }
        StringTokenizer st = new StringTokenizer(str, delimiters);
        List<String> tokens = new ArrayList<>();
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            if (trimTokens) {
                token = token.trim();
            }
            if (!ignoreEmptyTokens || token.length() > 0) {
                tokens.add(token);
            }
        }
        return toStringArray(tokens);
    }

    public static String[] toStringArray(Collection<String> collection) {
        // A pre-sized array lets toArray fill it in place rather than allocate a second one.
        return collection.toArray(new String[collection.size()]);
    }

    public static String removeExtension(String filename) {
        if (filename == null) {
            return null;
        }
        // Cuts at the last dot that follows the last separator: "dir/a.tar.gz" becomes
        // "dir/a.tar", and a name with no such dot is returned whole.
        int index = indexOfExtension(filename);
        if (index == -1) {
            return filename;
        } else {
            return filename.substring(0, index);
        }
    }

    public static int indexOfLastSeparator(String filename) {
        if (filename == null) {
            return -1;
        }
        int lastUnixPos    = filename.lastIndexOf('/');
        int lastWindowsPos = filename.lastIndexOf('\\');
        // Either separator counts, so mixed paths work; the larger index is the last separator,
        // and -1 means neither occurs.
        return Math.max(lastUnixPos, lastWindowsPos);
    }

    public static int indexOfExtension(String filename) {
        if (filename == null) {
            return -1;
        }
        int extensionPos = filename.lastIndexOf('.');
        int lastSeparator = indexOfLastSeparator(filename);
        // A dot before the last separator belongs to a directory name, so "a.b/c" gives -1 rather
        // than 1; with no dot and no separator both values are -1 and -1 is returned.
        return lastSeparator > extensionPos ? -1 : extensionPos;
    }


    public static String convertStreamToString(InputStream is) {
        // The \A delimiter matches only at the start of input, so the single token is the whole
        // stream; an empty stream has no token and yields "".
        Scanner s = new Scanner(is).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Get a file as a InputStream and convert to a given generic type
     *
     * @param filename the name of the json resource on the classpath
     * @return an object
     */
    static public <T> T fromJson(String filename, Type classOfT) throws JsonSyntaxException {
        // filename is resolved through the class loader, so it is a class-path resource path, not
        // a file-system path.
        return fromStringAsJson(StringUtils.getResourceAsString(filename), classOfT);
    }

    static public <T> T fromStringAsJson(String data, Type classOfT) throws JsonSyntaxException {
        // A new Gson is built on each call with the two custom deserializers, so ElementItem and
        // ProductReviews values anywhere in the target type are parsed by them rather than by
        // field reflection.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(ElementItem.class, new ElementItemDeserializer())
                .registerTypeAdapter(ProductReviews.class, new ReviewSummaryDeserializer())
                .create();
        return gson.fromJson(data, classOfT);
    }

    public static InputStream getResourceAsInputStream(String fileName) {
        // ClassLoader.getResourceAsStream returns null when no resource has that name.
        return StringUtils.class.getClassLoader().getResourceAsStream(fileName);
    }

    public static String getResourceAsString(String fileName) {
        return convertStreamToString(getResourceAsInputStream(fileName));
    }

    /**
     * Format the given HTML to be displayed on the HTML view
     *
     * @param context used to resolve the theme colors
     * @param data    the HTML prepared to be used on webview
     * @return a string with well formatted HTML to be used on webview
     */
    public static String getDataHtmlFormatted(Context context, String data) {
        // Theme colors are resolved as hex strings so they can be placed directly into the CSS
        // below.
        String bodyColor = ColorUtils.themeColorAsHex(context, R.attr.colorOnBackground);
        String linkColor = ColorUtils.themeColorAsHex(context, R.attr.colorPrimary);
        // Inline black text color and Arial declarations are removed so the stylesheet's color and
        // font apply; only these exact strings, spacing included, are matched.
        String checkoutData = data.replace("color: rgb(0, 0, 0);", "").replace("font-family: Arial;", "");
        // The second body rule comes later in the stylesheet, so by CSS order its theme color
        // overrides the earlier #414141.
        String header = "<head><style>@font-face {" +
                "font-family: Montserrat;" +
                "src: url(\"http://fonts.gstatic.com/s/montserrat/v7/Kqy6-utIpx_30Xzecmeo8_esZW2xOQ-xsNqO47m55DA.ttf\")" +
                "}" +
                "body {font-family: Montserrat;font-size: medium;color:#414141;line-height: 1.5;text-align: justify;}" +
                "ul {list-style-type: none;margin: 0;padding: 0;}" +
                "a { color:" + linkColor + ";}" +
                "body { color:" + bodyColor + "}" +
                "</style></head>";

        return "<html>" + header + "<body style='font-family: Montserrat'>" + checkoutData + "</body></html>";
    }

    public static String getErrorBody(ResponseBody body) {
        try {
            // string() reads the whole body; any failure, including a null body, becomes an empty
            // string.
            return body.string();
        } catch (Exception e) {
            return "";
        }
    }

    public static String nameAsPermalink(String name) {
        if (isEmpty(name)) {
            return "";
        }

        // Lowercases, turns every character outside a-z and 0-9 into a space, trims, then
        // collapses each run of spaces into one hyphen: "Blue Dress (New)!" becomes "blue dress
        // new  ", then "blue dress  new", then "blue-dress-new".
        return name.toLowerCase()
                .replaceAll("[^a-z0-9]", " ")
                .trim()
                .replaceAll("\\s+", "-");
    }

    public static boolean containsItemFromArray(String inputString, String[] items) {
        // Returns true at the first item found as a substring of inputString; an empty items array
        // gives false, and an empty item matches any input.
        for (int i = 0; i < items.length; i++) {
            if (inputString.contains(items[i])) {
                return true;
            }
        }
        return false;
    }

    public static String formattedUrl(String originalUrl) {
        // A value starting with "https" is kept as it is; other values are treated as paths after
        // the fixed base URL, with one leading slash dropped so "/p/1" and "p/1" give the same
        // result.
        if (originalUrl.startsWith("https")) {
            return originalUrl;
        } else {
            String baseMainUrl = "https://www.store.example/";
            originalUrl = originalUrl.startsWith("/") ? originalUrl.substring(1) : originalUrl;
            return baseMainUrl + originalUrl;
        }
    }

    /**
     * The url without the given query parameter. A url that is not http(s) comes back as it is.
     */
    public static String stripParamFromUrl(String url, String param) {
        // HttpUrl.parse returns null for malformed or non-http(s) input, so that input, like a
        // null url, comes back unchanged; removeAllQueryParameters drops every occurrence of
        // param, not just the first.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        return httpUrl == null ? url : httpUrl.newBuilder().removeAllQueryParameters(param).build().toString();
    }

    /**
     * Puts the delimiter only between elements: ["a", "b", "c"] with ", " gives "a, b, c". An
     * empty iterable gives "", and a null element is appended as "null".
     */
    public static String join(CharSequence delimiter, Iterable tokens) {
        final Iterator it = tokens.iterator();
        if (!it.hasNext()) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        sb.append(it.next());
        while (it.hasNext()) {
            sb.append(delimiter);
            sb.append(it.next());
        }
        return sb.toString();
    }

    /**
     * Format body html to view for inbox campaigns
     *
     * @param data the body html
     * @return formatted html
     */
    public static String getInboxHtmlFormatted(String data) {
        // The viewport meta makes the web view lay the page out at device width and scale 1; data
        // is inserted as the body without escaping.
        return "<html><head><meta name='viewport' content='width=device-width, initial-scale=1.0'></head><body>" + data + "</body></html>";
    }

    public static boolean wordStartsWithVowel(String word) {
        if (isEmpty(word)) {
            return false;
        }

        // Only the first character is tested, after lowercasing, against a, e, i, o and u:
        // "Umbrella" gives true, while "hour" and "yes" give false.
        char character = word.toLowerCase().charAt(0);
        char vowels[] = {'a', 'e', 'i', 'o', 'u'};
        String vowelsList = new String(vowels);
        return vowelsList.indexOf(character) >= 0;
    }
}
