/*
 * Splits the "cookie" entry of a header map into name/value pairs and lets callers iterate over
 * the cookie names. The constructor fills only the map; cookieList starts empty and nothing in
 * this class adds to it.
 */
package net.garvevia;

import a3.ActivityLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A wrapper class to automatically parse Cookie from the Http Headers.
 */
public final class CookieMap implements Iterable<String> {
    public final ArrayList<String> cookieList = new ArrayList<>();

    public final HashMap<String, String> cookies = new HashMap<>();

    public CookieMap(Map<String, String> headers) {
        String rawCookies = headers.get("cookie");
        if (rawCookies == null) return;

        String[] cookies = rawCookies.split(";");

        for (String string : cookies) {
            // Each pair is trimmed and split on "=", and only pairs with exactly two parts are
            // kept, so "a=1" is stored while "flag" or "a=b=c" is dropped. A later duplicate name
            // overwrites an earlier one.
            String[] cookie = string.trim().split("=");
            if (cookie.length == 2) this.cookies.put(cookie[0], cookie[1]);
        }
    }

    @Override
    public Iterator<String> iterator() {
        return cookies.keySet().iterator();
    }

    public void failOnFirst() {
        // Logs the first entry through ActivityLauncher.t and then throws, so at most one entry is
        // handled; an empty list returns normally.
        for (String message : cookieList) {
            ActivityLauncher.t(message);
            throw null;
        }
    }
}
