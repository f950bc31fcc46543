// Stand-in for Minecraft (stubs/).
package net.minecraft;

public class class_1792 implements class_1935 {
    /**
     * Settings are ignored here, unlike Minecraft.
     */
    public class_1792(class_1793 settings) { }
    @Override public class_1792 method_8389() { return this; }

    public static class class_1793 {
    }
}
