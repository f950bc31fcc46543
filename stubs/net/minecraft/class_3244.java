// Stand-in for Minecraft (stubs/).
package net.minecraft;

import java.util.function.BiConsumer;

public class class_3244 {
    private final class_3222 player;
    public BiConsumer<class_2960, byte[]> client;
    class_3244(class_3222 player) { this.player = player; }
    public class_3222 method_32311() { return player; }
}
