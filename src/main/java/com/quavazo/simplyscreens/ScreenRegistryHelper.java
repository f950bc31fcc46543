/*
 * Trims and lowercases an id, then returns it only if it is 1 to 32 of a-z, 0-9, underscore or
 * hyphen, else an empty string.
 */
package com.quavazo.simplyscreens;

import java.util.Locale;

public final class ScreenRegistryHelper {
    public static String normalizeScreenId(String id) {
        String s = id.trim().toLowerCase(Locale.ROOT);
        return s.matches("[a-z0-9_-]{1,32}") ? s : "";
    }
}
