/*
 * An immutable access view of one screen key, turned into JSON whole by a new Gson on each call.
 */
package com.quavazo.simplyscreens;

import com.google.gson.Gson;

import java.util.*;

public record ScreenAccessSnapshot(String key, ScreenNetworkService.State state, boolean manage, boolean ok, boolean localOverride, Map<UUID, String> names, String requestId) {
    public String toJson() { return new Gson().toJson(this); }
}
