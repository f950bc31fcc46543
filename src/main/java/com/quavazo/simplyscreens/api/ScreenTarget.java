/*
 * Parses a target: trimmed network/ or display/ keys pass through, other input is normalized and
 * prefixed, so " Lobby " gives network/lobby; invalid ids throw.
 */
package com.quavazo.simplyscreens.api;

import com.quavazo.simplyscreens.*;

public final class ScreenTarget {
    public static String parse(String input) {
        String s = input.trim(), id = ScreenRegistryHelper.normalizeScreenId(s);
        if (s.matches("(network|display)/.+")) return s;
        if (id.isEmpty()) throw new IllegalArgumentException(input);
        return ScreenNetworkService.network(id);
    }
}
