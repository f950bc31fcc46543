// Stand-in for Minecraft 1.20.1 (stubs/): only what this project calls.
package net.minecraft;

import java.util.function.BiConsumer;

/** A player's connection: the bytes of each packet sent to the player go to the client attached, if any. */
public class class_3244 {
    private final class_3222 player;
    public BiConsumer<class_2960, byte[]> client;
    class_3244(class_3222 player) { this.player = player; }
    public class_3222 method_32311() { return player; }
}
