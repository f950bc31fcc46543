// Stand-in for ClientWorld (stubs/).
package net.minecraft;

import java.util.*;

public class class_638 extends class_1937 {
    private final class_3218 server;
    private Map<class_2586, class_2586> copies = new HashMap<>();
    public class_638(class_3218 server) { super(true, server.method_27983(), null); this.server = server; }
    public Collection<class_2586> blockEntities() { return copies.values(); }
    /**
     * Copies server chunks and block entities straight across each tick for chunks watching the
     * player; Minecraft's client world gets them from network packets.
     */
    public void tick(class_3222 p) {
        var old = copies;
        copies = new HashMap<>();
        chunks.clear();
        server.chunks.forEach((k, src) -> {
            if (!server.method_14178().field_17254.method_17210(new class_1923(k.intValue(), (int) (k >>> 32)), false).contains(p)) return;
            var dst = new class_2818();
            chunks.put(k, dst);
            dst.states.putAll(src.states);
            src.blockEntities.forEach((pos, be) -> {
                var mine = old.get(be);
                if (mine == null) {
                    (mine = be.method_11017().method_11032(pos, be.method_11010())).method_11014(be.method_16887());
                    mine.method_31662(this);
                }
                mine.method_31664(be.method_11010());
                copies.put(be, mine);
                dst.blockEntities.put(pos, mine);
            });
        });
    }
}
