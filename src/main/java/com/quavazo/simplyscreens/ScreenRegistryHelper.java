package com.quavazo.simplyscreens;

import java.util.Locale;

public final class ScreenRegistryHelper {
    private ScreenRegistryHelper(){}
    /** Trimmed, lower-case id of 1-32 characters from a-z 0-9 _ -; "" when invalid. */
    public static String normalizeScreenId(String id) {
        String s = id == null ? "" : id.trim().toLowerCase(Locale.ROOT);
        return s.matches("[a-z0-9_-]{1,32}") ? s : "";
    }
}
