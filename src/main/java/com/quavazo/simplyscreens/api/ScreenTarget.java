package com.quavazo.simplyscreens.api;

import com.quavazo.simplyscreens.ScreenNetworkService;
import com.quavazo.simplyscreens.ScreenRegistryHelper;

public final class ScreenTarget {
    public static String parse(String input) {
        String s = input.trim(), id = ScreenRegistryHelper.normalizeScreenId(s);
        if ((s.startsWith("network/") || s.startsWith("display/")) && s.length() > 8) return s;
        if (id.isEmpty()) throw new IllegalArgumentException("Not a screen key: " + input);
        return ScreenNetworkService.network(id);
    }
}
