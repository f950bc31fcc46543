// Stand-in for Minecraft (stubs/).
package net.minecraft;

import java.util.*;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private record Saved(Map<class_2338, class_2680> states, List<Object[]> blockEntities) { }
    private final Map<Long, Saved> saved = new HashMap<>();
    private final class_3215 chunkManager = new class_3215(this);
    public class_3218(MinecraftServer server, class_5321<class_1937> key) { super(false, key, server); }
    public class_3215 method_14178() { return chunkManager; }
    public class_2818 getChunk(int cx, int cz) { return chunks.get(chunkKey(cx, cz)); }
    public void loadChunk(int cx, int cz) { chunks.computeIfAbsent(chunkKey(cx, cz), k -> load(cx, cz)); }
    @Override protected class_2818 load(int cx, int cz) {
        var chunk = new class_2818();
        var data = saved.remove(chunkKey(cx, cz));
        if (data == null) return chunk;
        chunk.states.putAll(data.states);
        for (Object[] entry : data.blockEntities) {
            class_2338 pos = (class_2338) entry[0];
            class_2586 be = ((class_2591<?>) entry[1]).method_11032(pos, data.states.get(pos));
            be.method_11014((class_2487) entry[2]);
            chunk.blockEntities.put(pos, be);
            be.method_31662(this);
        }
        return chunk;
    }
    public void unloadChunk(int cx, int cz) {
        var chunk = chunks.remove(chunkKey(cx, cz));
        if (chunk == null) return;
        List<Object[]> blockEntities = new ArrayList<>();
        chunk.blockEntities.forEach((pos, be) -> { blockEntities.add(new Object[]{pos, be.method_11017(), be.method_38242()}); be.method_11012(); });
        saved.put(chunkKey(cx, cz), new Saved(new HashMap<>(chunk.states), blockEntities));
    }
    public void tick() {
        for (var chunk : new ArrayList<>(chunks.values())) {
            for (class_2586 be : new ArrayList<>(chunk.blockEntities.values())) {
                if (be.method_11015() || !(be.method_11010().method_26204() instanceof class_2343 provider)) continue;
                class_5558<class_2586> ticker = provider.method_31645(this, be.method_11010(), (class_2591<class_2586>) be.method_11017());
                if (ticker != null) ticker.method_31663(this, be.method_11016(), be.method_11010(), be);
            }
        }
    }
}
