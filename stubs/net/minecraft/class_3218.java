// Stand-in for Minecraft (stubs/).
package net.minecraft;

import java.util.*;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final class_3215 chunkManager = new class_3215(this);
    public class_3218(MinecraftServer server, class_5321<class_1937> key) { super(false, key, server); }
    public class_3215 method_14178() { return chunkManager; }
    public void tick() {
        for (var chunk : List.copyOf(chunks.values())) for (var be : List.copyOf(chunk.blockEntities.values())) {
            if (be.method_11015() || !(be.method_11010().method_26204() instanceof class_2343 provider)) continue;
            class_5558<class_2586> ticker = provider.method_31645(this, be.method_11010(), (class_2591<class_2586>) be.method_11017());
            if (ticker != null) ticker.method_31663(this, be.method_11016(), be.method_11010(), be);
        }
    }
}
