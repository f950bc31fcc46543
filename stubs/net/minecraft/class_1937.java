// Stand-in for Minecraft (stubs/).
package net.minecraft;

import java.util.*;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1922 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, new class_2960("overworld"));
    public static final class_5321<class_1937> field_25180 = class_5321.method_29179(class_7924.field_41223, new class_2960("the_nether"));
    public final boolean field_9236;
    private final class_5321<class_1937> key;
    private final MinecraftServer server;
    protected final Map<Long, class_2818> chunks = new HashMap<>(), saved = new HashMap<>();
    protected class_1937(boolean client, class_5321<class_1937> key, MinecraftServer server) { this.field_9236 = client; this.key = key; this.server = server; }
    public static long chunkKey(int cx, int cz) { return (long) cx & 0xFFFFFFFFL | ((long) cz & 0xFFFFFFFFL) << 32; }
    protected class_2818 chunkAt(class_2338 pos) { return chunks.get(chunkKey(pos.method_10263() >> 4, pos.method_10260() >> 4)); }
    public class_2818 loadChunk(int cx, int cz) {
        return chunks.computeIfAbsent(chunkKey(cx, cz), k -> {
            var chunk = Objects.requireNonNullElseGet(saved.remove(k), class_2818::new);
            chunk.blockEntities.values().forEach(be -> be.method_31662(this));
            return chunk;
        });
    }
    public void unloadChunk(int cx, int cz) {
        var chunk = chunks.remove(chunkKey(cx, cz));
        if (chunk == null) return;
        chunk.blockEntities.replaceAll((pos, be) -> { var copy = be.method_11017().method_11032(pos, be.method_11010()); copy.method_11014(be.method_38242()); be.method_11012(); return copy; });
        saved.put(chunkKey(cx, cz), chunk);
    }
    public MinecraftServer method_8503() { return server; }
    public class_5321<class_1937> method_27983() { return key; }
    public boolean method_22340(class_2338 pos) { return chunkAt(pos) != null; }
    public class_2680 method_8320(class_2338 pos) {
        var chunk = chunkAt(pos);
        // An unloaded chunk reads as air here without being loaded, whereas Minecraft's server
        // world loads the chunk first.
        return chunk == null ? class_2246.field_10124.method_9564() : chunk.states.getOrDefault(pos, class_2246.field_10124.method_9564());
    }
    public class_2586 method_8321(class_2338 pos) { var chunk = chunkAt(pos); return chunk == null ? null : chunk.method_8321(pos); }
    public void method_8544(class_2338 pos) { var chunk = chunkAt(pos); var be = chunk == null ? null : chunk.blockEntities.remove(pos); if (be != null) be.method_11012(); }
    /**
     * The flags are ignored here, so there are no neighbour updates, client sync or lighting,
     * which Minecraft drives from them.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        var chunk = loadChunk(pos.method_10263() >> 4, pos.method_10260() >> 4);
        class_2680 old = method_8320(pos);
        if (old.equals(state)) return false;
        if (state.method_27852(class_2246.field_10124)) chunk.states.remove(pos); else chunk.states.put(pos, state);
        old.method_26204().method_9536(old, this, pos, state, false);
        var be = chunk.method_8321(pos);
        if (be != null) be.method_31664(state);
        else if (state.method_26204() instanceof class_2343 provider) {
            be = provider.method_10123(pos, state);
            chunk.blockEntities.put(pos, be);
            be.method_31662(this);
        }
        return true;
    }
    /**
     * This always sets air and ignores move, while Minecraft leaves the block's fluid in place.
     */
    public boolean method_8650(class_2338 pos, boolean move) { return method_8652(pos, class_2246.field_10124.method_9564(), 3); }
}
