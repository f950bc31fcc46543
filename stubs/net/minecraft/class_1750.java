// Stand-in for Minecraft (stubs/).
package net.minecraft;

public class class_1750 {
    private final class_2350 look;
    /**
     * The player and position are dropped; the game derives the look direction from the player.
     */
    public class_1750(class_1657 player, class_2338 pos, class_2350 look) { this.look = look; }
    public class_2350 method_7715() { return look; }
}
