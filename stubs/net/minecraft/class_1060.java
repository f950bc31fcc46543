// Stand-in for TextureManager (stubs/).
package net.minecraft;

import java.util.*;

public class class_1060 {
    private final Map<class_2960, class_1044> textures = new HashMap<>();
    public class_1044 method_4619(class_2960 id) {
        // Unreadable resources give null here; the game uses its missing texture.
        return textures.computeIfAbsent(id, k -> {
            try { return new class_1043(class_1011.method_4309(getClass().getResourceAsStream("/assets/" + k.method_12836() + "/" + k.method_12832()))); }
            catch (Exception absent) { return null; }
        });
    }
    public void method_4616(class_2960 id, class_1044 texture) { textures.put(id, texture); }
    public void method_4615(class_2960 id) { textures.remove(id); }
}
