package com.quavazo.simplyscreens.api;

import com.quavazo.simplyscreens.ScreenNetworkService;
import com.quavazo.simplyscreens.ScreenRegistryHelper;

public final class ScreenTarget {
    private ScreenTarget(){}
    /** User input to a key: network/… and display/… as given, a bare name as network/<normalized>. */
    public static String parse(String input) {
        String s = input.trim();
        if ((s.startsWith("network/") || s.startsWith("display/")) && s.length() > 8) return s;
        String id = ScreenRegistryHelper.normalizeScreenId(s);
        if (id.isEmpty()) throw new IllegalArgumentException("Not a screen key: " + input);
        return ScreenNetworkService.network(id);
    }
}
