// Stand-in for Minecraft 1.20.1 (stubs/): only what this project calls.
package net.minecraft;

public class class_2498 {
    public static final class_2498 field_11533 = new class_2498();
}
