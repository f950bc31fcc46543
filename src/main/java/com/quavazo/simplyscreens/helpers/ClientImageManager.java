package com.quavazo.simplyscreens.helpers;

import com.quavazo.simplyscreens.SimplyScreens;
import com.quavazo.simplyscreens.network.ImageRequestC2SPacket;
import com.quavazo.simplyscreens.network.PacketRegistries;
import java.io.ByteArrayInputStream;
import java.util.*;
import net.minecraft.*;

/** Client cache of image textures by UUID; each image is asked from the server once. */
public final class ClientImageManager {
    private static final Map<UUID, class_2960> TEXTURES = new HashMap<>();
    private static final Set<UUID> REQUESTED = new HashSet<>();

    public static void initialize() { clearCache(); }

    public static void clearCache() {
        if (class_310.method_1551() != null) TEXTURES.values().forEach(class_310.method_1551().method_1531()::method_4615);
        TEXTURES.clear();
        REQUESTED.clear();
    }

    public static void request(UUID id) { if (REQUESTED.add(id)) PacketRegistries.sendToServer(new ImageRequestC2SPacket(id)); }

    public static void receive(UUID id, byte[] data) {
        try {
            var texture = new class_2960("simply_screens", "images/" + id);
            class_310.method_1551().method_1531().method_4616(texture, new class_1043(class_1011.method_4309(new ByteArrayInputStream(data))));
            TEXTURES.put(id, texture);
        } catch (Exception e) { SimplyScreens.LOGGER.warn("Unreadable image {}: {}", id, e.toString()); }
    }

    /** Null until the image has arrived; asks the server for it. */
    public static class_2960 texture(UUID id) {
        var texture = TEXTURES.get(id);
        if (texture == null) request(id);
        return texture;
    }
}
