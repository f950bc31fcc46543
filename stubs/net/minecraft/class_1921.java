// Stand-in for Minecraft's RenderLayer (stubs/).
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.*;

public class class_1921 {
    public static final Map<String, Integer> DRAWN = new TreeMap<>();
    private final String name;
    private final Runnable setup;
    public class_1921(String name, Runnable setup) { this.name = name; this.setup = setup; }
    public static class_1921 method_23576(class_2960 texture) {
        return new class_1921("entity_cutout", () -> RenderSystem.setShaderTexture(0, class_310.method_1551().method_1531().method_4619(texture).method_4624()));
    }
    void draw(class_4588 buffer) { setup.run(); DRAWN.merge(name, buffer.vertices.size(), Integer::sum); }
}
