// Stand-in for Minecraft (stubs/).
package net.minecraft;

import java.util.List;

public class class_3898 {
    private final class_3218 world;
    class_3898(class_3218 world) { this.world = world; }
    /**
     * The radius is fixed at 8 and onlyEdge is ignored, while Minecraft uses the view distance.
     */
    public List<class_3222> method_17210(class_1923 pos, boolean onlyEdge) {
        return world.method_8503().method_3760().method_14571().stream().filter(p -> p.method_37908() == world
                && Math.abs((p.method_24515().method_10263() >> 4) - pos.field_9181()) <= 8 && Math.abs((p.method_24515().method_10260() >> 4) - pos.field_9180()) <= 8).toList();
    }
}
