/*
 * Caches client textures for server-held images, keyed by UUID. texture calls request, which sends
 * an ImageRequestC2SPacket for an unseen id and stores a null placeholder, so callers get null
 * until receive registers the returned bytes as a texture. clearCache passes each stored value to
 * the texture manager and empties the map, so every id is fetched again.
 */
package com.quavazo.simplyscreens.helpers;

import com.quavazo.simplyscreens.network.*;
import java.io.*;
import java.util.*;
import net.minecraft.*;

public final class ClientImageManager {
    private static final Map<UUID, class_2960> TEXTURES = new HashMap<>();

    public static void initialize() { }

    public static void clearCache() {
        TEXTURES.values().forEach(class_310.method_1551().method_1531()::method_4615);
        TEXTURES.clear();
    }

    public static void request(UUID id) {
        if (!TEXTURES.containsKey(id)) PacketRegistries.sendToServer(new ImageRequestC2SPacket(id));
        // The placeholder blocks repeat requests. If receive cannot decode the bytes, the entry
        // stays null and the id is not requested again until clearCache.
        TEXTURES.putIfAbsent(id, null);
    }

    public static void receive(UUID id, byte[] data) {
        try {
            var texture = new class_2960("simply_screens:images/" + id);
            class_310.method_1551().method_1531().method_4616(texture, new class_1043(class_1011.method_4309(new ByteArrayInputStream(data))));
            TEXTURES.put(id, texture);
        } catch (IOException unreadable) { }
    }

    public static class_2960 texture(UUID id) { request(id); return TEXTURES.get(id); }
}
