package com.quavazo.simplyscreens;

import java.util.UUID;
import java.util.function.Function;

public final class ScreenPlayerInput {
    private ScreenPlayerInput(){}
    /** A UUID as written, else the online player of that name, else null. */
    public static UUID resolve(String value, Function<String, UUID> onlineByName) {
        if (value == null || value.isBlank()) return null;
        try { return UUID.fromString(value.trim()); } catch (IllegalArgumentException notUuid) { return onlineByName.apply(value.trim()); }
    }
}
