// Stand-in for Minecraft (stubs/).
package net.minecraft;

public final class class_4076 {
    public static int method_18675(int coord) { return coord >> 4; }
}
