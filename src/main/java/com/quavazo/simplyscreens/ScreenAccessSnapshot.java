package com.quavazo.simplyscreens;

import com.google.gson.Gson;

import java.util.Map;
import java.util.UUID;

/** What ScreenAccessS2CPacket carries to the client, as JSON. */
public record ScreenAccessSnapshot(String key, ScreenNetworkService.State state, boolean manage, boolean ok, boolean localOverride, Map<UUID, String> names, String requestId) {
    private static final Gson GSON = new Gson();
    public String toJson() { return GSON.toJson(this); }
}
