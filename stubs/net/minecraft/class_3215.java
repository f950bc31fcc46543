// Stand-in for Minecraft (stubs/).
package net.minecraft;

public class class_3215 {
    private final class_3218 world;
    public final class_3898 field_17254;
    class_3215(class_3218 world) { this.world = world; this.field_17254 = new class_3898(world); }
    public class_2818 method_21730(int cx, int cz) { return world.chunks.get(class_1937.chunkKey(cx, cz)); }
}
