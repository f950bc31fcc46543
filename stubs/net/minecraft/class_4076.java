// Stand-in for Minecraft 1.20.1 (stubs/): only what this project calls.
package net.minecraft;

public final class class_4076 {
    public static int method_18675(int coord) { return coord >> 4; }
}
