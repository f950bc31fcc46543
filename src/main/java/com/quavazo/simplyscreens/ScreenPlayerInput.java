/*
 * Turns player input into a UUID: the trimmed text parsed as a UUID if it is one, otherwise
 * whatever the name lookup returns.
 */
package com.quavazo.simplyscreens;

import java.util.UUID;
import java.util.function.Function;

public final class ScreenPlayerInput {
    public static UUID resolve(String value, Function<String, UUID> onlineByName) {
        try { return UUID.fromString(value.trim()); } catch (IllegalArgumentException notUuid) { return onlineByName.apply(value.trim()); }
    }
}
