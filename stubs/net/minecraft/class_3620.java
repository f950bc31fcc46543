// Stand-in for Minecraft 1.20.1 (stubs/): only what this project calls.
package net.minecraft;

public class class_3620 {
    public static final class_3620 field_16005 = new class_3620();
}
