// Stand-in for RenderLayer (stubs/).
package net.minecraft;

import java.util.*;

public record class_1921(String name, Runnable setup) {
    public static final Map<String, Integer> DRAWN = new TreeMap<>();
    /**
     * The texture is ignored here, unlike Minecraft.
     */
    public static class_1921 method_23576(class_2960 texture) { return new class_1921("entity_cutout", () -> { }); }
    void draw(class_4588 buffer) { setup.run(); DRAWN.merge(name, buffer.vertices, Integer::sum); }
}
