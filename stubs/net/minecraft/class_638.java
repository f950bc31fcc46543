// Stand-in for Minecraft's ClientWorld (stubs/).
package net.minecraft;

import java.util.*;

public class class_638 extends class_1937 {
    private final class_3218 server;
    private final Map<class_2338, class_2586> origin = new HashMap<>();
    public class_638(class_3218 server) { super(true, server.method_27983(), null); this.server = server; }
    public List<class_2586> blockEntities() { return chunks.values().stream().flatMap(c -> c.blockEntities.values().stream()).toList(); }
    public void tick(class_1297 p) {
        var old = new HashMap<>(chunks);
        chunks.clear();
        server.chunks.forEach((k, src) -> {
            if (Math.abs((int) (long) k - ((int) p.method_23317() >> 4)) > 8 || Math.abs((int) (k >>> 32) - ((int) p.method_23321() >> 4)) > 8) return;
            var dst = new class_2818();
            var prev = old.getOrDefault(k, dst).blockEntities;
            chunks.put(k, dst);
            dst.states.putAll(src.states);
            src.blockEntities.forEach((pos, be) -> {
                var mine = prev.remove(pos);
                if (origin.put(pos, be) != be || mine == null) {
                    if (mine != null) mine.method_11012();
                    (mine = be.method_11017().method_11032(pos, be.method_11010())).method_11014(be.method_16887());
                    mine.method_31662(this);
                }
                mine.method_31664(be.method_11010());
                dst.blockEntities.put(pos, mine);
            });
        });
        old.values().forEach(c -> c.blockEntities.values().forEach(class_2586::method_11012));
    }
}
