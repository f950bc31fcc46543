// Stand-in for Minecraft's ClientWorld (stubs/).
package net.minecraft;

import java.util.*;

public class class_638 extends class_1937 {
    private final class_3218 server;
    private Map<class_2586, class_2586> copies = new HashMap<>();
    public class_638(class_3218 server) { super(true, server.method_27983(), null); this.server = server; }
    public Collection<class_2586> blockEntities() { return copies.values(); }
    public void tick(class_1297 p) {
        var old = copies;
        copies = new HashMap<>();
        chunks.clear();
        server.chunks.forEach((k, src) -> {
            if (Math.abs((int) (long) k - ((int) p.method_23317() >> 4)) > 8 || Math.abs((int) (k >>> 32) - ((int) p.method_23321() >> 4)) > 8) return;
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
